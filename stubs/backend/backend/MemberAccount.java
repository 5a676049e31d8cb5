package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

import static backend.Backend.text;

/** UserApi routes of the member's own account: sign-out, contact-us messages and the bank account. */
class MemberAccount {

    private final Store store;

    MemberAccount(Store store) {
        this.store = store;
    }

    /** Revokes the caller's private token; later calls with it are answered 401. */
    void signOut(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        store.revokePrivateToken(member);
        call.ok("Signed out");
    }

    /** Keeps a member's contact-us message; name, email, subject, message and a known country are needed (111). */
    void contactUs(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        for (String name : new String[]{"name", "email", "subject", "message"}) {
            if (text(body, name).isEmpty()) {
                call.reply(111, "The " + name + " is required", null);
                return;
            }
        }
        if (!body.has("country") || body.get("country").isJsonNull() || store.byId("countries", body.get("country").getAsInt()) == null) {
            call.reply(111, "Choose a country", null);
            return;
        }
        body.add("user_id", member.get("id"));
        synchronized (store) {
            store.contactMessages.add(body);
        }
        call.reply(200, "Thank you, we will get back to you soon", null);
    }

    /** The member's bank account, or null while none is saved. */
    void accountDetails(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        call.ok(member.get("account_details"));
    }

    /** Saves the member's bank account: number, holder and a listed bank or a bank name (111 otherwise). */
    void updateAccountDetails(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        JsonObject bank = body.has("bank") && !body.get("bank").isJsonNull() ? store.byId("banks", body.get("bank").getAsInt()) : null;
        if (text(body, "account_number").isEmpty() || text(body, "account_holder").isEmpty()) {
            call.reply(111, "Account number and holder are required", null);
        } else if (bank == null && text(body, "bank_name").isEmpty()) {
            call.reply(111, "Choose a bank", null);
        } else {
            JsonObject details = new JsonObject();
            details.addProperty("account_number", text(body, "account_number"));
            details.addProperty("account_holder", text(body, "account_holder"));
            if (bank != null) {
                details.add("bank", bank.get("id"));
            }
            details.addProperty("bank_name", bank != null ? bank.get("name").getAsString() : text(body, "bank_name"));
            synchronized (store) {
                member.add("account_details", details);
            }
            call.reply(200, "Account details saved", null);
        }
    }
}

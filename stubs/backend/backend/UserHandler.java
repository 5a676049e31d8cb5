package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * UserApi: members, their tokens and their account. A member whose account is deactivated
 * (is_active false) is answered with status 111 and the reason.
 */
class UserHandler {

    private final Store store;

    UserHandler(Backend backend) {
        store = backend.store();
        MemberAccount account = new MemberAccount(store);
        backend.route("GET", "/api/user/getcountryid/", this::countryId);
        backend.route("POST", "/api/user/checkusertoken/", this::checkUserToken);
        backend.route("POST", "/api/user/signup/", Backend::notServed);
        backend.route("POST", "/api/user/socialregister/", Backend::notServed);
        backend.route("PUT", "/api/user/completeprofile/{user_id}/", Backend::notServed);
        backend.route("POST", "/api/user/login/", this::login);
        backend.route("POST", "/api/user/sociallogin/", Backend::notServed);
        backend.route("POST", "/api/user/emailverify/", Backend::notServed);
        backend.route("POST", "/api/user/validateotp/", Backend::notServed);
        backend.route("POST", "/api/user/forgotpassword/", Backend::notServed);
        backend.route("POST", "/api/user/resetpassword/", Backend::notServed);
        backend.route("POST", "/api/user/signout/", account::signOut);
        backend.route("GET", "/api/user/accountdetails/", account::accountDetails);
        backend.route("PUT", "/api/user/updateaccountdetails/", account::updateAccountDetails);
        backend.route("POST", "/api/user/checkpersonalniceid/", Backend::notServed);
        backend.route("POST", "/api/user/checkcorporateniceid/", Backend::notServed);
        backend.route("GET", "/api/user/analytics/", Backend::notServed);
        backend.route("GET", "/api/user/purchases/", Backend::notServed);
        backend.route("POST", "/api/user/contactus/", account::contactUs);
        backend.route("GET", "/api/user/followerscount/", Backend::notServed);
        backend.route("GET", "/api/user/messages/", Backend::notServed);
        backend.route("POST", "/api/user/sendbroadcast/", Backend::notServed);
        backend.route("DELETE", "/api/user/deletemessage/{message_id}/", Backend::notServed);
        backend.route("GET", "/api/user/earninggraph/", Backend::notServed);
        backend.route("GET", "/api/user/commissionitems/", Backend::notServed);
    }

    /** The country of the caller; a call from this machine has no public address, so the default one. */
    private void countryId(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject country = store.defaultCountry();
        JsonObject current = new JsonObject();
        current.add("country_id", country.get("id"));
        current.add("country_code", country.get("country_code"));
        call.ok(current);
    }

    /**
     * Email and password sign-in: an unknown email is 110, a wrong password 111, an email not yet
     * verified 311; a member gets a new private token with the profile.
     */
    private void login(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String email = body.has("email") ? body.get("email").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        synchronized (store) {
            JsonObject member = store.memberByEmail(email);
            if (member == null) {
                call.reply(110, "No account is registered with this email", null);
            } else if (!member.get("password").getAsString().equals(password)) {
                call.reply(111, "The password is incorrect", null);
            } else if (member.has("email_verified") && !member.get("email_verified").getAsBoolean()) {
                call.reply(311, "The email address is not verified yet", null);
            } else {
                store.newPrivateToken(member);
                call.ok(Store.publicView(member));
            }
        }
    }

    /** Renews the member's private token and answers the member's profile with the new one. */
    private void checkUserToken(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        if (member.has("is_active") && !member.get("is_active").getAsBoolean()) {
            call.reply(111, "This account has been deactivated", null);
            return;
        }
        synchronized (store) {
            store.newPrivateToken(member);
            call.ok(Store.publicView(member));
        }
    }
}

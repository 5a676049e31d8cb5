package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * MasterDataApi: the reference lists (countries, languages, interests, banks) and user name checks.
 */
class MasterDataHandler {

    private final Store store;

    MasterDataHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/app/bank/", call -> list(call, "banks"));
        backend.route("GET", "/api/app/country/", call -> list(call, "countries"));
        backend.route("GET", "/api/app/interest/", call -> list(call, "interests"));
        backend.route("GET", "/api/app/language/", call -> list(call, "languages"));
        backend.route("POST", "/api/accounts/validateusername/", this::validateUsername);
    }

    private void list(Backend.Call call, String name) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        call.ok(store.array(name));
    }

    /** A user name already taken is refused with the field errors, as a form validation does. */
    private void validateUsername(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String username = call.json().has("username") ? call.json().get("username").getAsString() : "";
        synchronized (store) {
            for (JsonObject member : store.members.values()) {
                if (member.get("username").getAsString().equalsIgnoreCase(username)) {
                    JsonArray errors = new JsonArray();
                    errors.add("A user with that username already exists.");
                    JsonObject message = new JsonObject();
                    message.add("username", errors);
                    call.reply(111, message, null);
                    return;
                }
            }
        }
        call.ok("Username is available");
    }
}

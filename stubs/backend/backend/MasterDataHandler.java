package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * MasterDataApi: countries, languages, interests, banks and user name checks. Its routes are
 * registered; those whose work is not written yet answer as a server that can't serve them (HTTP
 * 501).
 */
class MasterDataHandler {

    private final Store store;

    MasterDataHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/app/bank/", Backend::notServed);
        backend.route("GET", "/api/app/country/", Backend::notServed);
        backend.route("GET", "/api/app/interest/", Backend::notServed);
        backend.route("GET", "/api/app/language/", Backend::notServed);
        backend.route("POST", "/api/accounts/validateusername/", this::validateUsername);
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

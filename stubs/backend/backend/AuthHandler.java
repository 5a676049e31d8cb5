package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * AuthApi: the OAuth token endpoint. Known client credentials get a new public token; the answer is
 * the bare token object (the client wraps it in the envelope itself), and refused credentials get
 * HTTP 401 with an OAuth error.
 */
class AuthHandler {

    private final Store store;

    AuthHandler(Backend backend) {
        store = backend.store();
        backend.route("POST", "/o/token/", this::token);
    }

    private void token(Backend.Call call) throws IOException {
        Map<String, String> form = call.form();
        JsonObject client = store.data.getAsJsonObject("client");
        boolean known = client.get("client_id").getAsString().equals(form.get("client_id"))
                && client.get("client_secret").getAsString().equals(form.get("client_secret"));
        if (!known || !"client_credentials".equals(form.get("grant_type"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", known ? "unsupported_grant_type" : "invalid_client");
            call.raw(401, error);
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", store.newPublicToken());
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", 36000);
        token.addProperty("scope", "read write");
        call.raw(200, token);
    }
}

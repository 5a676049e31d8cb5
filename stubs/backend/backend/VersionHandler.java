package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * VersionApi: tells the app whether its versionCode is still accepted (version_check 0) or must be
 * updated (1).
 */
class VersionHandler {

    private final Store store;

    VersionHandler(Backend backend) {
        store = backend.store();
        backend.route("POST", "/api/app/appversion/", this::appVersion);
    }

    private void appVersion(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        int installed = body.has("app_version") ? body.get("app_version").getAsInt() : 0;
        JsonObject version = new JsonObject();
        version.addProperty("version_check", installed >= store.data.get("minimum_app_version").getAsInt() ? 0 : 1);
        version.addProperty("latest_version", store.data.get("latest_version").getAsString());
        call.ok(version);
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * TranslationsApi: the texts of one language, when they changed at or after the given time; an
 * empty list when the app already has them.
 */
class TranslationsHandler {

    private final Store store;

    TranslationsHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/translations/gettranslations/", this::translations);
    }

    private void translations(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String language = call.query("language") == null ? "en" : call.query("language").toLowerCase();
        long since = call.query("date") == null ? 0 : Long.parseLong(call.query("date"));
        JsonObject texts = store.data.getAsJsonObject("translations").getAsJsonObject(language);
        JsonArray collections = new JsonArray();
        if (texts != null && texts.get("time").getAsLong() >= since) {
            JsonObject collection = new JsonObject();
            collection.addProperty("lang", language);
            collection.add("time", texts.get("time"));
            JsonArray values = new JsonArray();
            for (Map.Entry<String, com.google.gson.JsonElement> text : texts.getAsJsonObject("values").entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("key", text.getKey());
                value.add("value", text.getValue());
                values.add(value);
            }
            collection.add("values", values);
            collections.add(collection);
        }
        call.ok(collections);
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * TranslationsApi: one collection for the asked language, with its time and the texts changed at
 * or after the given time (none when the app already has them). A language with no texts of its
 * own gets the English texts under its code.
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
        JsonObject translations = store.data.getAsJsonObject("translations");
        JsonObject texts = translations.has(language) ? translations.getAsJsonObject(language)
                : translations.getAsJsonObject("en");
        JsonObject collection = new JsonObject();
        collection.addProperty("lang", language);
        collection.add("time", texts.get("time"));
        JsonArray values = new JsonArray();
        if (texts.get("time").getAsLong() >= since) {
            for (Map.Entry<String, com.google.gson.JsonElement> text : texts.getAsJsonObject("values").entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("key", text.getKey());
                value.add("value", text.getValue());
                values.add(value);
            }
        }
        collection.add("values", values);
        JsonArray collections = new JsonArray();
        collections.add(collection);
        call.ok(collections);
    }
}

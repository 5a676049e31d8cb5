package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/** FeedsApi: the home feed, served from the activity stream (Feeds). */
class FeedsHandler {

    private final Store store;

    FeedsHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/feed/get-all-feeds/", this::feeds);
    }

    /** A page of the feed; page 1 gives start_date, which later pages send back as start. */
    private void feeds(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String start = call.query("start");
        start = start == null || start.isEmpty() ? Feeds.now() : start;
        int page = intOf(call.query("page"), 1);
        List<JsonObject> all = store.feeds.items(store, call.member(), intOf(call.query("filter_type"), 1),
                intOf(call.query("sub_filter_type"), 0), start);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * BoardsHandler.PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * BoardsHandler.PAGE_SIZE); i++) {
            results.add(all.get(i));
        }
        if (page > 1 && results.size() == 0) {
            call.reply(111, "No more feeds", null);
            return;
        }
        JsonObject list = new JsonObject();
        list.addProperty("next", all.size() > page * BoardsHandler.PAGE_SIZE ? "?page=" + (page + 1) : null);
        list.addProperty("previous", page > 1 ? "?page=" + (page - 1) : null);
        list.addProperty("start_date", start);
        list.add("results", results);
        call.ok(list);
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

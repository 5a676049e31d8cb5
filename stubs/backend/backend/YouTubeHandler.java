package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The two YouTube Data API v3 calls the app makes (search.list and videos.list), over the small
 * video list in backend-data.json. A request without the data file's API key is refused with 400,
 * as the real API refuses a bad key.
 */
class YouTubeHandler {

    private final JsonObject youtube;

    YouTubeHandler(Backend backend) {
        youtube = backend.store().data.getAsJsonObject("youtube");
        backend.route("GET", "/youtube/v3/search", this::search);
        backend.route("GET", "/youtube/v3/videos", this::videos);
    }

    private boolean keyRefused(Backend.Call call) throws IOException {
        if (youtube.get("key").getAsString().equals(call.query("key"))) {
            return false;
        }
        JsonObject error = new JsonObject();
        error.addProperty("code", 400);
        error.addProperty("message", "API key not valid. Please pass a valid API key.");
        JsonObject body = new JsonObject();
        body.add("error", error);
        call.raw(400, body);
        return true;
    }

    /** Videos whose title or description holds the query, a page of maxResults at a time. */
    private void search(Backend.Call call) throws IOException {
        if (keyRefused(call)) {
            return;
        }
        String query = call.query("q") == null ? "" : call.query("q").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : youtube.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            String text = (video.get("title").getAsString() + " " + video.get("description").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(query)) {
                found.add(video);
            }
        }
        // The page token is read here as a plain item offset, and nextPageToken below is that
        // offset as text; the real API's page tokens are opaque strings.
        int start = call.query("pageToken") == null || call.query("pageToken").isEmpty() ? 0 : Integer.parseInt(call.query("pageToken"));
        int size = call.query("maxResults") == null ? 5 : Integer.parseInt(call.query("maxResults"));
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + size); i++) {
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", found.get(i).get("id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            item.add("snippet", snippet(found.get(i)));
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchListResponse");
        if (start + size < found.size()) {
            result.addProperty("nextPageToken", String.valueOf(start + size));
        }
        result.add("items", items);
        call.raw(200, result);
    }

    /** The videos with the given ids (comma separated), with their snippet and duration. */
    private void videos(Backend.Call call) throws IOException {
        if (keyRefused(call)) {
            return;
        }
        // The part parameter is never read, so snippet and contentDetails always come back; the
        // real API requires part and returns only the parts it names.
        List<String> ids = new ArrayList<>();
        for (String id : (call.query("id") == null ? "" : call.query("id")).split(",")) {
            ids.add(id.trim());
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : youtube.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (ids.contains(video.get("id").getAsString())) {
                JsonObject details = new JsonObject();
                details.add("duration", video.get("duration"));
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#video");
                item.add("id", video.get("id"));
                item.add("snippet", snippet(video));
                item.add("contentDetails", details);
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#videoListResponse");
        result.add("items", items);
        call.raw(200, result);
    }

    private static JsonObject snippet(JsonObject video) {
        String id = video.get("id").getAsString();
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject thumbnail = new JsonObject();
            // The real API's medium and high thumbnails are at mqdefault.jpg and hqdefault.jpg,
            // not at the size names built here.
            thumbnail.addProperty("url", "https://i.ytimg.com/vi/" + id + "/" + size + ".jpg");
            thumbnails.add(size, thumbnail);
        }
        JsonObject snippet = new JsonObject();
        snippet.add("title", video.get("title"));
        snippet.add("description", video.get("description"));
        snippet.add("channelTitle", video.get("channel"));
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }
}

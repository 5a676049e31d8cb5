package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * ProfileApi: profiles, follows, suggestions and frames. Its routes are registered; those whose
 * work is not written yet answer as a server that can't serve them (HTTP 501).
 */
class ProfileHandler {

    private final Store store;

    ProfileHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/accounts/get-board-suggestions/", Backend::notServed);
        backend.route("GET", "/api/profiles/getfollowers/", Backend::notServed);
        backend.route("POST", "/api/videos/getframes/", this::frames);
        backend.route("GET", "/api/accounts/users/{userName}/detail/", Backend::notServed);
        backend.route("GET", "/api/accounts/get-user-suggestions/", Backend::notServed);
        backend.route("GET", "/api/accounts/getallusers/", Backend::notServed);
        backend.route("POST", "/api/profiles/setfollow/", Backend::notServed);
        backend.route("POST", "/api/accounts/upgrademembership/", Backend::notServed);
    }

    /**
     * Three frames of the YouTube video: video_frame_1 at current_time, 2 a second before, 3 a second after;
     * a frame of the given video that already holds a tag is not available.
     */
    private void frames(Backend.Call call) throws IOException {
        if (call.member() == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String youtubeId = VideosHandler.textOf(body, "video_player_url");
        int duration = VideosHandler.intOf(body, "video_duration", 0);
        int time = Math.max(1, Math.min(VideosHandler.intOf(body, "current_time", 0), duration - 1));
        if (youtubeId.isEmpty() || duration <= 0) {
            call.reply(111, "The video can't be read", null);
            return;
        }
        synchronized (store) {
            JsonObject video = store.catalog.video(VideosHandler.intOf(body, "video_id", -1));
            JsonObject frames = new JsonObject();
            int[] seconds = {time, time - 1, time + 1};
            for (int i = 0; i < 3; i++) {
                int second = seconds[i];
                boolean tagged = false;
                for (JsonObject tag : video == null ? new java.util.ArrayList<JsonObject>() : store.catalog.tagsOf(video.get("id").getAsInt())) {
                    tagged |= tag.get("frame_time").getAsInt() == second;
                }
                JsonObject frame = new JsonObject();
                frame.addProperty("image", "https://i.ytimg.com/vi/" + youtubeId + "/frame_" + second + ".jpg");
                frame.addProperty("frame_key", youtubeId + "_" + second);
                frame.addProperty("frame_time", second);
                frame.addProperty("is_available", !tagged);
                frames.add("video_frame_" + (i + 1), frame);
            }
            call.ok(frames);
        }
    }
}

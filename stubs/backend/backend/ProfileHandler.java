package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.text;

/**
 * ProfileApi: profiles, follows, followers, people search, suggestions, membership upgrades and
 * video frames.
 */
class ProfileHandler {

    static final int PAGE_SIZE = 10;

    private final Store store;

    ProfileHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/accounts/get-board-suggestions/", this::boardSuggestions);
        backend.route("GET", "/api/profiles/getfollowers/", this::followers);
        backend.route("POST", "/api/videos/getframes/", this::frames);
        backend.route("GET", "/api/accounts/users/{userName}/detail/", this::detail);
        backend.route("GET", "/api/accounts/get-user-suggestions/", this::userSuggestions);
        backend.route("GET", "/api/accounts/getallusers/", this::searchUsers);
        backend.route("POST", "/api/profiles/setfollow/", this::setFollow);
        backend.route("POST", "/api/accounts/upgrademembership/", this::upgradeMembership);
    }

    /** The profile of the member with this user name, a view of it when another reads it; an unknown name is 111. */
    private void detail(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            for (JsonObject member : store.members.values()) {
                if (member.get("username").getAsString().equalsIgnoreCase(call.pathParam(0))) {
                    JsonObject me = call.member();
                    if (me != member) {
                        store.happened("profile view " + member.get("id").getAsString());
                    }
                    call.ok(profile(member, me == null ? -1 : me.get("id").getAsInt()));
                    return;
                }
            }
        }
        call.reply(111, "No member has this user name", null);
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
        String youtubeId = text(body, "video_player_url");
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

    /** Active members other than the caller that the caller doesn't follow yet. */
    private void userSuggestions(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject member : store.members.values()) {
                int id = member.get("id").getAsInt();
                if (id != myId && !store.followed(myId).contains(id) && isActive(member)
                        && member.get("is_profile_complete").getAsBoolean()) {
                    results.add(profile(member, myId));
                }
            }
            page(call, results);
        }
    }

    /** Active boards of other members that the caller hasn't subscribed to yet. */
    private void boardSuggestions(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject board : store.boards.boards.values()) {
                JsonObject owner = store.members.get(board.get("owner").getAsInt());
                if (owner.get("id").getAsInt() != myId && isActive(owner) && board.get("is_active").getAsBoolean()
                        && !store.boards.subscribersOf(board.get("id").getAsInt()).contains(myId)) {
                    results.add(BoardsHandler.suggestion(store, board, myId));
                }
            }
            page(call, results);
        }
    }

    /**
     * follow 2: the followers of user_id, else the members user_id follows; search (which the app
     * sends URL-encoded) keeps those whose names contain it.
     */
    private void followers(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject me = call.member();
        String search = call.query("search") == null ? "" : URLDecoder.decode(call.query("search"), "UTF-8");
        synchronized (store) {
            JsonObject user = call.query("user_id") == null ? null : store.members.get(Integer.parseInt(call.query("user_id")));
            if (user == null) {
                call.reply(111, "No such member", null);
                return;
            }
            int userId = user.get("id").getAsInt();
            boolean followers = "2".equals(call.query("follow"));
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject member : sorted()) {
                int id = member.get("id").getAsInt();
                if (isActive(member) && matches(member, search)
                        && (followers ? store.followed(id).contains(userId) : store.followed(userId).contains(id))) {
                    results.add(profile(member, me == null ? -1 : me.get("id").getAsInt()));
                }
            }
            page(call, results);
        }
    }

    /** Active members with a profile whose names contain the search (URL-encoded by the app). */
    private void searchUsers(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject me = call.member();
        String search = call.query("search") == null ? "" : URLDecoder.decode(call.query("search"), "UTF-8");
        synchronized (store) {
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject member : sorted()) {
                if (isActive(member) && member.get("is_profile_complete").getAsBoolean() && matches(member, search)) {
                    results.add(profile(member, me == null ? -1 : me.get("id").getAsInt()));
                }
            }
            page(call, results);
        }
    }

    /** Members by user name. */
    private List<JsonObject> sorted() {
        List<JsonObject> members = new ArrayList<>(store.members.values());
        members.sort(Comparator.comparing(member -> member.get("username").getAsString().toLowerCase()));
        return members;
    }

    /** True when the user name, first or last name contains the text, ignoring case. */
    static boolean matches(JsonObject member, String text) {
        String search = text.trim().toLowerCase();
        for (String name : new String[]{"username", "firstname", "lastname"}) {
            if (member.has(name) && member.get(name).getAsString().toLowerCase().contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** is_follow 1 follows the member, 0 stops following. */
    private void setFollow(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject member = body.has("user_id") ? store.members.get(body.get("user_id").getAsInt()) : null;
            int myId = me.get("id").getAsInt();
            if (member == null || member.get("id").getAsInt() == myId || !isActive(member)) {
                call.reply(111, "This member can't be followed", null);
            } else if (body.has("is_follow") && body.get("is_follow").getAsInt() == 1) {
                if (store.followed(myId).add(member.get("id").getAsInt())) {
                    store.began("follow " + myId + " " + member.get("id").getAsInt());
                }
                call.ok("You follow " + member.get("username").getAsString());
            } else {
                store.followed(myId).remove(member.get("id").getAsInt());
                call.ok("You no longer follow " + member.get("username").getAsString());
            }
        }
    }

    /**
     * request_type 1 makes the member purple (membership_type 4), 2 white (5); the form's name, email,
     * message and a known country are needed, else 111.
     */
    private void upgradeMembership(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        int type = body.has("request_type") ? body.get("request_type").getAsInt() : 0;
        synchronized (store) {
            String missing = null;
            for (String name : new String[]{"firstname", "lastname", "email", "message"}) {
                if (missing == null && (!body.has(name) || body.get(name).getAsString().trim().isEmpty())) {
                    missing = name;
                }
            }
            if (missing != null) {
                call.reply(111, "The " + missing + " is required", null);
            } else if (store.find("countries", "id", body.get("country")) == null) {
                call.reply(111, "Choose a country", null);
            } else if (type != 1 && type != 2) {
                call.reply(111, "Unknown membership", null);
            } else {
                me.addProperty("membership_type", type == 1 ? 4 : 5);
                String done = "You are now a " + (type == 1 ? "purple" : "white") + " member";
                call.reply(200, done, done);
            }
        }
    }

    static boolean isActive(JsonObject member) {
        return !member.has("is_active") || member.get("is_active").getAsBoolean();
    }

    /**
     * The member as the app's UserProfile model reads it, seen by the caller: is_follow 1 when
     * followed, 0 for the caller, else 2; none for a guest (viewerId -1); the featured board the
     * caller may see.
     */
    private JsonObject profile(JsonObject member, int viewerId) {
        JsonObject profile = new JsonObject();
        for (String name : new String[]{"id", "username", "firstname", "lastname", "email", "membership_type", "niceid_verified", "catalog_country"}) {
            profile.add(name, member.get(name));
        }
        for (String name : new String[]{"mobile_number", "profile_image", "bio"}) {
            profile.addProperty(name, member.has(name) ? member.get(name).getAsString() : "");
        }
        profile.addProperty("is_staff", member.has("is_staff") && member.get("is_staff").getAsBoolean());
        int id = member.get("id").getAsInt();
        if (viewerId >= 0) {
            profile.addProperty("is_follow", id == viewerId ? 0 : store.followed(viewerId).contains(id) ? 1 : 2);
        }
        profile.addProperty("followers_count", store.followersOf(id));
        profile.addProperty("following_count", store.followed(id).size());
        JsonObject language = store.byField("languages", "code", member.get("language_code").getAsString());
        profile.add("language_id", language.get("id"));
        profile.add("language_code", language.get("code"));
        profile.add("preferred_language", language.get("name"));
        JsonObject residence = store.byField("countries", "country_code", member.get("residential_country").getAsString());
        profile.add("residence_country_id", residence.get("id"));
        profile.add("residential_country", residence.get("name"));
        profile.add("preferred_country_id", member.has("preferred_country") ? member.get("preferred_country") : residence.get("id"));
        profile.add("social_urls", member.has("social_urls") ? member.get("social_urls") : new JsonObject());
        profile.add("interests", store.interests(member));
        profile.add("featured_board", BoardsHandler.featured(store, id, viewerId));
        return profile;
    }

    /** One page of results as the list models read them; a page past the end is 111. */
    static void page(Backend.Call call, List<JsonObject> all) throws IOException {
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || (page > 1 && from >= all.size())) {
            call.reply(111, "Invalid page.", null);
            return;
        }
        JsonArray results = new JsonArray();
        all.subList(from, Math.min(all.size(), from + PAGE_SIZE)).forEach(results::add);
        JsonObject list = new JsonObject();
        list.addProperty("count", all.size());
        list.addProperty("next", from + PAGE_SIZE < all.size() ? "?page=" + (page + 1) : null);
        list.addProperty("previous", page > 1 ? "?page=" + (page - 1) : null);
        list.add("results", results);
        call.ok(list);
    }
}

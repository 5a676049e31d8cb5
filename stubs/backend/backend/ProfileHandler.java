package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        backend.route("POST", "/api/videos/getframes/", Backend::notServed);
        backend.route("GET", "/api/accounts/users/{userName}/detail/", this::detail);
        backend.route("GET", "/api/accounts/get-user-suggestions/", Backend::notServed);
        backend.route("GET", "/api/accounts/getallusers/", Backend::notServed);
        backend.route("POST", "/api/profiles/setfollow/", Backend::notServed);
        backend.route("POST", "/api/accounts/upgrademembership/", Backend::notServed);
    }

    /** The profile of the member with this user name; an unknown name is 111. */
    private void detail(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            for (JsonObject member : store.members.values()) {
                if (member.get("username").getAsString().equalsIgnoreCase(call.pathParam(0))) {
                    call.ok(profile(member));
                    return;
                }
            }
        }
        call.reply(111, "No member has this user name", null);
    }

    /** The member as the app's UserProfile model reads it. */
    private JsonObject profile(JsonObject member) {
        JsonObject profile = new JsonObject();
        for (String name : new String[]{"id", "username", "firstname", "lastname", "email", "membership_type", "niceid_verified", "catalog_country"}) {
            profile.add(name, member.get(name));
        }
        for (String name : new String[]{"mobile_number", "profile_image", "bio"}) {
            profile.addProperty(name, member.has(name) ? member.get(name).getAsString() : "");
        }
        profile.addProperty("is_staff", false);
        profile.addProperty("is_follow", 0);
        profile.addProperty("followers_count", 0);
        profile.addProperty("following_count", 0);
        JsonObject language = store.byField("languages", "code", member.get("language_code").getAsString());
        profile.add("language_id", language.get("id"));
        profile.add("language_code", language.get("code"));
        profile.add("preferred_language", language.get("name"));
        JsonObject residence = store.byField("countries", "country_code", member.get("residential_country").getAsString());
        profile.add("residence_country_id", residence.get("id"));
        profile.add("residential_country", residence.get("name"));
        profile.add("preferred_country_id", member.has("preferred_country") ? member.get("preferred_country") : residence.get("id"));
        profile.add("social_urls", member.has("social_urls") ? member.get("social_urls") : new JsonObject());
        JsonArray interests = new JsonArray();
        if (member.has("interests")) {
            for (JsonElement id : member.getAsJsonArray("interests")) {
                interests.add(store.byId("interests", id.getAsInt()));
            }
        }
        profile.add("interests", interests);
        return profile;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * SettingsApi: account settings of the member of the private token (401 without one). Refusals
 * are status 111 with the reason.
 */
class SettingsHandler {

    private static final String[] SOCIAL = {"facebook_url", "twitter_url", "instagram_url", "pinterest_url", "kakao_url", "naver_url"};

    private final Store store;

    SettingsHandler(Backend backend) {
        store = backend.store();
        backend.route("PATCH", "/api/accounts/users/changepassword/", call -> change(call, this::changePassword));
        backend.route("PATCH", "/api/profiles/updateusersocialurls/", call -> change(call, this::socialUrls));
        backend.route("PATCH", "/api/profiles/updateuserbio/", call -> change(call, this::bio));
        backend.route("PUT", "/api/profiles/updateuserinfo/", call -> change(call, this::info));
        backend.route("PATCH", "/api/profiles/updateuserinterests/", call -> change(call, this::interests));
    }

    /** A change of the member's fields: answers the refusal it returns, or 200 with the success text. */
    private interface Change {
        String[] apply(JsonObject member, JsonObject body);
    }

    private void change(Backend.Call call, Change change) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        String[] result;
        synchronized (store) {
            result = change.apply(member, call.json());
        }
        if (result[0] != null) {
            call.reply(111, result[0], null);
        } else {
            call.reply(200, result[1], result[1]);
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String[] refuse(String message) {
        return new String[]{message, null};
    }

    private static String[] done(String message) {
        return new String[]{null, message};
    }

    private String[] changePassword(JsonObject member, JsonObject body) {
        String oldPassword = text(body, "old_password");
        String newPassword = text(body, "new_password");
        if (!member.get("password").getAsString().equals(oldPassword)) {
            return refuse("The old password is incorrect");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return refuse("Enter a new password");
        }
        member.addProperty("password", newPassword);
        return done("Password changed successfully");
    }

    private String[] socialUrls(JsonObject member, JsonObject body) {
        JsonObject urls = new JsonObject();
        for (String name : SOCIAL) {
            String url = text(body, name);
            urls.addProperty(name, url == null ? "" : url.trim());
        }
        member.add("social_urls", urls);
        return done("Social links updated successfully");
    }

    private String[] bio(JsonObject member, JsonObject body) {
        String bio = text(body, "bio");
        member.addProperty("bio", bio == null ? "" : bio);
        if (text(body, "profile_image") != null) {
            member.addProperty("profile_image", text(body, "profile_image"));
        }
        return done("Profile updated successfully");
    }

    private String[] info(JsonObject member, JsonObject body) {
        String firstname = text(body, "firstname");
        String lastname = text(body, "lastname");
        JsonObject language = body.has("preferred_language") && !body.get("preferred_language").isJsonNull()
                ? store.byId("languages", body.get("preferred_language").getAsInt()) : null;
        JsonObject residence = text(body, "residential_country") == null ? null
                : store.byId("countries", Integer.parseInt(text(body, "residential_country")));
        if (firstname == null || firstname.isEmpty() || lastname == null || lastname.isEmpty()) {
            return refuse("First and last name are required");
        }
        if (residence == null) {
            return refuse("Unknown residential country");
        }
        member.addProperty("firstname", firstname);
        member.addProperty("lastname", lastname);
        member.addProperty("mobile_number", text(body, "mobile_number") == null ? "" : text(body, "mobile_number"));
        member.addProperty("residential_country", residence.get("country_code").getAsString());
        if (language != null) {
            member.addProperty("language_code", language.get("code").getAsString());
        }
        JsonObject preferred = body.has("preferred_country") && !body.get("preferred_country").isJsonNull()
                ? store.byId("countries", body.get("preferred_country").getAsInt()) : null;
        if (preferred != null) {
            member.addProperty("preferred_country", preferred.get("id").getAsInt());
        }
        return done("Basic information updated successfully");
    }

    private String[] interests(JsonObject member, JsonObject body) {
        JsonArray ids = new JsonArray();
        if (body.has("interests") && body.get("interests").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("interests")) {
                if (store.byId("interests", id.getAsInt()) == null) {
                    return refuse("Unknown interest " + id);
                }
                if (!ids.contains(id)) {
                    ids.add(id.getAsInt());
                }
            }
        }
        if (ids.size() == 0) {
            return refuse("Choose at least one interest");
        }
        member.add("interests", ids);
        return done("Interests updated successfully");
    }
}

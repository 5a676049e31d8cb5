package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The backend's state, in memory: the reference data read from backend-data.json (client
 * credentials, app version, countries, translations ...) and what the app's calls change (members,
 * tokens, uploaded files ...). Handlers and tests share it.
 */
public class Store {

    final JsonObject data;
    final Map<Integer, JsonObject> members = new HashMap<>();
    final Map<String, Integer> privateTokens = new HashMap<>();
    final Set<String> publicTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Catalog catalog = new Catalog(this);
    private int nextId = 1;

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend-data.json not readable", e);
        }
    }

    synchronized int nextId() {
        return nextId++;
    }

    /** The oldest versionCode the server still accepts. */
    public synchronized void setMinimumAppVersion(int versionCode) {
        data.addProperty("minimum_app_version", versionCode);
    }

    synchronized String newPublicToken() {
        String token = UUID.randomUUID().toString();
        publicTokens.add(token);
        return token;
    }

    synchronized boolean isPublicToken(String token) {
        return publicTokens.contains(token);
    }

    synchronized JsonObject memberByToken(String token) {
        Integer id = token == null ? null : privateTokens.get(token);
        return id == null ? null : members.get(id);
    }

    synchronized JsonObject memberByEmail(String email) {
        for (JsonObject member : members.values()) {
            if (member.get("email").getAsString().equalsIgnoreCase(email)) {
                return member;
            }
        }
        return null;
    }

    /** Gives the member a new private token; the old one stops working. */
    synchronized String newPrivateToken(JsonObject member) {
        privateTokens.values().remove(member.get("id").getAsInt());
        String token = UUID.randomUUID().toString();
        privateTokens.put(token, member.get("id").getAsInt());
        member.addProperty("access_token", token);
        return token;
    }

    /**
     * Adds a member whose profile is complete (as after sign-up) and returns it; a test or the start
     * command uses its access_token as the stored member token.
     */
    public synchronized JsonObject addMember(String username, String email, String password) {
        JsonObject member = new JsonObject();
        member.addProperty("id", nextId());
        member.addProperty("username", username);
        member.addProperty("email", email);
        member.addProperty("password", password);
        member.addProperty("firstname", username);
        member.addProperty("lastname", "");
        member.addProperty("language_code", "EN");
        member.addProperty("membership_type", 1);
        member.addProperty("catalog_country", defaultCountry().get("id").getAsInt());
        member.addProperty("residential_country", defaultCountry().get("country_code").getAsString());
        member.addProperty("is_profile_complete", true);
        member.addProperty("niceid_verified", false);
        members.put(member.get("id").getAsInt(), member);
        newPrivateToken(member);
        return member;
    }

    /** The member as the app's User model reads it: everything but the password. */
    static JsonObject publicView(JsonObject member) {
        JsonObject user = member.deepCopy();
        user.remove("password");
        return user;
    }

    JsonObject defaultCountry() {
        String code = data.get("default_country").getAsString();
        for (JsonElement country : data.getAsJsonArray("countries")) {
            if (country.getAsJsonObject().get("country_code").getAsString().equals(code)) {
                return country.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no default country");
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;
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
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Set<String> verifiedEmails = new HashSet<>();
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    final Purchases purchases = new Purchases();
    private final Random random = new Random();
    public final Boards boards = new Boards();
    final List<JsonObject> contactMessages = new ArrayList<>();
    final Catalog catalog = new Catalog(this);
    final Feeds feeds = new Feeds();
    /** When each standing relation began (seconds), by its key: "follow 3 7" (3 follows 7), "subscribe", "vote", "like". */
    final Map<String, Long> since = new HashMap<>();
    /** When each counted event happened (seconds), by its key: "profile view 7", "board view", "board share", "board copy", "video view". */
    final Map<String, List<Long>> events = new HashMap<>();
    private int nextId = 1;

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend-data.json not readable", e);
        }
    }

    /** The time in epoch seconds. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized void began(String relation) {
        since.put(relation, now());
    }

    synchronized void happened(String event) {
        events.computeIfAbsent(event, key -> new ArrayList<>()).add(now());
    }

    /** How often the event happened, or whether the relation began (1 or 0), from the time (seconds) on and before the other. */
    public synchronized int counted(String key, long from, long until) {
        List<Long> times = new ArrayList<>(events.getOrDefault(key, new ArrayList<>()));
        if (since.containsKey(key)) {
            times.add(since.get(key));
        }
        int count = 0;
        for (long time : times) {
            count += within(time, from, until);
        }
        return count;
    }

    /** 1 when the time (seconds) is from the one on and before the other, else 0. */
    static int within(long time, long from, long until) {
        return time >= from && time < until ? 1 : 0;
    }

    synchronized int nextId() {
        return nextId++;
    }

    /** The oldest versionCode the server still accepts. */
    public synchronized void setMinimumAppVersion(int versionCode) {
        data.addProperty("minimum_app_version", versionCode);
    }

    public synchronized String newPublicToken() {
        String token = UUID.randomUUID().toString();
        publicTokens.add(token);
        return token;
    }

    synchronized boolean isPublicToken(String token) {
        return publicTokens.contains(token);
    }

    public synchronized JsonObject memberByToken(String token) {
        Integer id = token == null ? null : privateTokens.get(token);
        return id == null ? null : members.get(id);
    }

    public synchronized JsonObject memberByEmail(String email) {
        for (JsonObject member : members.values()) {
            if (member.get("email").getAsString().equalsIgnoreCase(email)) {
                return member;
            }
        }
        return null;
    }

    synchronized JsonObject memberBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject member : members.values()) {
            if (member.has(field) && member.get(field).getAsString().equalsIgnoreCase(value)) {
                return member;
            }
        }
        return null;
    }

    /** Sends a new four-digit code to the email: it replaces the one sent before. */
    synchronized String sendCode(String email) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(email.toLowerCase(), code);
        return code;
    }

    /** The backend's mailbox: the last code sent to the email and not used yet, or null. */
    public synchronized String lastCodeSentTo(String email) {
        return codes.get(email.toLowerCase());
    }

    /** A broadcast message: its recipients are the sender's followers when sent. */
    public static class Message {
        final int id;
        final int senderId;
        final String text;
        final String createDate;
        final Set<Integer> recipients = new HashSet<>();
        final Set<Integer> unread = new HashSet<>();

        Message(int id, int senderId, String text) {
            this.id = id;
            this.senderId = senderId;
            this.text = text;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            createDate = format.format(new Date());
        }

        /** As the app's MessageListElement reads it. */
        JsonObject view(Store store) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id);
            message.addProperty("message", text);
            message.addProperty("create_date", createDate);
            message.add("sender", store.owner(store.members.get(senderId)));
            return message;
        }
    }

    /** Sends a broadcast from the member to their followers and returns it. */
    public synchronized Message addMessage(JsonObject sender, String text) {
        Message message = new Message(nextId(), sender.get("id").getAsInt(), text);
        for (Map.Entry<Integer, Set<Integer>> follows : follows.entrySet()) {
            if (follows.getValue().contains(message.senderId)) {
                message.recipients.add(follows.getKey());
            }
        }
        message.unread.addAll(message.recipients);
        messages.put(message.id, message);
        return message;
    }

    public synchronized List<JsonObject> notifications(int memberId) {
        return notifications.computeIfAbsent(memberId, id -> new ArrayList<>());
    }

    /**
     * Notifies the member of an event, unread, as the app's Notification model reads it: the type
     * (1 price drop, 2 and 3 a tagged product bought, 4 and 7 a board product bought, 5 a board
     * updated) and the fields of that type. Called where the event happens; returns it.
     */
    public synchronized JsonObject notify(int memberId, int type, JsonObject fields) {
        JsonObject notification = fields.deepCopy();
        notification.addProperty("notification_id", nextId());
        notification.addProperty("notification_type", type);
        notification.addProperty("read_status", false);
        notification.addProperty("notification_sent_time", System.currentTimeMillis() / 1000);
        notifications(memberId).add(notification);
        return notification;
    }

    /** The member as the app's Owner model reads it. */
    JsonObject owner(JsonObject member) {
        JsonObject owner = new JsonObject();
        for (String name : new String[]{"id", "username", "firstname", "lastname", "profile_image"}) {
            owner.add(name, member.get(name));
        }
        owner.addProperty("is_staff", member.has("is_staff") && member.get("is_staff").getAsBoolean());
        owner.addProperty("is_active", !member.has("is_active") || member.get("is_active").getAsBoolean());
        return owner;
    }

    /**
     * The shop's report of a sale at the time (seconds): the product ({"id", "product_name",
     * "brand_name", "image", "price"}) bought by the buyer, through a video ({"id", "slug", "title",
     * "frame_time", "owner_id"}) whose owner earns the commission and is told (type 2), or directly (null).
     */
    public synchronized JsonObject recordPurchase(JsonObject buyer, JsonObject product, JsonObject video, long time) {
        JsonObject purchase = purchases.record(nextId(), buyer, product, video, time);
        if (video != null) {
            JsonObject fields = new JsonObject();
            fields.add("id", product.get("id"));
            fields.add("product_name", product.get("product_name"));
            fields.add("product_image", product.get("image"));
            fields.add("username", buyer.get("username"));
            fields.add("video_id", video.get("id"));
            fields.add("video_slug", video.get("slug"));
            fields.add("video_title", video.get("title"));
            fields.add("frame_time", video.get("frame_time"));
            notify(video.get("owner_id").getAsInt(), 2, fields);
        }
        return purchase;
    }

    public synchronized Set<Integer> followed(int memberId) {
        return follows.computeIfAbsent(memberId, id -> new HashSet<>());
    }

    public synchronized int followersOf(int memberId) {
        int count = 0;
        for (Set<Integer> followed : follows.values()) {
            count += followed.contains(memberId) ? 1 : 0;
        }
        return count;
    }

    /** Gives the member a new private token; the old one stops working. */
    synchronized String newPrivateToken(JsonObject member) {
        privateTokens.values().remove(member.get("id").getAsInt());
        String token = UUID.randomUUID().toString();
        privateTokens.put(token, member.get("id").getAsInt());
        member.addProperty("access_token", token);
        return token;
    }

    /** The contact-us messages received, oldest first. */
    public synchronized List<JsonObject> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    /** Revokes the member's private token, as a sign-out does. */
    synchronized void revokePrivateToken(JsonObject member) {
        privateTokens.values().remove(member.get("id").getAsInt());
    }

    /**
     * Adds a member whose profile is complete (as after sign-up) and returns it; a test or the start
     * command uses its access_token as the stored member token.
     */
    public synchronized JsonObject addMember(String username, String email, String password) {
        JsonObject member = newMember(email, password);
        member.addProperty("username", username);
        member.addProperty("firstname", username);
        member.addProperty("lastname", "");
        member.addProperty("is_profile_complete", true);
        return member;
    }

    /** A new member with the defaults and no profile yet, with a private token. */
    synchronized JsonObject newMember(String email, String password) {
        JsonObject member = new JsonObject();
        member.addProperty("id", nextId());
        member.addProperty("username", "");
        member.addProperty("profile_image", "");
        member.addProperty("email", email);
        member.addProperty("password", password);
        member.addProperty("language_code", "EN");
        member.addProperty("membership_type", 1);
        member.addProperty("catalog_country", defaultCountry().get("id").getAsInt());
        member.addProperty("residential_country", defaultCountry().get("country_code").getAsString());
        member.addProperty("is_profile_complete", false);
        member.addProperty("niceid_verified", false);
        members.put(member.get("id").getAsInt(), member);
        newPrivateToken(member);
        return member;
    }

    /** The entry of the reference list whose field has the value, or null. */
    JsonObject find(String list, String field, JsonElement value) {
        for (JsonElement item : array(list)) {
            if (value != null && !value.isJsonNull() && item.getAsJsonObject().get(field).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member as the app's User model reads it: everything but the password, the interests (kept as ids) in full. */
    JsonObject publicView(JsonObject member) {
        JsonObject user = member.deepCopy();
        user.remove("password");
        user.remove("niceid_number");
        if (member.has("interests")) {
            user.add("interests", interests(member));
        }
        return user;
    }

    /** The member's interests (kept as ids) as the reference list gives them. */
    JsonArray interests(JsonObject member) {
        JsonArray interests = new JsonArray();
        if (member.has("interests")) {
            for (JsonElement interest : member.getAsJsonArray("interests")) {
                interests.add(byId("interests", interest.getAsInt()));
            }
        }
        return interests;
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

    /** The entry of a reference list with this id, or null. */
    JsonObject byId(String list, int id) {
        for (JsonElement entry : array(list)) {
            if (entry.getAsJsonObject().get("id").getAsInt() == id) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** The entry of a reference list whose field has this value (ignoring case), or null. */
    JsonObject byField(String list, String field, String value) {
        for (JsonElement entry : array(list)) {
            if (entry.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }
}

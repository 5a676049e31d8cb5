package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Backend.text;

/**
 * UserApi: members, their tokens and their account. A member whose account is deactivated
 * (is_active false) is answered with status 111 and the reason.
 */
class UserHandler {

    private final Store store;

    UserHandler(Backend backend) {
        store = backend.store();
        MemberAccount account = new MemberAccount(store);
        backend.route("GET", "/api/user/getcountryid/", this::countryId);
        backend.route("POST", "/api/user/checkusertoken/", this::checkUserToken);
        backend.route("POST", "/api/user/signup/", this::signUp);
        backend.route("POST", "/api/user/socialregister/", this::socialRegister);
        backend.route("PUT", "/api/user/completeprofile/{user_id}/", this::completeProfile);
        backend.route("POST", "/api/user/login/", this::login);
        backend.route("POST", "/api/user/sociallogin/", this::socialLogin);
        backend.route("POST", "/api/user/emailverify/", this::emailVerify);
        backend.route("POST", "/api/user/validateotp/", this::validateOtp);
        backend.route("POST", "/api/user/forgotpassword/", this::forgotPassword);
        backend.route("POST", "/api/user/resetpassword/", this::resetPassword);
        backend.route("POST", "/api/user/signout/", account::signOut);
        backend.route("GET", "/api/user/accountdetails/", account::accountDetails);
        backend.route("PUT", "/api/user/updateaccountdetails/", account::updateAccountDetails);
        backend.route("POST", "/api/user/checkpersonalniceid/", call -> checkNiceId(call, "residence_regis_number", 13, "name"));
        backend.route("POST", "/api/user/checkcorporateniceid/", call -> checkNiceId(call, "business_regis_number", 10, "company_name", "ceo_name"));
        backend.route("GET", "/api/user/analytics/", this::analytics);
        backend.route("GET", "/api/user/purchases/", this::purchases);
        backend.route("POST", "/api/user/contactus/", account::contactUs);
        backend.route("GET", "/api/user/followerscount/", this::followersCount);
        backend.route("GET", "/api/user/messages/", this::messages);
        backend.route("POST", "/api/user/sendbroadcast/", this::sendBroadcast);
        backend.route("DELETE", "/api/user/deletemessage/{message_id}/", this::deleteMessage);
        backend.route("GET", "/api/user/earninggraph/", this::earningGraph);
        backend.route("GET", "/api/user/commissionitems/", this::commissionItems);
    }

    /**
     * Verifies the caller's identity (personal or corporate): the names and a registration number of
     * its digits (dashes aside) that no other member verified with make the member niceid_verified;
     * a member verified before is 303, anything else 111.
     */
    private void checkNiceId(Backend.Call call, String numberField, int digits, String... names) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String number = text(body, numberField).replace("-", "");
        synchronized (store) {
            boolean named = true;
            for (String name : names) {
                named &= !text(body, name).isEmpty();
            }
            if (member.get("niceid_verified").getAsBoolean()) {
                call.reply(303, "Your details are already verified", null);
            } else if (!named || !number.matches("\\d{" + digits + "}") || store.memberBy("niceid_number", number) != null) {
                call.reply(111, "These details could not be verified", null);
            } else {
                member.addProperty("niceid_verified", true);
                member.addProperty("niceid_number", number);
                call.reply(200, "Your details are verified", "verified");
            }
        }
    }

    /** The products the caller bought, as the shop reported them. */
    private void purchases(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            call.ok(store.purchases.boughtBy(member.get("id").getAsInt()));
        }
    }

    /** The caller's commissions of the year, month by month; no year is 111. */
    private void earningGraph(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        Integer year = number(call, "year");
        if (year == null) {
            call.reply(111, "Choose a year", null);
            return;
        }
        synchronized (store) {
            call.ok(store.purchases.graph(member.get("id").getAsInt(), year));
        }
    }

    /**
     * One page of the sales through the caller's videos from the start month to the end month, with
     * their count and commission; a range missing a part or ending before it starts is 111.
     */
    private void commissionItems(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        Integer startYear = number(call, "start_year"), startMonth = number(call, "start_month");
        Integer endYear = number(call, "end_year"), endMonth = number(call, "end_month");
        if (startYear == null || startMonth == null || endYear == null || endMonth == null
                || Purchases.start(endYear, endMonth + 1) <= Purchases.start(startYear, startMonth)) {
            call.reply(111, "Choose a start and an end month", null);
            return;
        }
        synchronized (store) {
            List<JsonObject> sold = store.purchases.earnedBy(member.get("id").getAsInt(),
                    Purchases.start(startYear, startMonth), Purchases.start(endYear, endMonth + 1));
            double commission = 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject purchase : sold) {
                commission += purchase.get("commission").getAsDouble();
                items.add(Purchases.earnedProduct(store, purchase));
            }
            items.sort((a, b) -> b.get("purchase_date").getAsString().compareTo(a.get("purchase_date").getAsString()));
            int page = number(call, "page") == null ? 1 : number(call, "page");
            int from = (page - 1) * ProfileHandler.PAGE_SIZE;
            if (page < 1 || (page > 1 && from >= items.size())) {
                call.reply(111, "Invalid page.", null);
                return;
            }
            JsonObject list = new JsonObject();
            list.addProperty("next", from + ProfileHandler.PAGE_SIZE < items.size() ? "?page=" + (page + 1) : null);
            list.addProperty("previous", page > 1 ? "?page=" + (page - 1) : null);
            list.addProperty("currency", Purchases.CURRENCY);
            list.addProperty("total_products_sold", sold.size());
            list.addProperty("total_commission", commission);
            JsonArray results = new JsonArray();
            items.subList(from, Math.min(items.size(), from + ProfileHandler.PAGE_SIZE)).forEach(results::add);
            list.add("results", results);
            call.ok(list);
        }
    }

    /**
     * The caller's counts from start_date to end_date: followers gained and profile views; boards
     * made, their subscribers gained, shares, copies and views by others; sales through the caller's
     * videos (with their products and videos), thumbs up and down on the caller's tags, and saves
     * of the caller's tags and board products into others' wishlists; views of the caller's videos;
     * the caller's blogs with their likes and comments. Dates not "yyyy-MM-dd" or out of order are 111.
     */
    private void analytics(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        long from;
        long until;
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            format.setLenient(false);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            from = format.parse(call.query("start_date")).getTime() / 1000;
            until = format.parse(call.query("end_date")).getTime() / 1000 + 24 * 60 * 60;
        } catch (java.text.ParseException | NullPointerException e) {
            from = until = 0;
        }
        if (until <= from) {
            call.reply(111, "Choose a start and an end date", null);
            return;
        }
        synchronized (store) {
            int id = member.get("id").getAsInt();
            java.util.Set<String> products = new java.util.HashSet<>();
            java.util.Set<String> videos = new java.util.HashSet<>();
            List<JsonObject> sales = store.purchases.earnedBy(id, from, until);
            for (JsonObject sale : sales) {
                products.add(sale.getAsJsonObject("product").get("id").getAsString());
                videos.add(sale.getAsJsonObject("video").get("id").getAsString());
            }
            int followers = 0;
            for (java.util.Map.Entry<Integer, java.util.Set<Integer>> follows : store.follows.entrySet()) {
                followers += follows.getValue().contains(id) ? store.counted("follow " + follows.getKey() + " " + id, from, until) : 0;
            }
            int boards = 0, subscribers = 0, shares = 0, copies = 0, boardViews = 0;
            for (JsonObject board : store.boards.boardsOf(id)) {
                int boardId = board.get("id").getAsInt();
                boards += Store.within(board.get("create_date").getAsLong(), from, until);
                for (int subscriber : store.boards.subscribersOf(boardId)) {
                    subscribers += store.counted("subscribe " + boardId + " " + subscriber, from, until);
                }
                shares += store.counted("board share " + boardId, from, until);
                copies += store.counted("board copy " + boardId, from, until);
                boardViews += store.counted("board view " + boardId, from, until);
            }
            int thumbsUp = 0, thumbsDown = 0;
            for (JsonObject tag : store.catalog.tags) {
                if (tag.get("owner").getAsInt() == id) {
                    thumbsUp += votes(tag, "likes", from, until);
                    thumbsDown += votes(tag, "dislikes", from, until);
                }
            }
            int saved = 0;
            for (JsonObject wishlist : store.catalog.wishlists.values()) {
                if (wishlist.get("owner").getAsInt() == id) {
                    continue;
                }
                for (JsonElement element : wishlist.getAsJsonArray("entries")) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject tag = store.catalog.tag(entry.get("tagged").getAsInt());
                    JsonObject board = store.boards.boards.get(entry.get("board").getAsInt());
                    boolean mine = tag != null && tag.get("owner").getAsInt() == id || board != null && board.get("owner").getAsInt() == id;
                    saved += mine ? Store.within(entry.get("added_date").getAsLong(), from, until) : 0;
                }
            }
            int videoViews = 0;
            for (JsonObject video : store.catalog.videos.values()) {
                videoViews += video.get("owner").getAsInt() == id ? store.counted("video view " + video.get("id").getAsInt(), from, until) : 0;
            }
            int blogs = 0, blogLikes = 0, blogComments = 0;
            for (JsonElement element : store.array("blogs")) {
                JsonObject blog = element.getAsJsonObject();
                int blogId = blog.get("id").getAsInt();
                if (blog.getAsJsonObject("owner").get("id").getAsInt() == id) {
                    blogs += Store.within(Long.parseLong(Catalog.seconds(blog.get("create_date"))), from, until);
                    for (int liker : store.boards.likesOf(blogId)) {
                        blogLikes += store.counted("like " + blogId + " " + liker, from, until);
                    }
                    for (JsonObject comment : store.boards.commentsOf(blogId)) {
                        blogComments += Store.within(Long.parseLong(Catalog.seconds(comment.get("create_date"))), from, until);
                    }
                }
            }
            JsonObject analytics = new JsonObject();
            analytics.add("Profile", counts("total_followers", followers, "total_profile_views", store.counted("profile view " + id, from, until)));
            analytics.add("Board", counts("total_boards", boards, "total_board_subscribers", subscribers,
                    "total_board_shares", shares, "total_board_copies", copies, "total_board_views", boardViews));
            analytics.add("Product", counts("total_purchases", sales.size(), "total_products", products.size(),
                    "total_thumbs_up", thumbsUp, "total_thumbs_down", thumbsDown, "total_saved_in_wishlist", saved));
            analytics.add("Video", counts("total_videos", videos.size(), "total_video_views", videoViews));
            analytics.add("Blog", counts("total_blogs", blogs, "total_blog_likes", blogLikes, "total_blog_comments", blogComments));
            call.ok(analytics);
        }
    }

    /** The tag's standing votes of the kind ("likes" or "dislikes") cast from the time (seconds) on and before the other. */
    private int votes(JsonObject tag, String kind, long from, long until) {
        int count = 0;
        for (JsonElement voter : tag.getAsJsonArray(kind)) {
            count += store.counted("vote " + tag.get("id").getAsInt() + " " + voter.getAsInt(), from, until);
        }
        return count;
    }

    private static JsonObject counts(Object... namesAndCounts) {
        JsonObject counts = new JsonObject();
        for (int i = 0; i < namesAndCounts.length; i += 2) {
            counts.addProperty((String) namesAndCounts[i], (Number) namesAndCounts[i + 1]);
        }
        return counts;
    }

    private static Integer number(Backend.Call call, String name) {
        try {
            return Integer.valueOf(call.query(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The country of the caller; a call from this machine has no public address, so the default one. */
    private void countryId(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject country = store.defaultCountry();
        JsonObject current = new JsonObject();
        current.add("country_id", country.get("id"));
        current.add("country_code", country.get("country_code"));
        call.ok(current);
    }

    /**
     * Email and password sign-in: an unknown email is 110, a wrong password 111, an email not yet
     * verified 311; a member gets a new private token with the profile.
     */
    private void login(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String email = body.has("email") ? body.get("email").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        synchronized (store) {
            JsonObject member = store.memberByEmail(email);
            if (member == null) {
                call.reply(110, "No account is registered with this email", null);
            } else if (!member.get("password").getAsString().equals(password)) {
                call.reply(111, "The password is incorrect", null);
            } else if (member.has("email_verified") && !member.get("email_verified").getAsBoolean()) {
                call.reply(311, "The email address is not verified yet", null);
            } else {
                store.newPrivateToken(member);
                call.ok(store.publicView(member));
            }
        }
    }

    /** Renews the member's private token and answers the member's profile with the new one. */
    private void checkUserToken(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        if (member.has("is_active") && !member.get("is_active").getAsBoolean()) {
            call.reply(111, "This account has been deactivated", null);
            return;
        }
        synchronized (store) {
            store.newPrivateToken(member);
            call.ok(store.publicView(member));
        }
    }

    /** Sends a sign-up code to an email that no complete account uses; 111 otherwise. */
    private void emailVerify(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String email = text(call.json(), "email");
        synchronized (store) {
            JsonObject member = store.memberByEmail(email);
            if (!email.contains("@")) {
                call.reply(111, "Enter a valid email address", null);
            } else if (member != null && member.get("is_profile_complete").getAsBoolean()) {
                call.reply(111, "An account is already registered with this email", null);
            } else {
                store.sendCode(email);
                call.ok("A verification code was sent to " + email);
            }
        }
    }

    /** A right code verifies the email and answers a token that lets the password be reset once. */
    private void validateOtp(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String email = text(body, "email").toLowerCase();
        synchronized (store) {
            String code = store.lastCodeSentTo(email);
            if (code == null || !code.equals(text(body, "otp"))) {
                call.reply(111, "The code is not valid", null);
                return;
            }
            store.codes.remove(email);
            store.verifiedEmails.add(email);
            String token = UUID.randomUUID().toString();
            store.resetTokens.put(email, token);
            call.ok(token);
        }
    }

    private void forgotPassword(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String email = text(call.json(), "email");
        synchronized (store) {
            if (store.memberByEmail(email) == null) {
                call.reply(111, "No account is registered with this email", null);
            } else {
                store.sendCode(email);
                call.ok("A code to reset the password was sent to " + email);
            }
        }
    }

    /** Sets the password given the token of a validated code; answers "2" if the profile is still to be made, else "1". */
    private void resetPassword(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String email = text(body, "email").toLowerCase();
        synchronized (store) {
            JsonObject member = store.memberByEmail(email);
            String token = store.resetTokens.get(email);
            if (member == null || token == null || !token.equals(text(body, "otp"))) {
                call.reply(111, "The reset code is not valid", null);
            } else if (text(body, "password").length() < 6) {
                call.reply(111, "The password is too short", null);
            } else {
                store.resetTokens.remove(email);
                member.addProperty("password", text(body, "password"));
                call.ok(member.get("is_profile_complete").getAsBoolean() ? "1" : "2");
            }
        }
    }

    /**
     * Email sign-up after the code was validated; with create_profile an account whose profile is not
     * made yet gets it, given its password.
     */
    private void signUp(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String email = text(body, "email").toLowerCase();
        synchronized (store) {
            JsonObject member = store.memberByEmail(email);
            boolean createProfile = body.has("create_profile") && body.get("create_profile").getAsBoolean();
            if (member != null && !(createProfile && !member.get("is_profile_complete").getAsBoolean()
                    && member.get("password").getAsString().equals(text(body, "password")))) {
                call.reply(111, "An account is already registered with this email", null);
            } else if (member == null && !store.verifiedEmails.contains(email)) {
                call.reply(111, "The email address is not verified yet", null);
            } else if (member == null && text(body, "password").length() < 6) {
                call.reply(111, "The password is too short", null);
            } else if (profileRefused(call, body, member)) {
                return;
            } else {
                member = member != null ? member : store.newMember(email, text(body, "password"));
                member.addProperty("email_verified", true);
                answerProfile(call, member, body);
            }
        }
    }

    /** Registers the social account handed by Facebook or Google; its id must be new. */
    private void socialRegister(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String fbId = text(body, "fb_id");
        String googleId = text(body, "google_id");
        String email = text(body, "email").toLowerCase();
        synchronized (store) {
            if (fbId.isEmpty() && googleId.isEmpty()) {
                call.reply(111, "A Facebook or Google account is needed", null);
            } else if (store.memberBy("fb_id", fbId) != null || store.memberBy("google_id", googleId) != null
                    || (!email.isEmpty() && store.memberByEmail(email) != null)) {
                call.reply(111, "An account is already registered with this social account or email", null);
            } else if (!profileRefused(call, body, null)) {
                JsonObject member = store.newMember(email, "");
                member.addProperty("fb_id", fbId);
                member.addProperty("google_id", googleId);
                member.addProperty("email_verified", true);
                answerProfile(call, member, body);
            }
        }
    }

    /** The signed-in member makes the profile of the own account. */
    private void completeProfile(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null || !member.get("id").getAsString().equals(call.pathParam(0))) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            if (!profileRefused(call, call.json(), member)) {
                answerProfile(call, member, call.json());
            }
        }
    }

    /** Answers 111 with field errors for a missing name or a user name another member has. */
    private boolean profileRefused(Backend.Call call, JsonObject body, JsonObject member) throws IOException {
        String username = text(body, "username");
        JsonObject owner = store.memberBy("username", username);
        String field = text(body, "firstname").isEmpty() ? "firstname" : username.length() < 2 ? "username"
                : owner != null && owner != member ? "username" : null;
        if (field == null) {
            return false;
        }
        JsonArray errors = new JsonArray();
        errors.add(owner != null && field.equals("username") ? "A user with that username already exists." : "This field is required.");
        JsonObject message = new JsonObject();
        message.add(field, errors);
        call.reply(111, message, null);
        return true;
    }

    private void answerProfile(Backend.Call call, JsonObject member, JsonObject body) throws IOException {
        for (String field : new String[]{"username", "firstname", "lastname", "mobile_number", "profile_image"}) {
            member.addProperty(field, text(body, field));
        }
        JsonObject language = store.find("languages", "id", body.get("preferred_language"));
        if (language != null) {
            member.add("preferred_language", language.get("id"));
            member.add("language_code", language.get("code"));
        }
        JsonObject country = store.find("countries", "id", body.get("residential_country"));
        if (country != null) {
            member.add("catalog_country", country.get("id"));
            member.add("residential_country", country.get("country_code"));
        }
        if (body.has("preferred_country")) {
            member.add("preferred_country", body.get("preferred_country"));
        }
        JsonArray interests = new JsonArray();
        if (body.has("interests") && body.get("interests").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("interests")) {
                JsonObject interest = store.find("interests", "id", id);
                if (interest != null) {
                    interests.add(interest.get("id"));
                }
            }
        }
        member.add("interests", interests);
        if (body.has("social_urls") && body.get("social_urls").isJsonObject()) {
            member.add("social_urls", body.get("social_urls"));
        }
        member.addProperty("is_profile_complete", true);
        store.newPrivateToken(member);
        call.ok(store.publicView(member));
    }

    /** The number of the caller's followers. */
    private void followersCount(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject count = new JsonObject();
        count.addProperty("total_followers", store.followersOf(me.get("id").getAsInt()));
        call.ok(count);
    }

    /** The caller's broadcasts and those sent to them, newest first; reading marks them read. */
    private void messages(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            List<JsonObject> results = new ArrayList<>();
            for (Store.Message message : store.messages.values()) {
                if (message.senderId == myId || message.recipients.contains(myId)) {
                    results.add(0, message.view(store));
                    message.unread.remove(myId);
                }
            }
            ProfileHandler.page(call, results);
        }
    }

    /** Sent to the sender's followers of the moment; a member without followers can't send. */
    private void sendBroadcast(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String text = body.has("message") ? body.get("message").getAsString().trim() : "";
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            if (text.isEmpty()) {
                call.reply(111, "Write a message", null);
            } else if (store.followersOf(myId) == 0) {
                call.reply(111, "You don't have followers yet", null);
            } else {
                Store.Message message = store.addMessage(me, text);
                call.reply(200, "Message sent", message.view(store));
            }
        }
    }

    /** The sender deletes a broadcast for all; a recipient only for themselves. */
    private void deleteMessage(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            Store.Message message = store.messages.get(Integer.parseInt(call.pathParam(0)));
            if (message == null || (message.senderId != myId && !message.recipients.contains(myId))) {
                call.reply(111, "No such message", null);
                return;
            }
            if (message.senderId == myId) {
                store.messages.remove(message.id);
            } else {
                message.recipients.remove(myId);
                message.unread.remove(myId);
            }
            call.reply(200, "Message deleted", null);
        }
    }

    /** A known Facebook or Google id signs in; an unknown one is 310, so the app goes on to make the account. */
    private void socialLogin(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject member = store.memberBy("fb_id", text(body, "fb_id"));
            member = member != null ? member : store.memberBy("google_id", text(body, "google_id"));
            if (member == null) {
                call.reply(310, "No account is linked with this social account yet", null);
            } else if (member.has("is_active") && !member.get("is_active").getAsBoolean()) {
                call.reply(110, "This account has been deactivated", null);
            } else {
                store.newPrivateToken(member);
                call.ok(store.publicView(member));
            }
        }
    }
}

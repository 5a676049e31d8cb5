package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * BlogApi: blogs' comments and likes, and the blog search. Members comment and like; the author
 * of a comment or of the blog deletes a comment. Comments come newest first, ten after the given
 * comment id.
 */
class BlogHandler {

    private final Store store;
    private final Boards boards;

    BlogHandler(Backend backend) {
        store = backend.store();
        boards = store.boards;
        backend.route("POST", "/api/blog/add-comment/", this::addComment);
        backend.route("PUT", "/api/blog/delete-comment/", this::deleteComment);
        backend.route("GET", "/api/blog/get-total-likes/", this::likes);
        backend.route("GET", "/api/blog/get-comments/{blogId}/", this::comments);
        backend.route("POST", "/api/blog/like-unlike-blog/", this::like);
        backend.route("GET", "/api/blog/getallblogs/", this::search);
    }

    private void addComment(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String text = body.has("comment") ? body.get("comment").getAsString().trim() : "";
        synchronized (store) {
            JsonObject blog = BlogsHandler.blog(store, body.has("id") ? body.get("id").getAsInt() : -1);
            if (blog == null) {
                call.reply(111, "This blog is not available", null);
            } else if (text.isEmpty()) {
                call.reply(111, "Write a comment first", null);
            } else {
                JsonObject comment = new JsonObject();
                comment.addProperty("id", boards.nextId());
                comment.addProperty("comment", text);
                comment.add("blog_id", blog.get("id"));
                comment.addProperty("create_date", Feeds.now());
                comment.add("comment_by", person(member));
                boards.comments.computeIfAbsent(blog.get("id").getAsInt(), k -> new ArrayList<>()).add(0, comment);
                call.reply(200, "Comment posted", comment);
            }
        }
    }

    private void deleteComment(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int id = call.json().has("id") ? call.json().get("id").getAsInt() : -1;
        synchronized (store) {
            for (List<JsonObject> comments : boards.comments.values()) {
                for (JsonObject comment : comments) {
                    JsonObject blog = BlogsHandler.blog(store, comment.get("blog_id").getAsInt());
                    if (comment.get("id").getAsInt() == id && (mine(comment.getAsJsonObject("comment_by"), member)
                            || mine(blog.getAsJsonObject("owner"), member))) {
                        comments.remove(comment);
                        call.reply(200, "Comment deleted", null);
                        return;
                    }
                }
            }
            call.reply(111, "This comment is not available", null);
        }
    }

    private void comments(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        int after = call.query("id") == null ? -1 : Integer.parseInt(call.query("id"));
        synchronized (store) {
            JsonObject blog = BlogsHandler.blog(store, Integer.parseInt(call.pathParam(0)));
            if (blog == null) {
                call.reply(111, "This blog is not available", null);
                return;
            }
            JsonArray results = new JsonArray();
            for (JsonObject comment : boards.comments.getOrDefault(blog.get("id").getAsInt(), new ArrayList<>())) {
                if ((after == -1 || comment.get("id").getAsInt() < after) && results.size() < BoardsHandler.PAGE_SIZE) {
                    results.add(comment);
                }
            }
            call.ok(list(results, false));
        }
    }

    /** Likes or unlikes, answering the new count of likes. */
    private void like(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject blog = BlogsHandler.blog(store, body.has("blog_id") ? body.get("blog_id").getAsInt() : -1);
            if (blog == null) {
                call.reply(111, "This blog is not available", null);
                return;
            }
            java.util.Set<Integer> likes = boards.set(boards.likes, blog.get("id").getAsInt());
            if (body.has("is_like") && body.get("is_like").getAsBoolean()) {
                if (likes.add(member.get("id").getAsInt())) {
                    store.began("like " + blog.get("id").getAsInt() + " " + member.get("id").getAsInt());
                }
            } else {
                likes.remove(member.get("id").getAsInt());
            }
            JsonObject count = new JsonObject();
            count.addProperty("total_likes_count", likes.size());
            call.reply(200, "Success", count);
        }
    }

    /** Who likes the blog, ten a page. */
    private void likes(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        synchronized (store) {
            JsonObject blog = call.query("blog_id") == null ? null : BlogsHandler.blog(store, Integer.parseInt(call.query("blog_id")));
            if (blog == null) {
                call.reply(111, "This blog is not available", null);
                return;
            }
            List<Integer> likers = new ArrayList<>(boards.set(boards.likes, blog.get("id").getAsInt()));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * BoardsHandler.PAGE_SIZE; i < Math.min(likers.size(), page * BoardsHandler.PAGE_SIZE); i++) {
                JsonObject liker = new JsonObject();
                JsonObject user = person(store.members.get(likers.get(i)));
                user.addProperty("is_follow", 0);
                liker.add("user", user);
                liker.addProperty("is_follow", 0);
                results.add(liker);
            }
            if (page > 1 && results.size() == 0) {
                call.reply(111, "No more likes", null);
                return;
            }
            call.ok(list(results, likers.size() > page * BoardsHandler.PAGE_SIZE));
        }
    }

    /** Blogs whose title or description holds the text, newest first. */
    private void search(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        // The app encodes the text before the client encodes the query once more.
        String text = call.query("search") == null ? "" : URLDecoder.decode(call.query("search"), "UTF-8").toLowerCase();
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        List<JsonObject> found = new ArrayList<>();
        for (com.google.gson.JsonElement element : store.array("blogs")) {
            JsonObject blog = element.getAsJsonObject();
            if (blog.get("title").getAsString().toLowerCase().contains(text) || blog.get("description").getAsString().toLowerCase().contains(text)) {
                found.add(0, blog);
            }
        }
        found.sort((a, b) -> b.get("create_date").getAsString().compareTo(a.get("create_date").getAsString()));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * BoardsHandler.PAGE_SIZE; i < Math.min(found.size(), page * BoardsHandler.PAGE_SIZE); i++) {
            JsonObject item = found.get(i).deepCopy();
            item.remove("content");
            results.add(item);
        }
        if (page > 1 && results.size() == 0) {
            call.reply(111, "No more blogs", null);
            return;
        }
        call.ok(list(results, found.size() > page * BoardsHandler.PAGE_SIZE));
    }

    private static JsonObject list(JsonArray results, boolean more) {
        JsonObject list = new JsonObject();
        list.addProperty("next", more ? "more" : null);
        list.add("results", results);
        return list;
    }

    /** A member as the Owner and UserFollower models read one. */
    private static JsonObject person(JsonObject member) {
        JsonObject person = new JsonObject();
        for (String key : new String[]{"id", "username", "firstname", "lastname", "profile_image", "is_staff"}) {
            if (member.has(key)) {
                person.add(key, member.get(key));
            }
        }
        if (!person.has("is_staff")) {
            person.addProperty("is_staff", false);
        }
        return person;
    }

    private static boolean mine(JsonObject person, JsonObject member) {
        return person != null && person.get("id").getAsInt() == member.get("id").getAsInt();
    }
}

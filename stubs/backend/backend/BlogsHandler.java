package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * BlogsApi: blog details, the path BlogApi.blogDetail calls too, and the blog page the detail
 * screen's web view shows. The blogs are the data file's "blogs"; their likes and comments are in
 * {@link Boards}.
 */
class BlogsHandler {

    private final Store store;

    BlogsHandler(Backend backend) {
        store = backend.store();
        backend.route("GET", "/api/blog/blog-details/{blogSlug}/", this::detail);
        backend.route("GET", "/api/blog/blog-prev/{blogSlug}/", this::page);
    }

    static JsonObject blog(Store store, String slug) {
        for (JsonElement blog : store.array("blogs")) {
            if (blog.getAsJsonObject().get("blog_slug").getAsString().equals(slug)) {
                return blog.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject blog(Store store, int id) {
        for (JsonElement blog : store.array("blogs")) {
            if (blog.getAsJsonObject().get("id").getAsInt() == id) {
                return blog.getAsJsonObject();
            }
        }
        return null;
    }

    /** The blog with its counts, whether the caller likes it, and a board it is on (for its link). */
    private void detail(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject member = call.member();
        synchronized (store) {
            JsonObject blog = blog(store, call.pathParam(0));
            if (blog == null) {
                call.reply(111, "This blog is not available", null);
                return;
            }
            int id = blog.get("id").getAsInt();
            JsonObject detail = blog.deepCopy();
            detail.remove("content");
            detail.remove("description");
            detail.add("country", store.defaultCountry().get("id"));
            detail.addProperty("total_likes", store.boards.set(store.boards.likes, id).size());
            List<JsonObject> comments = store.boards.comments.get(id);
            detail.addProperty("total_comments", comments == null ? 0 : comments.size());
            detail.addProperty("is_liked", member != null && store.boards.set(store.boards.likes, id).contains(member.get("id").getAsInt()));
            for (JsonObject board : store.boards.boards.values()) {
                if (board.get("is_active").getAsBoolean() && store.boards.items.get(board.get("id").getAsInt()).stream()
                        .anyMatch(item -> item.get("item_type").getAsInt() == 4 && item.get("id").getAsInt() == id)) {
                    JsonObject on = new JsonObject();
                    on.add("id", board.get("id"));
                    on.add("name", board.get("name"));
                    on.add("slug", board.get("slug"));
                    detail.add("boards", on);
                    break;
                }
            }
            call.ok(detail);
        }
    }

    private void page(Backend.Call call) throws IOException {
        JsonObject blog;
        synchronized (store) {
            blog = blog(store, call.pathParam(0));
        }
        if (blog == null) {
            Backend.send(call.exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            String html = "<html><body>" + blog.get("content").getAsString() + "</body></html>";
            Backend.send(call.exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}

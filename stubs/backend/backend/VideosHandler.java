package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.Backend.text;

/**
 * VideosApi: the members' videos, their tagged products, reports, featuring and views. A video
 * keeps the board id it was added to. Pages hold PAGE_SIZE items; a page past the end is 111.
 */
class VideosHandler {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private final Store store;
    private final Catalog catalog;

    VideosHandler(Backend backend) {
        store = backend.store();
        catalog = store.catalog;
        backend.route("POST", "/api/videos/addvideo/", this::addVideo);
        backend.route("PATCH", "/api/videos/delete/{video_id}/", this::deleteVideo);
        backend.route("PATCH", "/api/videos/editvideo/{video_id}/", this::editVideo);
        backend.route("GET", "/api/videos/gettagproducts/{video_slug}/", this::taggedProducts);
        backend.route("GET", "/api/videos/getvideos/{userId}/", this::userVideos);
        backend.route("GET", "/api/videos/details/{video_id}/", this::detail);
        backend.route("GET", "/api/videos/slugdetails/{video_slug}/", this::detailBySlug);
        backend.route("GET", "/api/videos/getvideostagproducts/", this::videosTaggedByMember);
        backend.route("POST", "/api/videos/reportvideo/", this::report);
        backend.route("GET", "/api/videos/getallvideos/", this::search);
        backend.route("PUT", "/api/videos/setunsetfeatured/{video_id}/", this::featured);
        backend.route("PATCH", "/api/profiles/videoviews/", this::view);
    }

    static int page(Backend.Call call) {
        String page = call.query("page");
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    static int intOf(JsonObject body, String key, int otherwise) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : otherwise;
    }

    /** A page of the list, or 111 when a later page is empty. */
    static void answerPage(Backend.Call call, List<JsonObject> items, String emptyMessage) throws IOException {
        int page = page(call);
        if (page > 1 && (page - 1) * PAGE_SIZE >= items.size()) {
            call.reply(111, emptyMessage, null);
        } else {
            call.ok(Catalog.page(items, page, PAGE_SIZE));
        }
    }

    /** Adds a video, with its tagged products, to the given board; a title and url are needed. */
    private void addVideo(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        String title = text(body, "title");
        String url = text(body, "url");
        if (title.isEmpty() || url.isEmpty() || intOf(body, "board", -1) <= 0) {
            call.reply(111, "A video needs a title, a url and a board", null);
            return;
        }
        synchronized (store) {
            int id = store.nextId();
            JsonObject video = new JsonObject();
            video.addProperty("id", id);
            video.addProperty("title", title);
            video.addProperty("description", text(body, "description"));
            video.addProperty("url", url);
            video.addProperty("thumbnail", text(body, "thumbnail"));
            video.addProperty("hd_thumbnail", text(body, "hd_thumbnail"));
            video.addProperty("duration", intOf(body, "duration", 0));
            video.addProperty("slug", Catalog.slug(title, id));
            video.addProperty("allow_tagging", body.has("allow_tagging") && body.get("allow_tagging").getAsBoolean());
            video.addProperty("is_active", true);
            video.addProperty("is_featured", false);
            video.add("country", member.get("catalog_country"));
            video.add("owner", member.get("id"));
            video.addProperty("board", intOf(body, "board", -1));
            video.addProperty("views", 0);
            video.add("reported_by", new JsonArray());
            video.addProperty("create_date", LocalDateTime.now().format(DATE));
            catalog.videos.put(id, video);
            store.feeds.record(member.get("id").getAsInt(), 3, video.get("board").getAsInt(), id, -1, 0);
            putOnBoard(video, member);
            if (body.has("tagged_products") && body.get("tagged_products").isJsonArray()) {
                for (JsonElement element : body.getAsJsonArray("tagged_products")) {
                    JsonObject tag = element.getAsJsonObject();
                    if (catalog.product(intOf(tag, "product_id", -1)) != null) {
                        catalog.addTag(id, intOf(tag, "product_id", -1), intOf(tag, "frame_time", 0), member.get("id").getAsInt());
                    }
                }
            }
        }
        call.reply(200, "Video added successfully", null);
    }

    /** Puts the video first on its board when the member owns that board; the board's subscribers hear of it. */
    private void putOnBoard(JsonObject video, JsonObject member) {
        JsonObject board = store.boards.boards.get(video.get("board").getAsInt());
        if (board != null && board.get("owner").getAsInt() == member.get("id").getAsInt()) {
            JsonObject item = new JsonObject();
            item.add("id", video.get("id"));
            item.addProperty("item_type", 2);
            item.add("name", video.get("title"));
            item.add("description", video.get("description"));
            item.add("image", video.get("thumbnail"));
            item.add("slug", video.get("slug"));
            store.boards.addItem(board.get("id").getAsInt(), item);
            BoardsHandler.updated(store, board, member);
        }
    }

    /** The owner's video, or null after answering 401/111. */
    private JsonObject ownVideo(Backend.Call call, JsonObject member) throws IOException {
        if (member == null) {
            call.unauthorized();
            return null;
        }
        JsonObject video = catalog.video(Integer.parseInt(call.pathParam(0)));
        if (video == null) {
            call.reply(111, "The video does not exist", null);
            return null;
        }
        if (video.get("owner").getAsInt() != member.get("id").getAsInt()) {
            call.reply(111, "Only the owner can change this video", null);
            return null;
        }
        return video;
    }

    private void deleteVideo(Backend.Call call) throws IOException {
        synchronized (store) {
            JsonObject video = ownVideo(call, call.member());
            if (video != null) {
                video.addProperty("is_active", false);
                store.boards.removeItem(video.get("board").getAsInt(), 2, video.get("id").getAsInt());
                catalog.tags.removeIf(tag -> tag.get("video_id").getAsInt() == video.get("id").getAsInt());
                call.reply(200, "Video deleted successfully", null);
            }
        }
    }

    /** The owner edits title, description, board and tagging; the video's board item follows (to its new board). */
    private void editVideo(Backend.Call call) throws IOException {
        synchronized (store) {
            JsonObject video = ownVideo(call, call.member());
            if (video == null) {
                return;
            }
            JsonObject body = call.json();
            int from = video.get("board").getAsInt();
            if (body.has("title") && text(body, "title").isEmpty()) {
                call.reply(111, "The title can't be empty", null);
                return;
            }
            if (body.has("title")) {
                video.addProperty("title", text(body, "title"));
            }
            if (body.has("description")) {
                video.addProperty("description", text(body, "description"));
            }
            if (body.has("board")) {
                video.addProperty("board", intOf(body, "board", video.get("board").getAsInt()));
            }
            if (body.has("allow_tagging")) {
                video.add("allow_tagging", body.get("allow_tagging"));
            }
            for (JsonObject item : store.boards.items.getOrDefault(from, new ArrayList<>())) {
                if (item.get("item_type").getAsInt() == 2 && item.get("id").equals(video.get("id"))) {
                    item.add("name", video.get("title"));
                    item.add("description", video.get("description"));
                }
            }
            if (from != video.get("board").getAsInt()) {
                store.boards.removeItem(from, 2, video.get("id").getAsInt());
                putOnBoard(video, call.member());
            }
            JsonObject edited = Catalog.copy(video, "id", "title", "description", "allow_tagging");
            edited.add("board", catalog.board(video));
            call.ok(edited);
        }
    }

    /** The video's tagged products (is_all 0: the member's own) by frame time (sort 1) or newest first, a page at a time. */
    private void taggedProducts(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject member = call.member();
        int memberId = member == null ? 0 : member.get("id").getAsInt();
        synchronized (store) {
            JsonObject video = catalog.videoBySlug(call.pathParam(0));
            if (video == null) {
                call.reply(111, "The video does not exist", null);
                return;
            }
            List<JsonObject> tags = catalog.tagsOf(video.get("id").getAsInt());
            if ("0".equals(call.query("is_all"))) {
                tags.removeIf(tag -> tag.get("owner").getAsInt() != memberId);
            }
            if (!"1".equals(call.query("sort"))) {
                tags.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            }
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject tag : tags) {
                views.add(catalog.tagView(tag, memberId));
            }
            answerPage(call, views, "No more tagged products");
        }
    }

    private void userVideos(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        int userId = Integer.parseInt(call.pathParam(0));
        synchronized (store) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject video : catalog.videos.values()) {
                if (video.get("is_active").getAsBoolean() && video.get("owner").getAsInt() == userId) {
                    found.add(0, catalog.listed(video));
                }
            }
            answerPage(call, found, "No more videos");
        }
    }

    private void detail(Backend.Call call) throws IOException {
        answerDetail(call, catalog.video(Integer.parseInt(call.pathParam(0))));
    }

    private void detailBySlug(Backend.Call call) throws IOException {
        answerDetail(call, catalog.videoBySlug(call.pathParam(0)));
    }

    private void answerDetail(Backend.Call call, JsonObject video) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            if (video == null) {
                call.reply(111, "The video does not exist", null);
            } else {
                call.ok(catalog.detail(video));
            }
        }
    }

    /** The videos the member tagged products on, latest tag first, with that tag's date. */
    private void videosTaggedByMember(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject video : catalog.videos.values()) {
                String latest = null;
                for (JsonObject tag : catalog.tagsOf(video.get("id").getAsInt())) {
                    String date = tag.get("create_date").getAsString();
                    if (tag.get("owner").getAsInt() == member.get("id").getAsInt() && (latest == null || date.compareTo(latest) > 0)) {
                        latest = date;
                    }
                }
                if (latest != null && video.get("is_active").getAsBoolean()) {
                    JsonObject view = catalog.detail(video);
                    view.remove("boards");
                    view.add("board", catalog.board(video));
                    view.addProperty("max_create_date", latest);
                    found.add(view);
                }
            }
            found.sort((a, b) -> b.get("max_create_date").getAsString().compareTo(a.get("max_create_date").getAsString()));
            answerPage(call, found, "No more videos");
        }
    }

    /** A member reports a video once; his own video can't be reported. */
    private void report(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject video = catalog.video(intOf(call.json(), "video_id", -1));
            int memberId = member.get("id").getAsInt();
            if (video == null) {
                call.reply(111, "The video does not exist", null);
            } else if (video.get("owner").getAsInt() == memberId) {
                call.reply(111, "You can't report your own video", null);
            } else if (Catalog.contains(video.getAsJsonArray("reported_by"), memberId)) {
                call.reply(111, "You have already reported this video", null);
            } else {
                video.getAsJsonArray("reported_by").add(memberId);
                call.reply(200, "Video reported successfully", null);
            }
        }
    }

    /** Active videos whose title or description holds the search text, newest first. */
    private void search(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String text = ProductsHandler.words(call, "search");
        synchronized (store) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject video : catalog.videos.values()) {
                String words = (video.get("title").getAsString() + " " + video.get("description").getAsString()).toLowerCase(Locale.ROOT);
                if (video.get("is_active").getAsBoolean() && words.contains(text)) {
                    found.add(0, catalog.listed(video));
                }
            }
            answerPage(call, found, "No more videos");
        }
    }

    private void featured(Backend.Call call) throws IOException {
        synchronized (store) {
            JsonObject video = ownVideo(call, call.member());
            if (video != null) {
                boolean featured = call.json().has("is_featured") && call.json().get("is_featured").getAsBoolean();
                video.addProperty("is_featured", featured);
                call.reply(200, featured ? "Video set as featured" : "Video removed from featured", null);
            }
        }
    }

    /** Counts a view of the video. */
    private void view(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject video = catalog.video(intOf(call.json(), "video_id", -1));
            if (video == null) {
                call.reply(111, "The video does not exist", null);
            } else {
                video.addProperty("views", video.get("views").getAsInt() + 1);
                store.happened("video view " + video.get("id").getAsInt());
                call.reply(200, "View saved", null);
            }
        }
    }
}

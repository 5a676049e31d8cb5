package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * The activity stream of the home feed: who did what when (activity_type 1 board created, 3 video
 * added to a board, 4 product added to a board, 5 product tagged in a video; 2, a blog published, comes
 * from the reference blogs). Each view is built from the current state, so a deleted board drops out.
 */
public class Feeds {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private final List<JsonObject> activities = new ArrayList<>();
    private int nextId = 1;

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    /** Records that the member did an activity of the type on the board / video / product (ids, -1 for none). */
    public synchronized void record(int actorId, int type, int boardId, int videoId, int productId, int frameTime) {
        JsonObject activity = new JsonObject();
        activity.addProperty("id", nextId++);
        activity.addProperty("actor", actorId);
        activity.addProperty("activity_type", type);
        activity.addProperty("board", boardId);
        activity.addProperty("video", videoId);
        activity.addProperty("product", productId);
        activity.addProperty("tag_frame_time", frameTime);
        activity.addProperty("create_time", now());
        activities.add(activity);
    }

    /**
     * The feed items of the filter (1 explore: everyone's, 2 following: of the members the viewer
     * follows, 3 trending: everyone's, most subscribed / viewed / liked first) and sub filter (0 all,
     * 1 boards, 2 blogs, 3 videos, 4 products), none newer than start, newest first.
     */
    synchronized List<JsonObject> items(Store store, JsonObject viewer, int filter, int subFilter, String start) {
        Set<Integer> followed = viewer == null ? java.util.Collections.emptySet() : store.followed(viewer.get("id").getAsInt());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : activities) {
            JsonObject item = view(store, activity);
            if (item != null && (filter != 2 || followed.contains(activity.get("actor").getAsInt()))) {
                found.add(item);
            }
        }
        if (filter != 2) {
            for (JsonElement blog : store.array("blogs")) {
                found.add(blog(blog.getAsJsonObject()));
            }
        }
        found.removeIf(item -> !kind(item.get("activity_type").getAsInt(), subFilter)
                || start != null && item.get("create_time").getAsString().compareTo(start) > 0);
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject item) -> item.get("create_time").getAsString())
                .thenComparingInt(item -> item.get("id").getAsInt()).reversed();
        found.sort(filter == 3 ? Comparator.comparingInt((JsonObject item) -> -score(store, item)).thenComparing(newest) : newest);
        return found;
    }

    private static boolean kind(int type, int subFilter) {
        return subFilter == 0 || type == subFilter || subFilter == 4 && type == 5;
    }

    /** How popular the item's subject is: a board's subscribers, a video's views, a blog's likes, a product's likes. */
    private int score(Store store, JsonObject item) {
        switch (item.get("activity_type").getAsInt()) {
            case 1:
                JsonObject board = store.boards.board(item.getAsJsonObject("actor").get("username").getAsString(), item.get("slug").getAsString(), store);
                return store.boards.subscribersOf(board.get("id").getAsInt()).size();
            case 2:
                return store.boards.likesOf(item.getAsJsonObject("board_item").get("id").getAsInt()).size();
            case 3:
                return store.catalog.videos.get(item.getAsJsonObject("board_item").get("id").getAsInt()).get("views").getAsInt();
            case 4:
                return store.boards.subscribersOf(item.getAsJsonObject("board").get("id").getAsInt()).size();
            default:
                int likes = 0;
                for (JsonObject tag : store.catalog.tagsOf(item.getAsJsonObject("video").get("video_id").getAsInt())) {
                    likes += tag.get("product_id").getAsInt() == item.getAsJsonObject("product").get("product_id").getAsInt()
                            ? tag.getAsJsonArray("likes").size() : 0;
                }
                return likes;
        }
    }

    /** The activity as the app's FeedItem reads it, or null once what it shows is gone. */
    private JsonObject view(Store store, JsonObject activity) {
        JsonObject actor = store.members.get(activity.get("actor").getAsInt());
        JsonObject board = store.boards.boards.get(activity.get("board").getAsInt());
        JsonObject video = store.catalog.video(activity.get("video").getAsInt());
        JsonObject product = store.catalog.product(activity.get("product").getAsInt());
        int type = activity.get("activity_type").getAsInt();
        if (actor == null || (type == 1 || type == 4) && (board == null || !board.get("is_active").getAsBoolean())
                || (type == 3 || type == 5) && video == null || (type == 4 || type == 5) && product == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.add("id", activity.get("id"));
        item.add("activity_type", activity.get("activity_type"));
        item.add("actor", store.owner(actor));
        item.add("create_time", activity.get("create_time"));
        if (type == 1) {
            item.add("name", board.get("name"));
            item.add("slug", board.get("slug"));
            item.add("thumbnail", board.get("thumbnail"));
        } else if (type == 3) {
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"id", "title", "slug", "description", "thumbnail"}) {
                detail.add(name, video.get(name));
            }
            item.add("board_item", detail);
        } else if (type == 4) {
            JsonObject shown = new JsonObject();
            for (String name : new String[]{"id", "name", "slug", "thumbnail"}) {
                shown.add(name, board.get(name));
            }
            item.add("board", shown);
            JsonObject detail = new JsonObject();
            detail.add("product_id", product.get("id"));
            detail.add("title", product.get("product_name"));
            detail.add("product_image", product.get("product_image"));
            item.add("board_item", detail);
        } else {
            JsonObject tagged = new JsonObject();
            tagged.add("product_id", product.get("id"));
            tagged.add("product_name", product.get("product_name"));
            tagged.add("product_image", product.get("product_image"));
            item.add("product", tagged);
            JsonObject shown = new JsonObject();
            shown.add("video_id", video.get("id"));
            for (String name : new String[]{"title", "slug", "thumbnail"}) {
                shown.add(name, video.get(name));
            }
            item.add("video", shown);
            item.add("tag_frame_time", activity.get("tag_frame_time"));
        }
        return item;
    }

    /** A reference blog as a feed item published by its owner (staff). */
    private static JsonObject blog(JsonObject blog) {
        JsonObject item = new JsonObject();
        item.addProperty("id", -blog.get("id").getAsInt());
        item.addProperty("activity_type", 2);
        item.add("actor", blog.get("owner"));
        item.addProperty("create_time", LocalDateTime.parse(blog.get("create_date").getAsString()).format(TIME));
        JsonObject detail = new JsonObject();
        detail.add("id", blog.get("id"));
        detail.add("blog_slug", blog.get("blog_slug"));
        detail.add("blog_title", blog.get("title"));
        detail.add("description", blog.get("description"));
        detail.add("cover_image", blog.get("cover_image"));
        item.add("board_item", detail);
        return item;
    }
}

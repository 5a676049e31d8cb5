package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Videos, the product catalogue (read from backend-data.json "products"), the products tagged on
 * videos and the members' wishlists. Callers synchronize on the Store.
 */
class Catalog {

    private final Store store;
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    /** Tags: video_id, product_id, frame_time, owner, likes and dislikes (member ids). */
    final List<JsonObject> tags = new ArrayList<>();
    final Map<Integer, JsonObject> wishlists = new LinkedHashMap<>();

    Catalog(Store store) {
        this.store = store;
    }

    JsonArray products() {
        return store.array("products");
    }

    JsonObject product(int id) {
        for (JsonElement product : products()) {
            if (product.getAsJsonObject().get("id").getAsInt() == id) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject video(int id) {
        JsonObject video = videos.get(id);
        return video == null || !video.get("is_active").getAsBoolean() ? null : video;
    }

    JsonObject videoBySlug(String slug) {
        for (JsonObject video : videos.values()) {
            if (video.get("slug").getAsString().equals(slug) && video.get("is_active").getAsBoolean()) {
                return video;
            }
        }
        return null;
    }

    static String slug(String title, int id) {
        String base = title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return (base.isEmpty() ? "video" : base) + "-" + id;
    }

    List<JsonObject> tagsOf(int videoId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tag : tags) {
            if (tag.get("video_id").getAsInt() == videoId) {
                found.add(tag);
            }
        }
        found.sort((a, b) -> a.get("frame_time").getAsInt() - b.get("frame_time").getAsInt());
        return found;
    }

    JsonObject addTag(int videoId, int productId, int frameTime, int memberId) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", store.nextId());
        tag.addProperty("video_id", videoId);
        tag.addProperty("product_id", productId);
        tag.addProperty("frame_time", frameTime);
        tag.addProperty("owner", memberId);
        tag.addProperty("create_date", Feeds.now());
        tag.add("likes", new JsonArray());
        tag.add("dislikes", new JsonArray());
        tags.add(tag);
        return tag;
    }

    JsonObject tag(int id) {
        for (JsonObject tag : tags) {
            if (tag.get("id").getAsInt() == id) {
                return tag;
            }
        }
        return null;
    }

    JsonObject owner(int memberId) {
        JsonObject member = store.members.get(memberId);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", memberId);
        if (member != null) {
            for (String key : new String[]{"username", "firstname", "lastname", "profile_image"}) {
                if (member.has(key)) {
                    owner.add(key, member.get(key));
                }
            }
            owner.addProperty("is_staff", member.has("is_staff") && member.get("is_staff").getAsBoolean());
            owner.addProperty("is_active", !member.has("is_active") || member.get("is_active").getAsBoolean());
        }
        return owner;
    }

    JsonObject board(JsonObject video) {
        JsonObject board = new JsonObject();
        board.add("id", video.get("board"));
        JsonObject stored = store.boards.boards.get(video.get("board").getAsInt());
        if (stored != null) {
            board.add("name", stored.get("name"));
            board.add("slug", stored.get("slug"));
            board.add("owner", owner(stored.get("owner").getAsInt()));
        }
        return board;
    }

    /** The video as VideoDetailResponse reads it. */
    JsonObject detail(JsonObject video) {
        JsonObject view = copy(video, "id", "title", "description", "url", "thumbnail", "slug", "allow_tagging",
                "is_active", "is_featured", "country", "source", "views");
        view.addProperty("tagged_products", tagsOf(video.get("id").getAsInt()).size());
        view.add("owner", owner(video.get("owner").getAsInt()));
        view.add("boards", board(video));
        return view;
    }

    /** The video as UserVideo reads it. */
    JsonObject listed(JsonObject video) {
        JsonObject view = copy(video, "id", "title", "description", "url", "thumbnail", "slug", "allow_tagging",
                "is_active", "is_featured", "owner");
        JsonObject owner = owner(video.get("owner").getAsInt());
        view.add("owner_firstname", owner.get("firstname"));
        view.add("owner_lastname", owner.get("lastname"));
        view.add("owner_username", owner.get("username"));
        view.add("is_staff", owner.get("is_staff"));
        view.addProperty("tagged_products", tagsOf(video.get("id").getAsInt()).size());
        view.add("boards", board(video));
        return view;
    }

    /** The product as SearchProductResponse reads it, seen by the member. */
    JsonObject productView(JsonObject product, int memberId) {
        JsonObject view = product.deepCopy();
        view.remove("category");
        view.remove("in_stock");
        view.remove("delivery");
        view.remove("source");
        view.addProperty("create_date", seconds(product.get("create_date")));
        view.addProperty("is_wishlist", wishlistsHolding(product.get("id").getAsInt(), memberId) > 0);
        return view;
    }

    /** A tag as SearchProductResponse reads it: the product with the tag's frame and the member's vote. */
    JsonObject tagView(JsonObject tag, int memberId) {
        JsonObject view = productView(product(tag.get("product_id").getAsInt()), memberId);
        view.add("frame_time", tag.get("frame_time"));
        view.add("tagged", tag.get("id"));
        view.addProperty("create_date", seconds(tag.get("create_date")));
        view.addProperty("product_owner", tag.get("owner").getAsInt());
        JsonObject tagger = owner(tag.get("owner").getAsInt());
        view.add("owner_username", tagger.get("username"));
        view.add("is_staff_user_owner", tagger.get("is_staff"));
        boolean liked = contains(tag.getAsJsonArray("likes"), memberId);
        boolean disliked = contains(tag.getAsJsonArray("dislikes"), memberId);
        view.add("like", liked || disliked ? new com.google.gson.JsonPrimitive(liked) : null);
        view.addProperty("dislike", disliked);
        return view;
    }

    int wishlistsHolding(int productId, int memberId) {
        int count = 0;
        for (JsonObject wishlist : wishlists.values()) {
            for (JsonElement entry : wishlist.getAsJsonArray("entries")) {
                if (wishlist.get("owner").getAsInt() == memberId && entry.getAsJsonObject().get("product").getAsInt() == productId) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray array, int value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsInt() == value) {
                array.remove(i);
            }
        }
    }

    /** A time kept as "yyyy-MM-ddTHH:mm:ss[.SSSSSS]" (UTC) in epoch seconds, as SearchProductResponse's create_date is read. */
    static String seconds(JsonElement time) {
        return String.valueOf(java.time.LocalDateTime.parse(time.getAsString()).toEpochSecond(java.time.ZoneOffset.UTC));
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    /** One page (from 1) of the items, in the envelope's list form {next, previous, results}. */
    static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            results.add(items.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("next", page * size < items.size() ? String.valueOf(page + 1) : null);
        list.addProperty("previous", page > 1 ? String.valueOf(page - 1) : null);
        list.add("results", results);
        return list;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.Backend.text;

/**
 * WishlistApi: a member's wishlists (names unique per member) and the products in them. A product
 * is kept in a wishlist once per origin: as a product, as a video tag (tagged) or from a board;
 * added_date is in epoch seconds.
 */
class WishlistHandler {

    private final Store store;
    private final Catalog catalog;

    WishlistHandler(Backend backend) {
        store = backend.store();
        catalog = store.catalog;
        backend.route("POST", "/api/profiles/addproductwishlist/", this::addProduct);
        backend.route("POST", "/api/profiles/createwishlist/", this::create);
        backend.route("PATCH", "/api/profiles/deletewishlist/{wishlist_id}/", this::delete);
        backend.route("PATCH", "/api/profiles/editwishlist/{wishlist_id}/", this::edit);
        backend.route("GET", "/api/profiles/getproductswishlist/{wishlist_id}/", this::products);
        backend.route("GET", "/api/profiles/getwishlist/", this::list);
        backend.route("GET", "/api/profiles/getwishlistproductcheck/{product_id}/", this::forProduct);
        backend.route("DELETE", "/api/profiles/removeproductwishlist/", this::removeProduct);
    }

    private List<JsonObject> wishlistsOf(int memberId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject wishlist : catalog.wishlists.values()) {
            if (wishlist.get("owner").getAsInt() == memberId) {
                found.add(0, wishlist);
            }
        }
        return found;
    }

    /** The member's wishlist of the id, or null after answering 111. */
    private JsonObject own(Backend.Call call, int memberId, int id) throws IOException {
        JsonObject wishlist = catalog.wishlists.get(id);
        if (wishlist == null || wishlist.get("owner").getAsInt() != memberId) {
            call.reply(111, "The wishlist does not exist", null);
            return null;
        }
        return wishlist;
    }

    /** The name, or null after answering 111 for an empty name or one the member already uses. */
    private String name(Backend.Call call, int memberId, int exceptId) throws IOException {
        String name = text(call.json(), "wishlist_name");
        if (name.isEmpty()) {
            call.reply(111, "Enter a wishlist name", null);
            return null;
        }
        for (JsonObject other : wishlistsOf(memberId)) {
            if (other.get("id").getAsInt() != exceptId && other.get("wishlist_name").getAsString().equalsIgnoreCase(name)) {
                call.reply(111, "You already have a wishlist with this name", null);
                return null;
            }
        }
        return name;
    }

    private JsonObject view(JsonObject wishlist, int productId) {
        JsonObject view = Catalog.copy(wishlist, "id", "wishlist_name", "is_default");
        JsonArray entries = wishlist.getAsJsonArray("entries");
        view.addProperty("product_count", entries.size());
        if (entries.size() > 0) {
            JsonObject latest = entries.get(entries.size() - 1).getAsJsonObject();
            view.add("product_image", catalog.product(latest.get("product").getAsInt()).get("product_image"));
            view.addProperty("product_create_date", Integer.parseInt(latest.get("added_date").getAsString()));
        }
        boolean checked = false;
        for (JsonElement entry : entries) {
            checked |= entry.getAsJsonObject().get("product").getAsInt() == productId;
        }
        view.addProperty("is_product", checked);
        view.addProperty("is_checked", checked);
        return view;
    }

    private void create(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            String name = name(call, memberId, -1);
            if (name == null) {
                return;
            }
            JsonObject wishlist = new JsonObject();
            wishlist.addProperty("id", store.nextId());
            wishlist.addProperty("owner", memberId);
            wishlist.addProperty("wishlist_name", name);
            wishlist.addProperty("is_default", false);
            wishlist.add("entries", new JsonArray());
            catalog.wishlists.put(wishlist.get("id").getAsInt(), wishlist);
            call.reply(200, "Wishlist created successfully", view(wishlist, -1));
        }
    }

    private void edit(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            JsonObject wishlist = own(call, memberId, Integer.parseInt(call.pathParam(0)));
            String name = wishlist == null ? null : name(call, memberId, wishlist.get("id").getAsInt());
            if (name != null) {
                wishlist.addProperty("wishlist_name", name);
                call.reply(200, "Wishlist updated successfully", view(wishlist, -1));
            }
        }
    }

    private void delete(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject wishlist = own(call, member.get("id").getAsInt(), Integer.parseInt(call.pathParam(0)));
            if (wishlist != null) {
                catalog.wishlists.remove(wishlist.get("id").getAsInt());
                call.reply(200, "Wishlist deleted successfully", view(wishlist, -1));
            }
        }
    }

    private void list(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonArray views = new JsonArray();
            for (JsonObject wishlist : wishlistsOf(member.get("id").getAsInt())) {
                views.add(view(wishlist, -1));
            }
            call.ok(views);
        }
    }

    /** The member's wishlists, checked where they hold the product; a tag no longer there is 301. */
    private void forProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int productId = Integer.parseInt(call.pathParam(0));
        synchronized (store) {
            String tagged = call.query("tagged");
            if (catalog.product(productId) == null) {
                call.reply(111, "The product does not exist", null);
                return;
            }
            if (tagged != null && !tagged.isEmpty() && catalog.tag(Integer.parseInt(tagged)) == null) {
                call.reply(301, "This tag is not available any more", null);
                return;
            }
            JsonArray views = new JsonArray();
            for (JsonObject wishlist : wishlistsOf(member.get("id").getAsInt())) {
                views.add(view(wishlist, productId));
            }
            call.ok(views);
        }
    }

    private static int idOf(JsonObject body, String key) {
        return VideosHandler.intOf(body, key, 0);
    }

    private static boolean sameOrigin(JsonObject entry, int tagged, int board) {
        return idOf(entry, "tagged") == tagged && idOf(entry, "board") == board;
    }

    private static List<Integer> ids(JsonObject body, String key) {
        List<Integer> ids = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray(key)) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /** Puts the product in the add_wishlist ones and takes it out of the remove_wishlist ones. */
    private void addProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            JsonObject product = catalog.product(idOf(body, "product"));
            if (product == null) {
                call.reply(111, "The product does not exist", null);
                return;
            }
            int tagged = idOf(body, "tagged");
            int board = idOf(body, "board");
            List<JsonObject> adds = new ArrayList<>();
            List<JsonObject> removes = new ArrayList<>();
            for (int id : ids(body, "add_wishlist")) {
                JsonObject wishlist = own(call, memberId, id);
                if (wishlist == null) {
                    return;
                }
                adds.add(wishlist);
            }
            for (int id : ids(body, "remove_wishlist")) {
                JsonObject wishlist = own(call, memberId, id);
                if (wishlist == null) {
                    return;
                }
                removes.add(wishlist);
            }
            for (JsonObject wishlist : removes) {
                JsonArray entries = wishlist.getAsJsonArray("entries");
                for (int i = entries.size() - 1; i >= 0; i--) {
                    if (idOf(entries.get(i).getAsJsonObject(), "product") == product.get("id").getAsInt()) {
                        entries.remove(i);
                    }
                }
            }
            for (JsonObject wishlist : adds) {
                boolean held = false;
                for (JsonElement entry : wishlist.getAsJsonArray("entries")) {
                    held |= idOf(entry.getAsJsonObject(), "product") == product.get("id").getAsInt() && sameOrigin(entry.getAsJsonObject(), tagged, board);
                }
                if (!held) {
                    JsonObject entry = Catalog.copy(body, "product", "video_slug", "frame_time", "copy_board");
                    entry.addProperty("tagged", tagged);
                    entry.addProperty("board", board);
                    entry.addProperty("tagged_type", tagged > 0 ? 1 : board > 0 ? 2 : 0);
                    entry.add("price", product.get("price_sale"));
                    entry.addProperty("added_date", String.valueOf(System.currentTimeMillis() / 1000));
                    wishlist.getAsJsonArray("entries").add(entry);
                }
            }
            JsonArray holding = new JsonArray();
            for (JsonObject wishlist : wishlistsOf(memberId)) {
                if (view(wishlist, product.get("id").getAsInt()).get("is_checked").getAsBoolean()) {
                    holding.add(wishlist.get("id"));
                }
            }
            JsonObject added = new JsonObject();
            added.add("add_wishlist", holding);
            call.reply(200, "Wishlist updated successfully", added);
        }
    }

    /** The wishlist's products matching the search words; sort 0 by name, otherwise latest added first. */
    private void products(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        String words = ProductsHandler.words(call, "search");
        synchronized (store) {
            JsonObject wishlist = own(call, member.get("id").getAsInt(), Integer.parseInt(call.pathParam(0)));
            if (wishlist == null) {
                return;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : wishlist.getAsJsonArray("entries")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject product = catalog.product(entry.get("product").getAsInt());
                if (!product.get("product_name").getAsString().toLowerCase(Locale.ROOT).contains(words)) {
                    continue;
                }
                JsonObject view = Catalog.copy(product, "id", "product_name", "product_image", "price_sale", "currency");
                view.add("product_wishlist_price", entry.get("price"));
                view.add("added_date", entry.get("added_date"));
                view.add("tagged_type", entry.get("tagged_type"));
                view.add("frame_time", entry.get("frame_time"));
                if (idOf(entry, "tagged") > 0) {
                    view.add("tagged", entry.get("tagged"));
                }
                JsonObject video = entry.has("video_slug") ? catalog.videoBySlug(entry.get("video_slug").getAsString()) : null;
                if (video != null) {
                    view.add("video_id", video.get("id"));
                    view.add("video_slug", video.get("slug"));
                    view.add("video_title", video.get("title"));
                }
                if (idOf(entry, "board") > 0) {
                    JsonObject board = new JsonObject();
                    board.add("id", entry.get("board"));
                    view.add("board", board);
                }
                found.add(0, view);
            }
            if ("0".equals(call.query("sort"))) {
                found.sort((a, b) -> a.get("product_name").getAsString().compareToIgnoreCase(b.get("product_name").getAsString()));
            }
            if (found.isEmpty()) {
                call.reply(111, "No products in this wishlist", null);
            } else {
                VideosHandler.answerPage(call, found, "No more products");
            }
        }
    }

    /** Takes the product of that origin (tagged, board; 0 for none) out of the wishlist. */
    private void removeProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject wishlist = own(call, member.get("id").getAsInt(), Integer.parseInt(call.query("wishlist")));
            if (wishlist == null) {
                return;
            }
            int product = Integer.parseInt(call.query("product"));
            int tagged = call.query("tagged") == null ? 0 : Integer.parseInt(call.query("tagged"));
            int board = call.query("board_id") == null ? 0 : Integer.parseInt(call.query("board_id"));
            JsonArray entries = wishlist.getAsJsonArray("entries");
            for (int i = entries.size() - 1; i >= 0; i--) {
                JsonObject entry = entries.get(i).getAsJsonObject();
                if (idOf(entry, "product") == product && sameOrigin(entry, tagged, board)) {
                    entries.remove(i);
                    call.reply(200, "Product removed from the wishlist", null);
                    return;
                }
            }
            call.reply(111, "The product is not in this wishlist", null);
        }
    }
}

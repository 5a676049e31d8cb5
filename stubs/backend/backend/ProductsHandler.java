package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ProductsApi: the product catalogue (search, filters, categories, detail) and the products tagged
 * on videos (tag, remove, like/dislike, by date). A product is tagged once per video within 6
 * seconds (303) and a frame holds one tag (302); a video that doesn't allow tagging takes tags from
 * its owner only (301).
 */
class ProductsHandler {

    static final int NEAR_SECONDS = 6;
    private final Store store;
    private final Catalog catalog;

    ProductsHandler(Backend backend) {
        store = backend.store();
        catalog = store.catalog;
        backend.route("GET", "/api/catalog/getproductfilters/", this::categories);
        backend.route("GET", "/api/catalog/getallfilters/", this::filters);
        backend.route("GET", "/api/catalog/productdetail/{product_id}/", this::detail);
        backend.route("GET", "/api/order/purchase/", this::purchaseUrl);
        backend.route("POST", "/api/videos/productlikedislike/", this::likeDislike);
        backend.route("DELETE", "/api/videos/removetagproduct/", this::removeTag);
        backend.route("GET", "/api/catalog/getallproducts/", this::search);
        backend.route("GET", "/api/videos/gettagproductsdatewise/{video_slug}/", this::tagsByDate);
        backend.route("POST", "/api/videos/tagproductvideo/", this::tag);
    }

    /** The presenters send the search words already URL-encoded once. */
    static String words(Backend.Call call, String name) {
        String value = call.query(name);
        try {
            return value == null ? "" : URLDecoder.decode(value, "UTF-8").toLowerCase(Locale.ROOT).trim();
        } catch (Exception e) {
            return value.toLowerCase(Locale.ROOT).trim();
        }
    }

    private boolean matches(JsonObject product, String words) {
        String text = (product.get("product_name").getAsString() + " "
                + product.getAsJsonObject("product_brands").get("brand_name").getAsString()).toLowerCase(Locale.ROOT);
        return text.contains(words);
    }

    private JsonObject category(int id) {
        for (JsonElement category : store.array("product_categories")) {
            if (category.getAsJsonObject().get("id").getAsInt() == id) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when the category is the given one or below it. */
    private boolean within(int categoryId, int ancestorId) {
        for (JsonObject category = category(categoryId); category != null;
             category = category.get("parent").isJsonNull() ? null : category(category.get("parent").getAsInt())) {
            if (category.get("id").getAsInt() == ancestorId) {
                return true;
            }
        }
        return false;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private static int number(Backend.Call call, String name) {
        String value = call.query(name);
        return value == null || value.isEmpty() ? -1 : Integer.parseInt(value);
    }

    /**
     * Products matching the search words, brands, categories (with their sub-categories), price
     * range (sale price), delivery (1 free, 2 paid) and stock (1 in stock, 2 sold out); sort 1 by
     * price down, 2 by name, otherwise (0 or none) by price up, as the sort screen shows with none
     * chosen.
     */
    private void search(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String words = words(call, "search");
        List<Integer> brands = ids(call.query("brands"));
        List<Integer> categories = ids(call.query("categories"));
        String start = call.query("start");
        String end = call.query("end");
        int delivery = number(call, "delivery");
        int stock = number(call, "instock");
        JsonObject member = call.member();
        int memberId = member == null ? 0 : member.get("id").getAsInt();
        synchronized (store) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : catalog.products()) {
                JsonObject product = element.getAsJsonObject();
                double price = product.get("price_sale").getAsDouble();
                boolean inCategory = categories.isEmpty();
                for (int category : categories) {
                    inCategory |= within(product.get("category").getAsInt(), category);
                }
                if (matches(product, words) && inCategory
                        && (brands.isEmpty() || brands.contains(product.getAsJsonObject("product_brands").get("id").getAsInt()))
                        && (start == null || start.isEmpty() || price >= Double.parseDouble(start))
                        && (end == null || end.isEmpty() || price <= Double.parseDouble(end))
                        && (delivery <= 0 || product.get("delivery").getAsInt() == delivery)
                        && (stock <= 0 || product.get("in_stock").getAsBoolean() == (stock == 1))) {
                    found.add(product);
                }
            }
            Comparator<JsonObject> order;
            switch (number(call, "sort")) {
                case 1:
                    order = Comparator.comparingDouble(p -> -p.get("price_sale").getAsDouble());
                    break;
                case 2:
                    order = Comparator.comparing(p -> p.get("product_name").getAsString().toLowerCase(Locale.ROOT));
                    break;
                default:
                    order = Comparator.comparingDouble(p -> p.get("price_sale").getAsDouble());
            }
            found.sort(order);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject product : found) {
                views.add(catalog.productView(product, memberId));
            }
            if (views.isEmpty() && VideosHandler.page(call) == 1) {
                call.reply(111, "No products found", null);
            } else {
                VideosHandler.answerPage(call, views, "No more products");
            }
        }
    }

    private static JsonObject filter(String name, int type, JsonArray values) {
        JsonObject filter = new JsonObject();
        filter.addProperty("filter_name", name);
        filter.addProperty("filter_slug", name);
        filter.addProperty("filter_type", type);
        filter.add("values", values);
        return filter;
    }

    private static JsonObject value(int id, String label, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("label", label);
        item.addProperty("value", value);
        item.addProperty("is_selected", false);
        return item;
    }

    /** The filters for the products matching the search words: top categories, their brands, prices, delivery, stock. */
    private void filters(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String words = words(call, "search_term");
        synchronized (store) {
            Map<Integer, JsonObject> brands = new LinkedHashMap<>();
            for (JsonElement element : catalog.products()) {
                if (matches(element.getAsJsonObject(), words)) {
                    JsonObject brand = element.getAsJsonObject().getAsJsonObject("product_brands").deepCopy();
                    brand.addProperty("name", brand.get("brand_name").getAsString());
                    brand.addProperty("is_selected", false);
                    brands.put(brand.get("id").getAsInt(), brand);
                }
            }
            JsonArray brandValues = new JsonArray();
            brands.values().forEach(brandValues::add);
            String symbol = store.defaultCountry().get("currency_symbol").getAsString();
            JsonArray prices = new JsonArray();
            int[][] ranges = {{0, 50}, {50, 150}, {150, 1000}};
            for (int i = 0; i < ranges.length; i++) {
                JsonObject price = value(i + 1, symbol + ranges[i][0] + " - " + symbol + ranges[i][1], null);
                price.addProperty("start", String.valueOf(ranges[i][0]));
                price.addProperty("end", String.valueOf(ranges[i][1]));
                prices.add(price);
            }
            JsonArray delivery = new JsonArray();
            delivery.add(value(1, "Free delivery", "Free delivery"));
            delivery.add(value(2, "Paid delivery", "Paid delivery"));
            JsonArray stock = new JsonArray();
            stock.add(value(1, "In stock", "In stock"));
            stock.add(value(2, "Sold out", "Sold out"));
            JsonArray filters = new JsonArray();
            filters.add(filter("Category", 1, categoryValues(null, words)));
            filters.add(filter("Brand", 2, brandValues));
            filters.add(filter("Price", 1, prices));
            filters.add(filter("Delivery", 1, delivery));
            filters.add(filter("Stock", 1, stock));
            call.ok(filters);
        }
    }

    /** The categories under the parent (by cat_code; none for the top) that hold matching products. */
    private JsonArray categoryValues(Integer parentCode, String words) {
        JsonArray values = new JsonArray();
        for (JsonElement element : store.array("product_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject parent = category.get("parent").isJsonNull() ? null : category(category.get("parent").getAsInt());
            Integer code = parent == null ? null : parent.get("cat_code").getAsInt();
            if (code == null ? parentCode != null : !code.equals(parentCode)) {
                continue;
            }
            boolean holds = false;
            for (JsonElement product : catalog.products()) {
                holds |= matches(product.getAsJsonObject(), words)
                        && within(product.getAsJsonObject().get("category").getAsInt(), category.get("id").getAsInt());
            }
            if (holds) {
                JsonObject value = category.deepCopy();
                int children = 0;
                for (JsonElement other : store.array("product_categories")) {
                    JsonElement otherParent = other.getAsJsonObject().get("parent");
                    children += !otherParent.isJsonNull() && otherParent.getAsInt() == category.get("id").getAsInt() ? 1 : 0;
                }
                value.addProperty("sub_category_count", children);
                value.addProperty("is_selected", false);
                values.add(value);
            }
        }
        return values;
    }

    private void categories(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String parent = call.query("parent_cat_code");
        synchronized (store) {
            JsonArray values = categoryValues(parent == null || parent.isEmpty() ? null : Integer.valueOf(parent), words(call, "search_term"));
            if (values.size() == 0) {
                call.reply(111, "No categories found", null);
            } else {
                call.ok(values);
            }
        }
    }

    /** The product; asked for a tag (video_slug and frame_time) that no longer exists, 301. */
    private void detail(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject member = call.member();
        int memberId = member == null ? 0 : member.get("id").getAsInt();
        synchronized (store) {
            JsonObject product = catalog.product(Integer.parseInt(call.pathParam(0)));
            if (product == null) {
                call.reply(111, "The product does not exist", null);
                return;
            }
            JsonObject tag = null;
            String slug = call.query("video_slug");
            if (slug != null && !slug.isEmpty() && call.query("frame_time") != null) {
                JsonObject video = catalog.videoBySlug(slug);
                for (JsonObject candidate : video == null ? new ArrayList<JsonObject>() : catalog.tagsOf(video.get("id").getAsInt())) {
                    if (candidate.get("product_id").getAsInt() == product.get("id").getAsInt()
                            && candidate.get("frame_time").getAsInt() == number(call, "frame_time")) {
                        tag = candidate;
                    }
                }
                if (tag == null) {
                    call.reply(301, "This tag is not available any more", null);
                    return;
                }
            }
            JsonObject brand = product.getAsJsonObject("product_brands");
            JsonObject detail = Catalog.copy(product, "id", "product_name", "price_consumer", "price_sale", "currency");
            detail.add("country", store.defaultCountry().get("id"));
            detail.add("proudct_code", product.get("product_code"));
            detail.add("brand_code", brand.get("brand_code"));
            detail.add("brand_name", brand.get("brand_name"));
            detail.addProperty("slug", Catalog.slug(product.get("product_name").getAsString(), product.get("id").getAsInt()));
            detail.addProperty("is_active", true);
            int boardCount = 0;
            for (JsonObject board : member == null ? new ArrayList<JsonObject>() : store.boards.boardsOf(memberId)) {
                boardCount += store.boards.holds(board.get("id").getAsInt(), 3, product.get("id").getAsInt()) ? 1 : 0;
            }
            detail.addProperty("board_count", boardCount);
            detail.addProperty("product_web_view", true);
            detail.addProperty("product_mobile_view", true);
            detail.addProperty("qty_soldout", !product.get("in_stock").getAsBoolean());
            detail.addProperty("qty_unlimited", product.get("in_stock").getAsBoolean());
            detail.addProperty("delivery_free", product.get("delivery").getAsInt() == 1);
            detail.addProperty("is_wishlist", catalog.wishlistsHolding(product.get("id").getAsInt(), memberId) > 0);
            if (tag != null) {
                detail.add("tagged", tag.get("id"));
                detail.add("tagged_time", tag.get("frame_time"));
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", 1);
            image.add("image", product.get("product_image"));
            image.add("image_url", product.get("product_image"));
            JsonArray images = new JsonArray();
            images.add(image);
            detail.add("product_images", images);
            call.ok(detail);
        }
    }

    /**
     * The shop's page of the product (by the slug the detail gave), carrying the buyer and the tag or
     * board it was reached through, so the shop's sale report names them.
     */
    private void purchaseUrl(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject product = null;
            for (JsonElement candidate : catalog.products()) {
                JsonObject p = candidate.getAsJsonObject();
                if (Catalog.slug(p.get("product_name").getAsString(), p.get("id").getAsInt()).equals(call.query("product_slug"))) {
                    product = p;
                }
            }
            String tagId = call.query("product_tag_id");
            JsonObject tag = tagId == null || tagId.isEmpty() ? null : catalog.tag(Integer.parseInt(tagId));
            if (product == null) {
                call.reply(111, "The product does not exist", null);
            } else if (tagId != null && !tagId.isEmpty() && (tag == null || tag.get("product_id").getAsInt() != product.get("id").getAsInt())) {
                call.reply(111, "This tag is not available any more", null);
            } else {
                StringBuilder url = new StringBuilder(product.get("shop_url").getAsString());
                char sep = '?';
                for (String[] param : new String[][]{{"buyer", call.query("username")}, {"tag", tagId},
                        {"board", call.query("board_id")}, {"copy_board", call.query("copy_board_id")}}) {
                    if (param[1] != null && !param[1].isEmpty() && !param[1].equals("-1")) {
                        url.append(sep).append(param[0]).append('=').append(java.net.URLEncoder.encode(param[1], "UTF-8"));
                        sep = '&';
                    }
                }
                call.ok(url.toString());
            }
        }
    }

    private void tag(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            JsonObject video = catalog.video(VideosHandler.intOf(body, "video", -1));
            JsonObject product = catalog.product(VideosHandler.intOf(body, "product", -1));
            int frame = VideosHandler.intOf(body, "frame_time", 0);
            if (video == null || product == null) {
                call.reply(111, video == null ? "The video does not exist" : "The product does not exist", null);
                return;
            }
            if (!video.get("allow_tagging").getAsBoolean() && video.get("owner").getAsInt() != memberId) {
                call.reply(301, "The owner doesn't allow tagging on this video", null);
                return;
            }
            for (JsonObject other : catalog.tagsOf(video.get("id").getAsInt())) {
                if (other.get("product_id").getAsInt() == product.get("id").getAsInt()
                        && Math.abs(other.get("frame_time").getAsInt() - frame) < NEAR_SECONDS) {
                    call.reply(303, "This product is already tagged near this time; select some other product", null);
                    return;
                }
                if (other.get("frame_time").getAsInt() == frame) {
                    call.reply(302, "This frame is already tagged; select some other frame", null);
                    return;
                }
            }
            JsonObject tag = catalog.addTag(video.get("id").getAsInt(), product.get("id").getAsInt(), frame, memberId);
            store.feeds.record(memberId, 5, -1, video.get("id").getAsInt(), product.get("id").getAsInt(), frame);
            call.ok(catalog.tagView(tag, memberId));
        }
    }

    /** The tagger or the video's owner removes a tag. */
    private void removeTag(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            JsonObject video = catalog.video(number(call, "video"));
            JsonObject found = null;
            for (JsonObject tag : video == null ? new ArrayList<JsonObject>() : catalog.tagsOf(video.get("id").getAsInt())) {
                if (tag.get("product_id").getAsInt() == number(call, "product") && tag.get("frame_time").getAsInt() == number(call, "frame_time")) {
                    found = tag;
                }
            }
            if (found == null) {
                call.reply(111, "The tagged product does not exist", null);
            } else if (found.get("owner").getAsInt() != memberId && video.get("owner").getAsInt() != memberId) {
                call.reply(111, "Only the tagger or the video owner can remove this tag", null);
            } else {
                catalog.tags.remove(found);
                call.reply(200, "Tagged product removed successfully", null);
            }
        }
    }

    /** like 1 is a thumbs up, 0 a thumbs down; status 1 sets it (replacing the other), 0 clears it. */
    private void likeDislike(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        int memberId = member.get("id").getAsInt();
        synchronized (store) {
            JsonObject tag = catalog.tag(VideosHandler.intOf(body, "tagged", -1));
            if (tag == null || catalog.video(tag.get("video_id").getAsInt()) == null) {
                call.reply(301, "This tag is not available any more", null);
                return;
            }
            boolean like = VideosHandler.intOf(body, "like", 1) == 1;
            Catalog.remove(tag.getAsJsonArray("likes"), memberId);
            Catalog.remove(tag.getAsJsonArray("dislikes"), memberId);
            if (VideosHandler.intOf(body, "status", 1) == 1) {
                tag.getAsJsonArray(like ? "likes" : "dislikes").add(memberId);
                store.began("vote " + tag.get("id").getAsInt() + " " + memberId);
            }
            call.reply(200, "Success", null);
        }
    }

    /** The video's tagged products grouped by the day they were tagged, latest day first. */
    private void tagsByDate(Backend.Call call) throws IOException {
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
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> tags = catalog.tagsOf(video.get("id").getAsInt());
            tags.sort((a, b) -> b.get("create_date").getAsString().compareTo(a.get("create_date").getAsString()));
            for (JsonObject tag : tags) {
                days.computeIfAbsent(tag.get("create_date").getAsString().substring(0, 10), d -> new JsonArray())
                        .add(catalog.tagView(tag, memberId));
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("date", day.getKey());
                group.add("products", day.getValue());
                groups.add(group);
            }
            call.ok(groups);
        }
    }
}

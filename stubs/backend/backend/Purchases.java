package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The sales the shop reported: who bought which product, when, and through which member's video.
 * The video's owner earns COMMISSION_RATE of the price; a month's commissions are paid out once it
 * is over. Purchases, earnings and commission items are read from these records.
 */
class Purchases {

    static final double COMMISSION_RATE = 0.1;
    static final String CURRENCY = "&#x24;";
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    final List<JsonObject> records = new ArrayList<>();

    JsonObject record(int id, JsonObject buyer, JsonObject product, JsonObject video, long time) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", id);
        purchase.add("buyer_id", buyer.get("id"));
        purchase.add("product", product.deepCopy());
        if (video != null) {
            purchase.add("video", video.deepCopy());
        }
        double price = product.get("price").getAsDouble();
        purchase.addProperty("price", price);
        purchase.addProperty("commission", video == null ? 0 : Math.round(price * COMMISSION_RATE * 100) / 100.0);
        purchase.addProperty("time", time);
        records.add(purchase);
        return purchase;
    }

    /** The buyer's purchases as the app's UserPurchasesResponse reads them. */
    List<JsonObject> boughtBy(int buyerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject purchase : records) {
            if (purchase.get("buyer_id").getAsInt() == buyerId) {
                JsonObject product = purchase.getAsJsonObject("product");
                JsonObject row = new JsonObject();
                row.add("id", product.get("id"));
                row.add("product_title", product.get("product_name"));
                row.add("product_brand", product.get("brand_name"));
                row.add("product_thumbnail", product.get("image"));
                row.add("actual_price", purchase.get("price"));
                row.addProperty("currency", CURRENCY);
                row.addProperty("create_date", purchase.get("time").getAsString());
                if (purchase.has("video")) {
                    JsonObject video = purchase.getAsJsonObject("video");
                    row.add("video_id", video.get("id"));
                    row.add("video_slug", video.get("slug"));
                    row.add("video_title", video.get("title"));
                    row.add("frame_time", video.get("frame_time"));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** Sales through the member's videos from the time (seconds) on and before the other. */
    List<JsonObject> earnedBy(int memberId, long from, long until) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject purchase : records) {
            long time = purchase.get("time").getAsLong();
            if (purchase.has("video") && purchase.getAsJsonObject("video").get("owner_id").getAsInt() == memberId
                    && time >= from && time < until) {
                list.add(purchase);
            }
        }
        return list;
    }

    /** One year's commissions of the member by month, as the app's EarningData reads them. */
    JsonObject graph(int memberId, int year) {
        JsonArray data = new JsonArray();
        double total = 0;
        double received = 0;
        long now = System.currentTimeMillis() / 1000;
        for (int month = 1; month <= 12; month++) {
            double sum = 0;
            for (JsonObject purchase : earnedBy(memberId, start(year, month), start(year, month + 1))) {
                sum += purchase.get("commission").getAsDouble();
            }
            JsonObject item = new JsonObject();
            item.addProperty("label", MONTHS[month - 1]);
            item.addProperty("value", sum);
            data.add(item);
            total += sum;
            received += start(year, month + 1) <= now ? sum : 0;
        }
        JsonObject graph = new JsonObject();
        graph.addProperty("currency", CURRENCY);
        graph.addProperty("total_earnings", total);
        graph.addProperty("total_recieved_commission", received);
        graph.add("data", data);
        return graph;
    }

    /** A sale through the member's video as the app's EarnedProduct reads it, with the board of the video when the catalogue holds it. */
    static JsonObject earnedProduct(Store store, JsonObject purchase) {
        JsonObject product = purchase.getAsJsonObject("product");
        JsonObject video = purchase.getAsJsonObject("video");
        JsonObject buyer = store.members.get(purchase.get("buyer_id").getAsInt());
        JsonObject owner = store.members.get(video.get("owner_id").getAsInt());
        JsonObject item = new JsonObject();
        item.add("id", purchase.get("id"));
        JsonObject sold = new JsonObject();
        sold.add("id", product.get("id"));
        sold.add("product_name", product.get("product_name"));
        sold.add("image", product.get("image"));
        item.add("product", sold);
        item.add("purchase_price", purchase.get("price"));
        item.add("commission", purchase.get("commission"));
        item.addProperty("currency", CURRENCY);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        item.addProperty("purchase_date", format.format(new Date(purchase.get("time").getAsLong() * 1000)));
        item.add("purchased_by", buyer.get("username"));
        item.addProperty("purchase_by_is_staff", buyer.has("is_staff") && buyer.get("is_staff").getAsBoolean());
        JsonObject tag = new JsonObject();
        tag.add("id", purchase.get("id"));
        tag.add("frame_time", video.get("frame_time"));
        JsonObject user = new JsonObject();
        user.add("id", owner.get("id"));
        user.add("username", owner.get("username"));
        user.addProperty("is_staff", owner.has("is_staff") && owner.get("is_staff").getAsBoolean());
        tag.add("user", user);
        JsonObject tagged = new JsonObject();
        for (String name : new String[]{"id", "slug", "title"}) {
            tagged.add(name, video.get(name));
        }
        tag.add("video", tagged);
        item.add("tag", tag);
        JsonObject listed = store.catalog.videos.get(video.get("id").getAsInt());
        if (listed != null) {
            item.add("board", store.catalog.board(listed));
        }
        return item;
    }

    /** The first second (UTC) of the month; month 13 is January of the next year. */
    static long start(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTimeInMillis() / 1000;
    }
}

/*
 * Builds JSON records shaped like the outside shop's products and videos, and gives the
 * epoch-second start of a UTC day. The builders are static and share no state. A video copies its
 * owner's id element from the owner object passed in, so the owner must already carry an "id".
 */
package com.pridabex.views.home.myprofile;

import com.google.gson.JsonObject;

/** Products and videos as the outside shop reports them with a sale (Store.recordPurchase). */
public final class Shop {

    private Shop() {
    }

    public static JsonObject product(int id, String name, String brand, double price) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("product_name", name);
        product.addProperty("brand_name", brand);
        product.addProperty("image", "");
        product.addProperty("price", price);
        return product;
    }

    /** A video of the owner that the product was tagged in. */
    public static JsonObject video(JsonObject owner, int id, String title) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        // The slug is the title lowercased with spaces swapped for hyphens, so "Desk Tour" becomes
        // "desk-tour"; other characters pass through unchanged.
        video.addProperty("slug", title.toLowerCase().replace(' ', '-'));
        video.addProperty("title", title);
        video.addProperty("frame_time", 12);
        video.add("owner_id", owner.get("id"));
        return video;
    }

    /** Seconds since the epoch of a UTC day. */
    public static long day(int year, int month, int day) {
        // Taken at midnight at offset UTC, so the result does not depend on the JVM's default time
        // zone.
        return java.time.LocalDate.of(year, month, day).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
    }
}

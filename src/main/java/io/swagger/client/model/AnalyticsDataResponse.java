/*
 * Holds seven whole-number totals read from JSON keys such as total_video_views, total_thumbs_up
 * and total_purchases, each in its own boxed Integer. Gson fills each field by its @SerializedName
 * key and leaves it null when the key is missing or null. No field is derived from another: the
 * class does not combine thumbs up and thumbs down or compare any total against another. toString
 * lists the seven fields in declaration order, one per line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AnalyticsDataResponse
 */

@ApiModel(description = "")
public class AnalyticsDataResponse implements Serializable {

    /**
     * Integer caps each total at 2147483647, whereas BlogAnalytics uses Long for its counts, so a
     * larger value fits there but not in these fields.
     */
    @SerializedName("total_video_views")
    private Integer totalVideoViews = null;

    /**
     * Thumbs up and thumbs down are two separate fields, totalThumbsUp here and totalThumbsDown
     * declared last, and nothing combines them into a net figure.
     */
    @SerializedName("total_thumbs_up")
    private Integer totalThumbsUp = null;

    @SerializedName("total_tags")
    private Integer totalTags = null;

    @SerializedName("total_purchases")
    private Integer totalPurchases = null;

    @SerializedName("total_videos")
    private Integer totalVideos = null;

    @SerializedName("total_saved_products")
    private Integer totalSavedProducts = null;

    /**
     * Declared after totalSavedProducts, so it prints last in toString even though it pairs with
     * totalThumbsUp.
     */
    @SerializedName("total_thumbs_down")
    private Integer totalThumbsDown = null;

    /**
     * total_video_views.
     * @return totalVideoViews
     **/
    @ApiModelProperty("total_video_views.")
    public Integer getTotalVideoViews() {
        return totalVideoViews;
    }

    public void setTotalVideoViews(Integer totalVideoViews) {
        this.totalVideoViews = totalVideoViews;
    }

    /**
     * total_thumbs_up.
     * @return totalThumbsUp
     **/
    @ApiModelProperty("total_thumbs_up.")
    public Integer getTotalThumbsUp() {
        return totalThumbsUp;
    }

    public void setTotalThumbsUp(Integer totalThumbsUp) {
        this.totalThumbsUp = totalThumbsUp;
    }

    /**
     * total_tags.
     * @return totalTags
     **/
    @ApiModelProperty("total_tags.")
    public Integer getTotalTags() {
        return totalTags;
    }

    public void setTotalTags(Integer totalTags) {
        this.totalTags = totalTags;
    }

    /**
     * total_purchases.
     * @return totalPurchases
     **/
    @ApiModelProperty("total_purchases.")
    public Integer getTotalPurchases() {
        return totalPurchases;
    }

    public void setTotalPurchases(Integer totalPurchases) {
        this.totalPurchases = totalPurchases;
    }

    /**
     * total_videos.
     * @return totalVideos
     **/
    @ApiModelProperty("total_videos.")
    public Integer getTotalVideos() {
        return totalVideos;
    }

    public void setTotalVideos(Integer totalVideos) {
        this.totalVideos = totalVideos;
    }

    /**
     * total_saved_products.
     * @return totalSavedProducts
     **/
    @ApiModelProperty("total_saved_products.")
    public Integer getTotalSavedProducts() {
        return totalSavedProducts;
    }

    public void setTotalSavedProducts(Integer totalSavedProducts) {
        this.totalSavedProducts = totalSavedProducts;
    }

    /**
     * total_thumbs_down.
     * @return totalThumbsDown
     **/
    @ApiModelProperty("total_thumbs_down.")
    public Integer getTotalThumbsDown() {
        return totalThumbsDown;
    }

    public void setTotalThumbsDown(Integer totalThumbsDown) {
        this.totalThumbsDown = totalThumbsDown;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AnalyticsDataResponse {\n");

        // A total that was never set prints as null rather than 0, which keeps a missing count
        // visible in log output.
        sb.append("totalVideoViews: ").append(totalVideoViews).append("\n");
        sb.append("totalThumbsUp: ").append(totalThumbsUp).append("\n");
        sb.append("totalTags: ").append(totalTags).append("\n");
        sb.append("totalPurchases: ").append(totalPurchases).append("\n");
        sb.append("totalVideos: ").append(totalVideos).append("\n");
        sb.append("totalSavedProducts: ").append(totalSavedProducts).append("\n");
        sb.append("totalThumbsDown: ").append(totalThumbsDown).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

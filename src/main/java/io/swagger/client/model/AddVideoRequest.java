/*
 * Gathers the fields that describe one video: title, url, description, two thumbnail strings, a
 * board id, a duration, a tagging flag and a list of AddVideoPoduct entries. Gson maps each field
 * to the JSON key in its @SerializedName, so hdThumbnail travels as hd_thumbnail and
 * taggedProducts as tagged_products. The class only stores values. It checks no url format, no
 * duration range and no link between allowTagging and the tagged list. Setters keep references as
 * given, and toString nests each tagged product's own output.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * AddVideoRequest
 */

@ApiModel(description = "")
public class AddVideoRequest implements Serializable {

    @SerializedName("title")
    private String title = null;

    /**
     * Kept as a plain String; it is not parsed or validated here.
     */
    @SerializedName("url")
    private String url = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("thumbnail")
    private String thumbnail = null;

    /**
     * Held apart from thumbnail, so either may be set without the other.
     */
    @SerializedName("hd_thumbnail")
    private String hdThumbnail = null;

    @SerializedName("board")
    private Integer board = null;

    /**
     * No unit is fixed for this duration in this class. Null means the value is absent, and
     * unboxing it would throw NullPointerException.
     */
    @SerializedName("duration")
    private Integer duration = null;

    /**
     * Boxed Boolean, so null, true and false are three distinct states. This class does not tie
     * the flag to whether taggedProducts is empty.
     */
    @SerializedName("allow_tagging")
    private Boolean allowTagging = null;

    /**
     * Each element is built from a nested JSON object under tagged_products, which supplies its
     * product_id and frame_time. The list reference is shared with callers, not copied.
     */
    @SerializedName("tagged_products")
    private List<AddVideoPoduct> taggedProducts = null;

    /**
     * title of video.
     * @return title
     **/
    @ApiModelProperty("title of video.")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * url of video.
     * @return url
     **/
    @ApiModelProperty("url of video.")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * description of video.
     * @return description
     **/
    @ApiModelProperty("description of video.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * thumbnail of video.
     * @return thumbnail
     **/
    @ApiModelProperty("thumbnail of video.")
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * hd thumbnail of video.
     * @return hdThumbnail
     **/
    @ApiModelProperty("hd thumbnail of video.")
    public String getHdThumbnail() {
        return hdThumbnail;
    }

    public void setHdThumbnail(String hdThumbnail) {
        this.hdThumbnail = hdThumbnail;
    }

    /**
     * board of video.
     * @return board
     **/
    @ApiModelProperty("board of video.")
    public Integer getBoard() {
        return board;
    }

    public void setBoard(Integer board) {
        this.board = board;
    }

    /**
     * duration.
     * @return duration
     **/
    @ApiModelProperty("duration.")
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * allow_tagging.
     * @return allowTagging
     **/
    @ApiModelProperty("allow_tagging.")
    public Boolean getAllowTagging() {
        return allowTagging;
    }

    public void setAllowTagging(Boolean allowTagging) {
        this.allowTagging = allowTagging;
    }

    /**
     * Get taggedProducts
     * @return taggedProducts
     **/
    @ApiModelProperty("")
    public List<AddVideoPoduct> getTaggedProducts() {
        return taggedProducts;
    }

    public void setTaggedProducts(List<AddVideoPoduct> taggedProducts) {
        this.taggedProducts = taggedProducts;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddVideoRequest {\n");

        sb.append("title: ").append(title).append("\n");
        sb.append("url: ").append(url).append("\n");
        sb.append("description: ").append(description).append("\n");
        sb.append("thumbnail: ").append(thumbnail).append("\n");
        sb.append("hdThumbnail: ").append(hdThumbnail).append("\n");
        sb.append("board: ").append(board).append("\n");
        sb.append("duration: ").append(duration).append("\n");
        sb.append("allowTagging: ").append(allowTagging).append("\n");
        // Appends the list's toString, which calls AddVideoPoduct.toString for each element, so
        // the output spans several lines per tagged product.
        sb.append("taggedProducts: ").append(taggedProducts).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

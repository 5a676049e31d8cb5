/*
 * Groups five analytics sections, one each for product, profile, video, blog and board, under the
 * capitalised JSON keys Product, Profile, Video, Blog and Board. Gson builds each nested object
 * from its key and leaves the field null when that section is absent. toString hands each field to
 * that object's own toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AnalyticsResponse
 */

@ApiModel(description = "")
public class AnalyticsResponse implements Serializable {

    /**
     * Gson matches the capitalised key Product exactly, so a lowercase product key in the payload
     * would not fill this field.
     */
    @SerializedName("Product")
    private ProductAnalytics product = null;

    @SerializedName("Profile")
    private ProfileAnalytics profile = null;

    @SerializedName("Video")
    private VideoAnalytics video = null;

    @SerializedName("Blog")
    private BlogAnalytics blog = null;

    /**
     * Null when the Board section is missing, so callers need a null check before reading from
     * getBoard.
     */
    @SerializedName("Board")
    private BoardAnalytics board = null;

    /**
     * Get product
     * @return product
     **/
    @ApiModelProperty("")
    public ProductAnalytics getProduct() {
        return product;
    }

    public void setProduct(ProductAnalytics product) {
        this.product = product;
    }

    /**
     * Get profile
     * @return profile
     **/
    @ApiModelProperty("")
    public ProfileAnalytics getProfile() {
        return profile;
    }

    public void setProfile(ProfileAnalytics profile) {
        this.profile = profile;
    }

    /**
     * Get video
     * @return video
     **/
    @ApiModelProperty("")
    public VideoAnalytics getVideo() {
        return video;
    }

    public void setVideo(VideoAnalytics video) {
        this.video = video;
    }

    /**
     * Get blog
     * @return blog
     **/
    @ApiModelProperty("")
    public BlogAnalytics getBlog() {
        return blog;
    }

    public void setBlog(BlogAnalytics blog) {
        this.blog = blog;
    }

    /**
     * Get board
     * @return board
     **/
    @ApiModelProperty("")
    public BoardAnalytics getBoard() {
        return board;
    }

    public void setBoard(BoardAnalytics board) {
        this.board = board;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AnalyticsResponse {\n");

        sb.append("product: ").append(product).append("\n");
        sb.append("profile: ").append(profile).append("\n");
        sb.append("video: ").append(video).append("\n");
        // BlogAnalytics.toString adds its own block here, so blog: is followed by class
        // BlogAnalytics { and three count lines; an absent section prints blog: null instead.
        sb.append("blog: ").append(blog).append("\n");
        sb.append("board: ").append(board).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

/*
 * Holds three Long totals for blogs under total_blog_comments, total_blog_likes and total_blogs,
 * and it is the type AnalyticsResponse reads from its Blog key. Gson fills each field by its key
 * and leaves absent ones null, and no field is computed from another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BlogAnalytics
 */

@ApiModel(description = "")
public class BlogAnalytics implements Serializable {

    /**
     * Long rather than the Integer used in AnalyticsDataResponse, so counts past 2147483647 still
     * fit.
     */
    @SerializedName("total_blog_comments")
    private Long totalBlogComments = null;

    @SerializedName("total_blog_likes")
    private Long totalBlogLikes = null;

    @SerializedName("total_blogs")
    private Long totalBlogs = null;

    /**
     * total blog comments
     * @return totalBlogComments
     **/
    @ApiModelProperty("total blog comments")
    public Long getTotalBlogComments() {
        return totalBlogComments;
    }

    public void setTotalBlogComments(Long totalBlogComments) {
        this.totalBlogComments = totalBlogComments;
    }

    /**
     * total blog likes.
     * @return totalBlogLikes
     **/
    @ApiModelProperty("total blog likes.")
    public Long getTotalBlogLikes() {
        return totalBlogLikes;
    }

    public void setTotalBlogLikes(Long totalBlogLikes) {
        this.totalBlogLikes = totalBlogLikes;
    }

    /**
     * total blogs.
     * @return totalBlogs
     **/
    @ApiModelProperty("total blogs.")
    public Long getTotalBlogs() {
        return totalBlogs;
    }

    public void setTotalBlogs(Long totalBlogs) {
        this.totalBlogs = totalBlogs;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BlogAnalytics {\n");

        // Printed in declaration order. With comments 4, likes unset and blogs 2, the lines read
        // totalBlogComments: 4, totalBlogLikes: null, totalBlogs: 2.
        sb.append("totalBlogComments: ").append(totalBlogComments).append("\n");
        sb.append("totalBlogLikes: ").append(totalBlogLikes).append("\n");
        sb.append("totalBlogs: ").append(totalBlogs).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

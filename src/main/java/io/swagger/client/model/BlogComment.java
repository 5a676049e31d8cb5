/*
 * Represents one comment record with its own id, the comment text, a blog id, a creation date
 * string and an Owner for the commenter. Gson maps each field to its JSON key and builds an Owner
 * from the comment_by object. BlogCommentList holds these records in its results list. toString
 * prints each field, including the Owner through its own toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BlogComment
 */

@ApiModel(description = "")
public class BlogComment implements Serializable {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("comment")
    private String comment = null;

    /**
     * Held apart from id under its own key blog_id; the two are independent values.
     */
    @SerializedName("blog_id")
    private Integer blogId = null;

    /**
     * Kept as the raw string from create_date, with no date format parsed or checked here.
     */
    @SerializedName("create_date")
    private String createDate = null;

    /**
     * Nested object under comment_by; null when the key is absent, so calls on getCommentBy need a
     * null check.
     */
    @SerializedName("comment_by")
    private Owner commentBy = null;

    /**
     * id of blog.
     * @return id
     **/
    @ApiModelProperty("id of blog.")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * comment of blog.
     * @return comment
     **/
    @ApiModelProperty("comment of blog.")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * id of the commented blog.
     * @return blogId
     **/
    @ApiModelProperty("total likes of blog.")
    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    /**
     * create_date.
     * @return createDate
     **/
    @ApiModelProperty("create_date.")
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Get commentBy
     * @return commentBy
     **/
    @ApiModelProperty("")
    public Owner getCommentBy() {
        return commentBy;
    }

    public void setCommentBy(Owner commentBy) {
        this.commentBy = commentBy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BlogComment {\n");

        sb.append("id: ").append(id).append("\n");
        sb.append("comment: ").append(comment).append("\n");
        sb.append("blogId: ").append(blogId).append("\n");
        sb.append("createDate: ").append(createDate).append("\n");
        sb.append("commentBy: ").append(commentBy).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

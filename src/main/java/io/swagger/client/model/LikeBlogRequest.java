/*
 * Request body naming a blog by id and saying whether it is liked, with Gson binding the fields to
 * blog_id and is_like.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class LikeBlogRequest implements Serializable
{
  @SerializedName("blog_id")
  private Integer blogId = null;
  /**
   * A boxed Boolean, so it has three states: true, false, or null when never set.
   */
  @SerializedName("is_like")
  private Boolean isLike = null;

   /**
   * id of blog.
   * @return blogId
  **/
  @ApiModelProperty(value = "id of blog.")
  public Integer getBlogId() {
    return blogId;
  }
  public void setBlogId(Integer blogId) {
    this.blogId = blogId;
  }

   /**
   * like status of blog.
   * @return isLike
  **/
  @ApiModelProperty(value = "like status of blog.")
  public Boolean getIsLike() {
    return isLike;
  }
  public void setIsLike(Boolean isLike) {
    this.isLike = isLike;
  }


  /**
   * Prints one line per field, and an unset field shows as null, for example "isLike: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LikeBlogRequest {\n");

    sb.append("blogId: ").append(blogId).append("\n");
    sb.append("isLike: ").append(isLike).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

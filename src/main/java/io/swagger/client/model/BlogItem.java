/*
 * Holds one blog entry as Gson reads it, binding snake_case keys such as blog_slug and cover_image
 * to camelCase fields and the nested owner object to an Owner instance. Every field starts null
 * and stays so when its key is missing. The class stores and returns values without parsing or
 * checking any of them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One blog in the blog search results.
 */
@ApiModel(description = "")
public class BlogItem implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("blog_slug")
  private String blogSlug = null;
  @SerializedName("description")
  private String description = null;
  @SerializedName("cover_image")
  private String coverImage = null;
  /**
   * The create date is kept as the raw JSON string; nothing here parses it into a date type, so
   * any format handling falls to the caller.
   */
  @SerializedName("create_date")
  private String createDate = null;
  @SerializedName("owner")
  private Owner owner = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("title.")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("blog slug.")
  public String getBlogSlug() {
    return blogSlug;
  }
  public void setBlogSlug(String blogSlug) {
    this.blogSlug = blogSlug;
  }

  @ApiModelProperty("description.")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }

  @ApiModelProperty("cover image.")
  public String getCoverImage() {
    return coverImage;
  }
  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }

  @ApiModelProperty("create date.")
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  @ApiModelProperty("owner.")
  public Owner getOwner() {
    return owner;
  }
  public void setOwner(Owner owner) {
    this.owner = owner;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BlogItem {\n");
    
    // Labels use the field names rather than the JSON keys.
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("blogSlug: ").append(blogSlug).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("coverImage: ").append(coverImage).append("\n");
    sb.append("createDate: ").append(createDate).append("\n");
    // The nested owner is appended through String.valueOf, so its own toString text appears
    // inline, or null when it is absent.
    sb.append("owner: ").append(owner).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

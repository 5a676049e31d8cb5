/*
 * Describes one video entry that Gson reads from JSON: an Integer id, the title, slug and
 * thumbnail as Strings, and an Integer under tagged_products. TaggedVideos holds a list of these
 * under its videos key. The setters store values unchecked and toString prints each field on its
 * own line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One video in a group of tagged videos.
 */
@ApiModel(description = "")
public class TaggedVideoValue implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("slug")
  private String slug = null;
  /**
   * Kept as raw text; nothing here checks that it is a reachable link or path.
   */
  @SerializedName("thumbnail")
  private String thumbnail = null;
  /**
   * Despite the plural name, Gson reads this as a single Integer, so a JSON array here makes
   * deserialization fail.
   */
  @SerializedName("tagged_products")
  private Integer taggedProducts = null;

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

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @ApiModelProperty("tagged products.")
  public Integer getTaggedProducts() {
    return taggedProducts;
  }
  public void setTaggedProducts(Integer taggedProducts) {
    this.taggedProducts = taggedProducts;
  }


  @Override
  public String toString()  {
    // Fields print in declaration order, with null shown as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class TaggedVideoValue {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("taggedProducts: ").append(taggedProducts).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Gson fills this with the details of one item: a generic id, title, slug, description and
 * thumbnail, plus product_id, product_image, blog_slug, blog_title and cover_image. All ten fields
 * start null, and any of them stays null when the JSON omits its key, so readers must null-check
 * what they use. FeedItem holds one of these as its boardItem, and the getters return values
 * unchanged.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The board item (video, product or blog) a feed entry is about.
 */
@ApiModel(description = "")
public class FeedDetail implements Serializable {
  
  /**
   * id is this item's own Integer id, kept apart from productId in its own field.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("description")
  private String description = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  /**
   * The product and blog fields sit side by side in one flat class, and nothing here marks which
   * group applies to a given item. productId is boxed, so it is null, not 0, when absent.
   */
  @SerializedName("product_id")
  private Integer productId = null;
  @SerializedName("product_image")
  private String productImage = null;
  @SerializedName("blog_slug")
  private String blogSlug = null;
  @SerializedName("blog_title")
  private String blogTitle = null;
  /**
   * coverImage is a separate String from thumbnail and productImage, and none of them falls back
   * to another here.
   */
  @SerializedName("cover_image")
  private String coverImage = null;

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

  @ApiModelProperty("description.")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @ApiModelProperty("product id.")
  public Integer getProductId() {
    return productId;
  }
  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  @ApiModelProperty("product image.")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }

  @ApiModelProperty("blog slug.")
  public String getBlogSlug() {
    return blogSlug;
  }
  public void setBlogSlug(String blogSlug) {
    this.blogSlug = blogSlug;
  }

  @ApiModelProperty("blog title.")
  public String getBlogTitle() {
    return blogTitle;
  }
  public void setBlogTitle(String blogTitle) {
    this.blogTitle = blogTitle;
  }

  @ApiModelProperty("cover image.")
  public String getCoverImage() {
    return coverImage;
  }
  public void setCoverImage(String coverImage) {
    this.coverImage = coverImage;
  }


  /**
   * Writes all ten fields in declaration order, printing null for any left unset, so the text
   * shows which groups of item fields came filled.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedDetail {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("productId: ").append(productId).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    sb.append("blogSlug: ").append(blogSlug).append("\n");
    sb.append("blogTitle: ").append(blogTitle).append("\n");
    sb.append("coverImage: ").append(coverImage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

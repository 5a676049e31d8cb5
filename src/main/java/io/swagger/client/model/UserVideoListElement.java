/*
 * Holds one entry of a video list as Gson reads it from JSON: the video's own fields and flags, a
 * tagged-product count, a latest create date as a raw string, and nested Owner and UserBoard
 * objects. It shares many keys with UserVideo but has no owner name strings or is_staff. Its owner
 * is an Owner object rather than an Integer id, so JSON shaped for one of the two classes does not
 * parse into the other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A video on which products were tagged.
 */
@ApiModel(description = "")
public class UserVideoListElement implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("description")
  private String description = null;
  @SerializedName("url")
  private String url = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  @SerializedName("slug")
  private String slug = null;
  /**
   * These flags may be null when their keys are missing, so check before unboxing.
   */
  @SerializedName("allow_tagging")
  private Boolean allowTagging = null;
  @SerializedName("is_active")
  private Boolean isActive = null;
  @SerializedName("is_featured")
  private Boolean isFeatured = null;
  /**
   * A count as sent; nothing here relates it to any list of products.
   */
  @SerializedName("tagged_products")
  private Integer taggedProducts = null;
  /**
   * Stored as the unparsed String from the JSON; nothing here reads it or validates its format.
   */
  @SerializedName("max_create_date")
  private String maxCreateDate = null;
  /**
   * An Owner object rather than an id, so the JSON owner value must be an object here, whereas
   * UserVideo expects a number under the same key.
   */
  @SerializedName("owner")
  private Owner owner = null;
  /**
   * Uses the singular key board for one UserBoard, where UserVideo uses boards for the same type.
   */
  @SerializedName("board")
  private UserBoard board = null;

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

  @ApiModelProperty("description.")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }

  @ApiModelProperty("url.")
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("allow tagging.")
  public Boolean getAllowTagging() {
    return allowTagging;
  }
  public void setAllowTagging(Boolean allowTagging) {
    this.allowTagging = allowTagging;
  }

  @ApiModelProperty("is active.")
  public Boolean getIsActive() {
    return isActive;
  }
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  @ApiModelProperty("is featured.")
  public Boolean getIsFeatured() {
    return isFeatured;
  }
  public void setIsFeatured(Boolean isFeatured) {
    this.isFeatured = isFeatured;
  }

  @ApiModelProperty("tagged products.")
  public Integer getTaggedProducts() {
    return taggedProducts;
  }
  public void setTaggedProducts(Integer taggedProducts) {
    this.taggedProducts = taggedProducts;
  }

  @ApiModelProperty("max create date.")
  public String getMaxCreateDate() {
    return maxCreateDate;
  }
  public void setMaxCreateDate(String maxCreateDate) {
    this.maxCreateDate = maxCreateDate;
  }

  @ApiModelProperty("owner.")
  public Owner getOwner() {
    return owner;
  }
  /**
   * Stores the Owner reference as given, so it is shared with the caller.
   */
  public void setOwner(Owner owner) {
    this.owner = owner;
  }

  @ApiModelProperty("board.")
  public UserBoard getBoard() {
    return board;
  }
  public void setBoard(UserBoard board) {
    this.board = board;
  }


  /**
   * Prints each field as "name: value" on its own line inside a "class UserVideoListElement {"
   * block; owner and board print through their own toString, and null fields print as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserVideoListElement {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("url: ").append(url).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("allowTagging: ").append(allowTagging).append("\n");
    sb.append("isActive: ").append(isActive).append("\n");
    sb.append("isFeatured: ").append(isFeatured).append("\n");
    sb.append("taggedProducts: ").append(taggedProducts).append("\n");
    sb.append("maxCreateDate: ").append(maxCreateDate).append("\n");
    sb.append("owner: ").append(owner).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one video as Gson maps it from JSON: its text and media strings, a set of Boolean flags,
 * the owner given both as an Integer id and as separate name strings, a tagged-product count, and
 * a UserBoard object. Each field is bound to a snake_case key by @SerializedName and starts as
 * null, so missing keys read back as null. The accessors only read and store, and toString prints
 * every field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A video of a member.
 */
@ApiModel(description = "")
public class UserVideo implements Serializable {
  
  /**
   * Boxed so that a missing id stays null rather than 0.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("description")
  private String description = null;
  /**
   * url, thumbnail and slug are stored as received; nothing here checks that they are well formed.
   */
  @SerializedName("url")
  private String url = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  @SerializedName("slug")
  private String slug = null;
  /**
   * The four flags are Boolean, so each can be true, false or null; unboxing a null one, as in if
   * (v.getIsActive()), throws NullPointerException.
   */
  @SerializedName("allow_tagging")
  private Boolean allowTagging = null;
  @SerializedName("is_active")
  private Boolean isActive = null;
  @SerializedName("is_featured")
  private Boolean isFeatured = null;
  @SerializedName("is_staff")
  private Boolean isStaff = null;
  /**
   * owner is only the Integer id; the owner_* strings beside it come from separate keys and are
   * neither derived from it nor checked against it.
   */
  @SerializedName("owner")
  private Integer owner = null;
  @SerializedName("owner_firstname")
  private String ownerFirstname = null;
  @SerializedName("owner_lastname")
  private String ownerLastname = null;
  @SerializedName("owner_username")
  private String ownerUsername = null;
  /**
   * A count as sent, not a list of products; it is not checked against any other field.
   */
  @SerializedName("tagged_products")
  private Integer taggedProducts = null;
  /**
   * The JSON key is plural but the field holds a single UserBoard, so the JSON value must be an
   * object and not an array, or Gson fails to parse the video.
   */
  @SerializedName("boards")
  private UserBoard boards = null;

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

  @ApiModelProperty("is staff.")
  public Boolean getIsStaff() {
    return isStaff;
  }
  public void setIsStaff(Boolean isStaff) {
    this.isStaff = isStaff;
  }

  @ApiModelProperty("owner.")
  public Integer getOwner() {
    return owner;
  }
  public void setOwner(Integer owner) {
    this.owner = owner;
  }

  @ApiModelProperty("owner firstname.")
  public String getOwnerFirstname() {
    return ownerFirstname;
  }
  public void setOwnerFirstname(String ownerFirstname) {
    this.ownerFirstname = ownerFirstname;
  }

  @ApiModelProperty("owner lastname.")
  public String getOwnerLastname() {
    return ownerLastname;
  }
  public void setOwnerLastname(String ownerLastname) {
    this.ownerLastname = ownerLastname;
  }

  @ApiModelProperty("owner username.")
  public String getOwnerUsername() {
    return ownerUsername;
  }
  public void setOwnerUsername(String ownerUsername) {
    this.ownerUsername = ownerUsername;
  }

  @ApiModelProperty("tagged products.")
  public Integer getTaggedProducts() {
    return taggedProducts;
  }
  public void setTaggedProducts(Integer taggedProducts) {
    this.taggedProducts = taggedProducts;
  }

  @ApiModelProperty("boards.")
  public UserBoard getBoards() {
    return boards;
  }
  /**
   * Stores the reference as given, so the caller and this video share the same UserBoard object.
   */
  public void setBoards(UserBoard boards) {
    this.boards = boards;
  }


  /**
   * Writes a "class UserVideo {" header, one "name: value" line per field in declaration order,
   * and a closing brace; boards prints through UserBoard's own toString, and unset fields print as
   * null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserVideo {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("url: ").append(url).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("allowTagging: ").append(allowTagging).append("\n");
    sb.append("isActive: ").append(isActive).append("\n");
    sb.append("isFeatured: ").append(isFeatured).append("\n");
    sb.append("isStaff: ").append(isStaff).append("\n");
    sb.append("owner: ").append(owner).append("\n");
    sb.append("ownerFirstname: ").append(ownerFirstname).append("\n");
    sb.append("ownerLastname: ").append(ownerLastname).append("\n");
    sb.append("ownerUsername: ").append(ownerUsername).append("\n");
    sb.append("taggedProducts: ").append(taggedProducts).append("\n");
    sb.append("boards: ").append(boards).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

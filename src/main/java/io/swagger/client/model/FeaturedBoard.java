/*
 * Maps one board record from JSON onto thirteen nullable fields through Gson, keyed by the
 * snake_case names in each @SerializedName. Owner data comes flat, as an Integer owner id plus
 * separate first name, last name and username Strings, rather than as a nested object. The flags
 * and counts are boxed types, so any of them can be null when the JSON leaves the key out. Every
 * setter stores its value unchecked.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The board a member shows first on the profile.
 */
@ApiModel(description = "")
public class FeaturedBoard implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("description")
  private String description = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  /**
   * slug and thumbnail are kept exactly as the JSON gives them; nothing here builds a path from
   * them or checks their form.
   */
  @SerializedName("slug")
  private String slug = null;
  /**
   * createDate is a String and is never parsed here, so comparing dates means parsing it
   * elsewhere, in whatever format the JSON uses.
   */
  @SerializedName("create_date")
  private String createDate = null;
  /**
   * With a field named isFeatured, the accessors are getIsFeatured and setIsFeatured. Gson reads
   * the field directly and uses the key is_featured, whatever the method names are.
   */
  @SerializedName("is_featured")
  private Boolean isFeatured = null;
  @SerializedName("is_staff")
  private Boolean isStaff = null;
  /**
   * owner is only an id. ownerFirstname, ownerLastname and ownerUsername are separate fields, and
   * nothing keeps them in step with it.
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
   * itemsCount is taken from the JSON as a number and is not counted from anything here.
   */
  @SerializedName("items_count")
  private Integer itemsCount = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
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

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("create date.")
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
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

  @ApiModelProperty("items count.")
  public Integer getItemsCount() {
    return itemsCount;
  }
  public void setItemsCount(Integer itemsCount) {
    this.itemsCount = itemsCount;
  }


  /**
   * Prints all thirteen fields in declaration order, one per line. A new field needs its own line
   * added here, or it will be missing from the output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeaturedBoard {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("createDate: ").append(createDate).append("\n");
    sb.append("isFeatured: ").append(isFeatured).append("\n");
    sb.append("isStaff: ").append(isStaff).append("\n");
    sb.append("owner: ").append(owner).append("\n");
    sb.append("ownerFirstname: ").append(ownerFirstname).append("\n");
    sb.append("ownerLastname: ").append(ownerLastname).append("\n");
    sb.append("ownerUsername: ").append(ownerUsername).append("\n");
    sb.append("itemsCount: ").append(itemsCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

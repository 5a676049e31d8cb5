/*
 * Describes one board returned by the API, with Gson mapping snake_case keys such as board_count
 * and is_subscribed onto the camelCase fields. Every field starts null and stays null when its key
 * is absent, so the Boolean flags carry three states and must not be unboxed unchecked. A board
 * links to two Interests values, category and interest, which come from separate JSON keys, and to
 * one Owner. UserBoardsList carries lists of these objects.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Representation of UserBoard
 */

@ApiModel(description = "")

public class UserBoard   implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  /**
   * Integer, so null means the count was not sent, which differs from a count of 0.
   */
  @SerializedName("board_count")
  private Integer boardCount = null;

  @SerializedName("country")
  private Integer country = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("thumbnail")
  private String thumbnail = null;

  /**
   * Parsed from the category key independently of interest below. Both fields use the Interests
   * type, and either may be null while the other is set.
   */
  @SerializedName("category")
  private Interests category = null;

  /**
   * Tri-state flag that is null when allow_copy is absent. Test it with Boolean.TRUE.equals rather
   * than unboxing, which throws on null.
   */
  @SerializedName("allow_copy")
  private Boolean allowCopy = null;

  @SerializedName("is_subscribed")
  private Boolean isSubscribed = null;

  @SerializedName("is_featured")
  private Boolean isFeatured = null;

  @SerializedName("is_active")
  private Boolean isActive = null;

  @SerializedName("is_default")
  private Boolean isDefault = null;

  /**
   * Plain string; no format check is made here.
   */
  @SerializedName("slug")
  private String slug = null;

  /**
   * Raw string from create_date; no date parsing or validation happens in this class.
   */
  @SerializedName("create_date")
  private String createDate = null;

  @SerializedName("interest")
  private Interests interest = null;

  /**
   * Nested Owner object from the owner key; it is null when the key is absent.
   */
  @SerializedName("owner")
  private Owner owner = null;

 /**
   * id of board.
   * @return id
  **/
  @ApiModelProperty("id of board.")
  public Integer getId() {
    return id;
  }

  /**
   * Accepts any value, including null, and stores it without checks.
   */
  public void setId(Integer id) {
    this.id = id;
  }

 /**
   * count of board items.
   * @return boardCount
  **/
  @ApiModelProperty("count of board items.")
  public Integer getBoardCount() {
    return boardCount;
  }

  public void setBoardCount(Integer boardCount) {
    this.boardCount = boardCount;
  }

 /**
   * country of board.
   * @return country
  **/
  @ApiModelProperty("country of board.")
  public Integer getCountry() {
    return country;
  }

  public void setCountry(Integer country) {
    this.country = country;
  }

 /**
   * title of board.
   * @return name
  **/
  @ApiModelProperty("title of board.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

 /**
   * description of board.
   * @return description
  **/
  @ApiModelProperty("description of board.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

 /**
   * thumbnail of board.
   * @return thumbnail
  **/
  @ApiModelProperty("thumbnail of board.")
  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

 /**
   * category of board.
   * @return category
  **/
  @ApiModelProperty("category of board.")
  public Interests getCategory() {
    return category;
  }

  /**
   * Stores the given reference without copying, so the same Interests object can end up shared
   * with other code that holds it.
   */
  public void setCategory(Interests category) {
    this.category = category;
  }

 /**
   * is copy board allowed.
   * @return allowCopy
  **/
  @ApiModelProperty("is copy board allowed.")
  public Boolean getAllowCopy() {
    return allowCopy;
  }

  public void setAllowCopy(Boolean allowCopy) {
    this.allowCopy = allowCopy;
  }

 /**
   * is subscribed board.
   * @return isSubscribed
  **/
  @ApiModelProperty("is subscribed board.")
  public Boolean getIsSubscribed() {
    return isSubscribed;
  }

  public void setIsSubscribed(Boolean isSubscribed) {
    this.isSubscribed = isSubscribed;
  }

 /**
   * mark featured.
   * @return isFeatured
  **/
  @ApiModelProperty("mark featured.")
  public Boolean getIsFeatured() {
    return isFeatured;
  }

  public void setIsFeatured(Boolean isFeatured) {
    this.isFeatured = isFeatured;
  }

 /**
   * is active.
   * @return isActive
  **/
  @ApiModelProperty("is active.")
  public Boolean getIsActive() {
    return isActive;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

 /**
   * is default board.
   * @return isDefault
  **/
  @ApiModelProperty("is default board.")
  public Boolean getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(Boolean isDefault) {
    this.isDefault = isDefault;
  }

 /**
   * slug of board.
   * @return slug
  **/
  @ApiModelProperty("slug of board.")
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

 /**
   * board Added date
   * @return createDate
  **/
  @ApiModelProperty("board Added date")
  public String getCreateDate() {
    return createDate;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

 /**
   * Get interest
   * @return interest
  **/
  @ApiModelProperty("")
  public Interests getInterest() {
    return interest;
  }

  public void setInterest(Interests interest) {
    this.interest = interest;
  }

 /**
   * Get owner
   * @return owner
  **/
  @ApiModelProperty("")
  public Owner getOwner() {
    return owner;
  }

  public void setOwner(Owner owner) {
    this.owner = owner;
  }


  /**
   * Prints one line per field in declaration order, with null fields shown as null. The nested
   * category, interest and owner are rendered by their own toString. For example, a board with id
   * 3 and no name gives the lines "id: 3" and "name: null".
   */
  @Override
  public String toString()  {
    return "class UserBoard {\n" +
            "id: " + id + "\n" +
            "boardCount: " + boardCount + "\n" +
            "country: " + country + "\n" +
            "name: " + name + "\n" +
            "description: " + description + "\n" +
            "thumbnail: " + thumbnail + "\n" +
            "category: " + category + "\n" +
            "allowCopy: " + allowCopy + "\n" +
            "isSubscribed: " + isSubscribed + "\n" +
            "isFeatured: " + isFeatured + "\n" +
            "isActive: " + isActive + "\n" +
            "isDefault: " + isDefault + "\n" +
            "slug: " + slug + "\n" +
            "createDate: " + createDate + "\n" +
            "interest: " + interest + "\n" +
            "owner: " + owner + "\n" +
            "}\n";
  }
}

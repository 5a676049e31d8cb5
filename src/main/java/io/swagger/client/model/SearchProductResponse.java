/*
 * Represents one product entry as Gson reads it: owner details, pricing, image strings, state
 * flags and a nested Brand object, each field mapped from the JSON key in its @SerializedName
 * annotation. Every field is boxed and starts null, so a missing key reads back as null rather
 * than false or zero. Getters and setters only move values in and out of the fields, and toString
 * renders all twenty-five of them in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class SearchProductResponse implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  /**
   * The owner's first and last names arrive as separate strings and are never joined here; either
   * may be null on its own.
   */
  @SerializedName("product_owner_firstname")
  private String productOwnerFirstname = null;
  @SerializedName("product_owner_lastname")
  private String productOwnerLastname = null;
  /**
   * isStaffUserOwner, productOwnerIsActive, isWishlist and notAvailable are all boxed Booleans;
   * write Boolean.TRUE.equals(x) in conditions, since unboxing a null throws NullPointerException.
   */
  @SerializedName("is_staff_user_owner")
  private Boolean isStaffUserOwner = null;
  /**
   * The creation date stays a raw String with no date parsing here, so its format is whatever the
   * JSON carries, and comparing two of them is a plain string comparison.
   */
  @SerializedName("create_date")
  private String createDate = null;
  @SerializedName("product_name")
  private String productName = null;
  @SerializedName("product_owner")
  private Integer productOwner = null;
  @SerializedName("owner_username")
  private String ownerUsername = null;
  /**
   * Holds a single nested Brand object, not a list, so Gson expects a JSON object under
   * "product_brands", and a JSON array there makes parsing fail.
   */
  @SerializedName("product_brands")
  private Brand productBrands = null;
  @SerializedName("product_owner_is_active")
  private Boolean productOwnerIsActive = null;
  @SerializedName("product_code")
  private String productCode = null;
  /**
   * Both prices parse from any JSON number into Double and may be null independently; currency is
   * a separate string, so pair them yourself when formatting.
   */
  @SerializedName("price_consumer")
  private Double priceConsumer = null;
  @SerializedName("price_sale")
  private Double priceSale = null;
  @SerializedName("currency")
  private String currency = null;
  @SerializedName("tagged")
  private Integer tagged = null;
  /**
   * Three image strings come from distinct keys, product_image, product_thumb_image and image, and
   * each may be null on its own; this class does not fall back from one to another.
   */
  @SerializedName("product_image")
  private String productImage = null;
  @SerializedName("product_thumb_image")
  private String productThumbImage = null;
  @SerializedName("image")
  private String image = null;
  @SerializedName("is_wishlist")
  private Boolean isWishlist = null;
  /**
   * frameTime is an Integer, so a fractional JSON number such as 12.5 under "frame_time" fails to
   * parse instead of being rounded.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  @SerializedName("is-animation")
  private Boolean isAnimation = null;
  /**
   * like and dislike are stored independently, either may be null, and this class does not make
   * them mutually exclusive; Gson reads them from JSON true or false.
   */
  @SerializedName("like")
  private Boolean like = null;
  @SerializedName("dislike")
  private Boolean dislike = null;
  @SerializedName("not_available")
  private Boolean notAvailable = null;
  @SerializedName("source")
  private Integer source = null;

  /**
   * id.
   **/
  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * owner_first_name.
   **/
  @ApiModelProperty("owner_first_name.")
  public String getProductOwnerFirstname() {
    return productOwnerFirstname;
  }
  public void setProductOwnerFirstname(String productOwnerFirstname) {
    this.productOwnerFirstname = productOwnerFirstname;
  }

  /**
   * owner_last_name.
   **/
  @ApiModelProperty("owner_last_name.")
  public String getProductOwnerLastname() {
    return productOwnerLastname;
  }
  public void setProductOwnerLastname(String productOwnerLastname) {
    this.productOwnerLastname = productOwnerLastname;
  }

  /**
   * is_super_user_owner.
   **/
  @ApiModelProperty("is_super_user_owner.")
  public Boolean getIsStaffUserOwner() {
    return isStaffUserOwner;
  }
  public void setIsStaffUserOwner(Boolean isStaffUserOwner) {
    this.isStaffUserOwner = isStaffUserOwner;
  }

  /**
   * create_date.
   **/
  @ApiModelProperty("create_date.")
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  /**
   * product_name.
   **/
  @ApiModelProperty("product_name.")
  public String getProductName() {
    return productName;
  }
  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * product_owner.
   **/
  @ApiModelProperty("product_owner.")
  public Integer getProductOwner() {
    return productOwner;
  }
  public void setProductOwner(Integer productOwner) {
    this.productOwner = productOwner;
  }

  /**
   * owner_username.
   **/
  @ApiModelProperty("owner_username.")
  public String getOwnerUsername() {
    return ownerUsername;
  }
  public void setOwnerUsername(String ownerUsername) {
    this.ownerUsername = ownerUsername;
  }

  @ApiModelProperty("")
  public Brand getProductBrands() {
    // Returns the stored Brand reference, so changes made through it affect this object; it is
    // null when "product_brands" was absent.
    return productBrands;
  }
  public void setProductBrands(Brand productBrands) {
    this.productBrands = productBrands;
  }

  /**
   * product_owner_is_active.
   **/
  @ApiModelProperty("product_owner_is_active.")
  public Boolean getProductOwnerIsActive() {
    return productOwnerIsActive;
  }
  public void setProductOwnerIsActive(Boolean productOwnerIsActive) {
    this.productOwnerIsActive = productOwnerIsActive;
  }

  /**
   * product_code.
   **/
  @ApiModelProperty("product_code.")
  public String getProductCode() {
    return productCode;
  }
  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  /**
   * price_consumer.
   **/
  @ApiModelProperty("price_consumer.")
  public Double getPriceConsumer() {
    return priceConsumer;
  }
  public void setPriceConsumer(Double priceConsumer) {
    this.priceConsumer = priceConsumer;
  }

  /**
   * price_sale .
   **/
  @ApiModelProperty("price_sale .")
  public Double getPriceSale() {
    return priceSale;
  }
  public void setPriceSale(Double priceSale) {
    this.priceSale = priceSale;
  }

  /**
   * currency.
   **/
  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  /**
   * tagged.
   **/
  @ApiModelProperty("tagged.")
  public Integer getTagged() {
    return tagged;
  }
  public void setTagged(Integer tagged) {
    this.tagged = tagged;
  }

  /**
   * product image
   **/
  @ApiModelProperty("product image")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }

  /**
   * product thumb image
   **/
  @ApiModelProperty("product thumb image")
  public String getProductThumbImage() {
    return productThumbImage;
  }
  public void setProductThumbImage(String productThumbImage) {
    this.productThumbImage = productThumbImage;
  }

  /**
   * product image
   **/
  @ApiModelProperty("product image")
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }

  /**
   * is_wishlist.
   **/
  @ApiModelProperty("is_wishlist.")
  public Boolean getIsWishlist() {
    return isWishlist;
  }
  public void setIsWishlist(Boolean isWishlist) {
    this.isWishlist = isWishlist;
  }

  /**
   * frame_time.
   **/
  @ApiModelProperty("frame_time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }

  /**
   * is-animation.
   **/
  @ApiModelProperty("is-animation.")
  public Boolean getIsAnimation() {
    return isAnimation;
  }
  public void setIsAnimation(Boolean isAnimation) {
    this.isAnimation = isAnimation;
  }

  /**
   * like.
   **/
  @ApiModelProperty("like.")
  public Boolean getLike() {
    return like;
  }
  public void setLike(Boolean like) {
    this.like = like;
  }

  /**
   * dislike.
   **/
  @ApiModelProperty("dislike.")
  public Boolean getDislike() {
    return dislike;
  }
  public void setDislike(Boolean dislike) {
    this.dislike = dislike;
  }

  /**
   * not_available.
   **/
  @ApiModelProperty("not_available.")
  public Boolean getNotAvailable() {
    return notAvailable;
  }
  public void setNotAvailable(Boolean notAvailable) {
    this.notAvailable = notAvailable;
  }

  /**
   * id of source tag.
   **/
  @ApiModelProperty("id of source tag.")
  public Integer getSource() {
    return source;
  }
  public void setSource(Integer source) {
    this.source = source;
  }


  /**
   * Produces "class SearchProductResponse {", then one "name: value" line per field, then "}".
   * Labels use Java field names such as isAnimation rather than JSON keys such as "is-animation",
   * and unset fields print null, so an object with only id 3 and like true gives "id: 3",
   * "productOwnerFirstname: null", and so on down to "like: true".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchProductResponse {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("productOwnerFirstname: ").append(productOwnerFirstname).append("\n");
    sb.append("productOwnerLastname: ").append(productOwnerLastname).append("\n");
    sb.append("isStaffUserOwner: ").append(isStaffUserOwner).append("\n");
    sb.append("createDate: ").append(createDate).append("\n");
    sb.append("productName: ").append(productName).append("\n");
    sb.append("productOwner: ").append(productOwner).append("\n");
    sb.append("ownerUsername: ").append(ownerUsername).append("\n");
    // The nested Brand is rendered with Brand's own toString, so how much of it appears depends on
    // that class.
    sb.append("productBrands: ").append(productBrands).append("\n");
    sb.append("productOwnerIsActive: ").append(productOwnerIsActive).append("\n");
    sb.append("productCode: ").append(productCode).append("\n");
    sb.append("priceConsumer: ").append(priceConsumer).append("\n");
    sb.append("priceSale: ").append(priceSale).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("tagged: ").append(tagged).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    sb.append("productThumbImage: ").append(productThumbImage).append("\n");
    sb.append("image: ").append(image).append("\n");
    sb.append("isWishlist: ").append(isWishlist).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("isAnimation: ").append(isAnimation).append("\n");
    sb.append("like: ").append(like).append("\n");
    sb.append("dislike: ").append(dislike).append("\n");
    sb.append("notAvailable: ").append(notAvailable).append("\n");
    sb.append("source: ").append(source).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

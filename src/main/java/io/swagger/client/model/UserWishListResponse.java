/*
 * Holds one wishlist entry as Gson reads it from JSON: its id and name, a default flag, a product
 * count, an image string, a numeric product create date, and two more Boolean flags. Fields
 * default to null, the accessors only read and store, and toString lists them all.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One wishlist of the member.
 */
@ApiModel(description = "")
public class UserWishListResponse implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("wishlist_name")
  private String wishlistName = null;
  /**
   * Boolean, so the field is null when is_default is missing; nothing here enforces that only one
   * wishlist in a set is the default.
   */
  @SerializedName("is_default")
  private Boolean isDefault = null;
  @SerializedName("product_count")
  private Integer productCount = null;
  /**
   * A single image string, not a list, stored as sent.
   */
  @SerializedName("product_image")
  private String productImage = null;
  /**
   * An Integer, unlike the String dates in the other models, so the JSON must carry a number here;
   * a non-numeric string makes Gson fail to parse the entry. An int caps at 2147483647, so a
   * larger number fails as well.
   */
  @SerializedName("product_create_date")
  private Integer productCreateDate = null;
  /**
   * is_product and is_checked are independent nullable flags; nothing here links them to
   * product_count.
   */
  @SerializedName("is_product")
  private Boolean isProduct = null;
  @SerializedName("is_checked")
  private Boolean isChecked = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("wishlist name.")
  public String getWishlistName() {
    return wishlistName;
  }
  public void setWishlistName(String wishlistName) {
    this.wishlistName = wishlistName;
  }

  @ApiModelProperty("is default.")
  public Boolean getIsDefault() {
    return isDefault;
  }
  public void setIsDefault(Boolean isDefault) {
    this.isDefault = isDefault;
  }

  @ApiModelProperty("product count.")
  public Integer getProductCount() {
    return productCount;
  }
  public void setProductCount(Integer productCount) {
    this.productCount = productCount;
  }

  @ApiModelProperty("product image.")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }

  @ApiModelProperty("product create date.")
  public Integer getProductCreateDate() {
    return productCreateDate;
  }
  public void setProductCreateDate(Integer productCreateDate) {
    this.productCreateDate = productCreateDate;
  }

  @ApiModelProperty("is product.")
  public Boolean getIsProduct() {
    return isProduct;
  }
  public void setIsProduct(Boolean isProduct) {
    this.isProduct = isProduct;
  }

  @ApiModelProperty("is checked.")
  public Boolean getIsChecked() {
    return isChecked;
  }
  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }


  /**
   * Builds one "name: value" line per field between the class header and a closing brace, writing
   * null for unset fields.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserWishListResponse {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("wishlistName: ").append(wishlistName).append("\n");
    sb.append("isDefault: ").append(isDefault).append("\n");
    sb.append("productCount: ").append(productCount).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    sb.append("productCreateDate: ").append(productCreateDate).append("\n");
    sb.append("isProduct: ").append(isProduct).append("\n");
    sb.append("isChecked: ").append(isChecked).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

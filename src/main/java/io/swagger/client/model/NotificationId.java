/*
 * Request body pairing a wishlist product id with an is_all_delete value, each bound by Gson to
 * that JSON key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class NotificationId implements Serializable
{
  @SerializedName("wishlist_product_id")
  private Integer wishlistProductId = null;
  /**
   * Despite the "is" prefix, this is an Integer and not a Boolean, so it serializes as a JSON
   * number rather than true or false. The accessors pass it through unchanged.
   */
  @SerializedName("is_all_delete")
  private Integer isAllDelete = null;

   /**
   * wishlist_product_id.
   * @return wishlistProductId
  **/
  @ApiModelProperty(value = "wishlist_product_id.")
  public Integer getWishlistProductId() {
    return wishlistProductId;
  }
  public void setWishlistProductId(Integer wishlistProductId) {
    this.wishlistProductId = wishlistProductId;
  }

   /**
   * is_all_delete.
   * @return isAllDelete
  **/
  @ApiModelProperty(value = "is_all_delete.")
  public Integer getIsAllDelete() {
    return isAllDelete;
  }
  public void setIsAllDelete(Integer isAllDelete) {
    this.isAllDelete = isAllDelete;
  }


  /**
   * Prints both fields in declaration order, with null for any field that was not set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationId {\n");

    sb.append("wishlistProductId: ").append(wishlistProductId).append("\n");
    sb.append("isAllDelete: ").append(isAllDelete).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

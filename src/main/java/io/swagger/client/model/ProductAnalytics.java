/*
 * Holds five aggregate totals for products (thumbs down, thumbs up, purchases, products and saved
 * in wishlist), each a Long bound by Gson to its total_ key. The class only stores and prints
 * these numbers. It computes no ratios or sums, and it does not check the totals against each
 * other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ProductAnalytics implements Serializable
{
  /**
   * Using Long rather than Integer allows totals beyond 2,147,483,647, the Integer maximum. Every
   * total starts null until it is set or read from JSON.
   */
  @SerializedName("total_thumbs_down")
  private Long totalThumbsDown = null;
  @SerializedName("total_thumbs_up")
  private Long totalThumbsUp = null;
  @SerializedName("total_purchases")
  private Long totalPurchases = null;
  @SerializedName("total_products")
  private Long totalProducts = null;
  @SerializedName("total_saved_in_wishlist")
  private Long totalSavedInWishlist = null;

   /**
   * total thumbs down
   * @return totalThumbsDown
  **/
  @ApiModelProperty(value = "total thumbs down")
  public Long getTotalThumbsDown() {
    return totalThumbsDown;
  }
  public void setTotalThumbsDown(Long totalThumbsDown) {
    this.totalThumbsDown = totalThumbsDown;
  }

   /**
   * total thumbs up
   * @return totalThumbsUp
  **/
  @ApiModelProperty(value = "total thumbs up")
  public Long getTotalThumbsUp() {
    // Returns the boxed value. Anyone deriving a ratio such as up over (up plus down) must handle
    // null and a zero total, because 0L / 0L throws ArithmeticException. Also, with 30 up and 10
    // down, 30 / (30 + 10) gives 0 in long arithmetic, so convert to double first to get 0.75.
    return totalThumbsUp;
  }
  public void setTotalThumbsUp(Long totalThumbsUp) {
    this.totalThumbsUp = totalThumbsUp;
  }

   /**
   * total purchases.
   * @return totalPurchases
  **/
  @ApiModelProperty(value = "total purchases.")
  public Long getTotalPurchases() {
    return totalPurchases;
  }
  public void setTotalPurchases(Long totalPurchases) {
    this.totalPurchases = totalPurchases;
  }

   /**
   * total products.
   * @return totalProducts
  **/
  @ApiModelProperty(value = "total purchases.")
  public Long getTotalProducts() {
    return totalProducts;
  }
  public void setTotalProducts(Long totalProducts) {
    this.totalProducts = totalProducts;
  }

   /**
   * total saved in wishlist.
   * @return totalSavedInWishlist
  **/
  @ApiModelProperty(value = "total saved in wishlist.")
  public Long getTotalSavedInWishlist() {
    return totalSavedInWishlist;
  }
  public void setTotalSavedInWishlist(Long totalSavedInWishlist) {
    this.totalSavedInWishlist = totalSavedInWishlist;
  }


  /**
   * Lists the five totals in declaration order. A total of 1200 prints as 1200, and an unset one
   * prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductAnalytics {\n");

    sb.append("totalThumbsDown: ").append(totalThumbsDown).append("\n");
    sb.append("totalThumbsUp: ").append(totalThumbsUp).append("\n");
    sb.append("totalPurchases: ").append(totalPurchases).append("\n");
    sb.append("totalProducts: ").append(totalProducts).append("\n");
    sb.append("totalSavedInWishlist: ").append(totalSavedInWishlist).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

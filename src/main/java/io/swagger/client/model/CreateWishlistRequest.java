/*
 * Wraps a single name that Gson sends as wishlist_name. It starts null, the setter accepts any
 * String without checks, an empty one included, and toString prints it on one line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Name of a wishlist to create or rename.
 */
@ApiModel(description = "")
public class CreateWishlistRequest implements Serializable {
  
  @SerializedName("wishlist_name")
  private String wishlistName = null;

  @ApiModelProperty("wishlist name.")
  public String getWishlistName() {
    return wishlistName;
  }
  public void setWishlistName(String wishlistName) {
    this.wishlistName = wishlistName;
  }


  /**
   * A name that was never set prints as the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateWishlistRequest {\n");
    
    sb.append("wishlistName: ").append(wishlistName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Maps one product entry between JSON and Java through Gson, binding each field to the key in its
 * @SerializedName. Fields missing from the input stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A product a feed entry is about.
 */
@ApiModel(description = "")
public class FeedProduct implements Serializable {
  
  /**
   * A boxed Integer, so a missing product_id leaves null rather than 0, and unboxing that into an
   * int throws NullPointerException.
   */
  @SerializedName("product_id")
  private Integer productId = null;
  @SerializedName("product_name")
  private String productName = null;
  @SerializedName("product_image")
  private String productImage = null;

  @ApiModelProperty("product id.")
  public Integer getProductId() {
    return productId;
  }
  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  @ApiModelProperty("product name.")
  public String getProductName() {
    return productName;
  }
  public void setProductName(String productName) {
    this.productName = productName;
  }

  @ApiModelProperty("product image.")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }


  /**
   * Lists the three fields one per line in declaration order, printing null for any that were
   * never set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedProduct {\n");
    
    sb.append("productId: ").append(productId).append("\n");
    sb.append("productName: ").append(productName).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

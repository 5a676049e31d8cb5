/*
 * Pairs a date String with a list of SearchProductResponse objects, which Gson fills from the JSON
 * keys date and products. The date stays as raw text, so no parsing or time zone handling happens
 * here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Products tagged on one video on one day.
 */
@ApiModel(description = "")
public class TaggedProductsDatewise implements Serializable {
  
  @SerializedName("date")
  private String date = null;
  @SerializedName("products")
  private List<SearchProductResponse> products = null;

  @ApiModelProperty("date.")
  public String getDate() {
    return date;
  }
  public void setDate(String date) {
    this.date = date;
  }

  @ApiModelProperty("products.")
  public List<SearchProductResponse> getProducts() {
    return products;
  }
  /**
   * Keeps the given list itself rather than a copy, so later edits to that list show up in this
   * object.
   */
  public void setProducts(List<SearchProductResponse> products) {
    this.products = products;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaggedProductsDatewise {\n");
    
    sb.append("date: ").append(date).append("\n");
    sb.append("products: ").append(products).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one page of a response as Gson maps it: the JSON keys next, previous and results fill the
 * three fields through @SerializedName, the getters and setters read and replace them with no
 * checks, and toString prints each field on its own line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the products on a wishlist.
 */
@ApiModel(description = "")
public class WishListProductResponse implements Serializable {
  
  /**
   * All three fields stay null until a setter runs or Gson finds their key, so callers must check
   * results for null before using it.
   */
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("results")
  private List<WishListProduct> results = null;

  @ApiModelProperty("next.")
  public String getNext() {
    return next;
  }
  public void setNext(String next) {
    this.next = next;
  }

  @ApiModelProperty("previous.")
  public String getPrevious() {
    return previous;
  }
  public void setPrevious(String previous) {
    this.previous = previous;
  }

  @ApiModelProperty("results.")
  public List<WishListProduct> getResults() {
    return results;
  }
  public void setResults(List<WishListProduct> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WishListProductResponse {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    // StringBuilder.append writes a null field as the text null, and writes the list through the
    // list's own toString.
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

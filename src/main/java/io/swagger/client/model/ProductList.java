/*
 * Holds a results list of SearchProductResponse objects that Gson fills from the JSON "results"
 * array, together with the strings found under the "next" and "previous" keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ProductList implements Serializable {
  
  /**
   * next and previous stay null when the JSON omits them or sends null, so callers must null-check
   * before using them as strings.
   */
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("results")
  private List<SearchProductResponse> results = null;

  /**
   * next url of videos.
   **/
  @ApiModelProperty("next url of videos.")
  public String getNext() {
    return next;
  }
  public void setNext(String next) {
    this.next = next;
  }

  /**
   * previous url of video.
   **/
  @ApiModelProperty("previous url of video.")
  public String getPrevious() {
    return previous;
  }
  public void setPrevious(String previous) {
    this.previous = previous;
  }

  @ApiModelProperty("")
  public List<SearchProductResponse> getResults() {
    // Returns the stored list reference, so edits by the caller alter this object; it is null, not
    // empty, when the key was absent.
    return results;
  }
  public void setResults(List<SearchProductResponse> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductList {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one page of suggested members. Gson fills results with UserProfile objects built from the
 * JSON results array, while next and previous hold the strings the JSON gives for the neighbouring
 * pages, or null when those keys are absent or null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of members suggested to follow.
 */
@ApiModel(description = "")
public class UserSuggestionList implements Serializable {
  
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("results")
  private List<UserProfile> results = null;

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
  public List<UserProfile> getResults() {
    return results;
  }
  /**
   * Stores the given list itself, so changes a caller makes to it afterwards are seen through
   * getResults.
   */
  public void setResults(List<UserProfile> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserSuggestionList {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

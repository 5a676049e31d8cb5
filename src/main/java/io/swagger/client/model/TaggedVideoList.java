/*
 * Holds one page of a paged result as Gson reads it: next and previous as nullable Strings, and
 * results as a list of UserVideoListElement. The class does not follow next or previous itself; it
 * only stores them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of videos on which the member tagged products.
 */
@ApiModel(description = "")
public class TaggedVideoList implements Serializable {
  
  /**
   * A null here means the JSON value was null or the key was absent; the class does not tell the
   * two apart.
   */
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("results")
  private List<UserVideoListElement> results = null;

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
  public List<UserVideoListElement> getResults() {
    // Returns the stored list itself, so changes made through it change this object.
    return results;
  }
  public void setResults(List<UserVideoListElement> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaggedVideoList {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

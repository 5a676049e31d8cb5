/*
 * Carries one page of feed data between JSON and Java. Gson fills each field from the snake_case
 * key named in its @SerializedName, so a Java field can be renamed freely but changing an
 * annotation string breaks the mapping. Every field starts as null and stays null when its key is
 * absent from the input. Setters keep the reference they are given and getters return it
 * unchanged, so the results list is shared with whoever set or read it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the feed; start_date pins the later pages to the same feed.
 */
@ApiModel(description = "")
public class FeedList implements Serializable {
  
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("start_date")
  private String startDate = null;
  @SerializedName("results")
  private List<FeedItem> results = null;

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

  @ApiModelProperty("start date.")
  public String getStartDate() {
    return startDate;
  }
  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  @ApiModelProperty("results.")
  public List<FeedItem> getResults() {
    return results;
  }
  public void setResults(List<FeedItem> results) {
    this.results = results;
  }


  /**
   * Prints one field per line. A null field prints as the word null, and results prints through
   * the list's own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedList {\n");
    
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("startDate: ").append(startDate).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

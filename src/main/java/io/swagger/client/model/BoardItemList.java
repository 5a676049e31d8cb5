/*
 * Holds one page of board items as Gson reads it from JSON. The next and previous fields keep the
 * paging links as plain strings, and results holds this page's BoardItemListElement entries. Every
 * field starts at null, so a page with no "results" key yields a null list, not an empty one.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * BoardItemList
 */
@ApiModel(description = "")
public class BoardItemList implements Serializable {
  @SerializedName("next")
  private String next = null;

  @SerializedName("previous")
  private String previous = null;

  /**
   * Null when "results" is absent, so check before iterating.
   */
  @SerializedName("results")
  private List<BoardItemListElement> results = null;

  /**
   * next url of videos.
   * @return next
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
   * @return previous
  **/
  @ApiModelProperty("previous url of video.")
  public String getPrevious() {
    return previous;
  }

  public void setPrevious(String previous) {
    this.previous = previous;
  }

  /**
   * Get results
   * @return results
  **/
  @ApiModelProperty("")
  public List<BoardItemListElement> getResults() {
    return results;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later changes to that list show here.
   */
  public void setResults(List<BoardItemListElement> results) {
    this.results = results;
  }


  @Override
  public String toString() {
    return "class BoardItemList {\n" +
            "next: " + next + "\n" +
            "previous: " + previous + "\n" +
            "results: " + results + "\n" +
            "}\n";
  }

}

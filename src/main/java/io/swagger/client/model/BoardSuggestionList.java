/*
 * Holds one page of board suggestions as Gson reads it from JSON. The next and previous fields are
 * the paging links kept as plain strings, and results holds this page's BoardSuggestion entries.
 * All three fields start at null, so absent keys leave them null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * BoardSuggestionList
 */
@ApiModel(description = "")
public class BoardSuggestionList implements Serializable {
  @SerializedName("next")
  private String next = null;

  @SerializedName("previous")
  private String previous = null;

  /**
   * Null, not empty, when the JSON has no "results" key.
   */
  @SerializedName("results")
  private List<BoardSuggestion> results = null;

  /**
   * next url of board suggestions.
   * @return next
  **/
  @ApiModelProperty("next url of board suggestions.")
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  /**
   * previous url of board suggestions.
   * @return previous
  **/
  @ApiModelProperty("previous url of board suggestions.")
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
  public List<BoardSuggestion> getResults() {
    // Returns the stored list itself, so check for null before iterating.
    return results;
  }

  /**
   * Keeps the passed reference uncopied.
   */
  public void setResults(List<BoardSuggestion> results) {
    this.results = results;
  }


  @Override
  public String toString() {
    return "class BoardSuggestionList {\n" +
            "next: " + next + "\n" +
            "previous: " + previous + "\n" +
            "results: " + results + "\n" +
            "}\n";
  }

}

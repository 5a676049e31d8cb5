/*
 * Wraps one page of UserBoard results together with the next and previous strings from the same
 * JSON response. Gson fills these from the keys of the same names. The strings are stored as
 * given, and this class fetches nothing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of List of UserBoard
 */

@ApiModel(description = "")

public class UserBoardsList   implements Serializable {
  
  @SerializedName("next")
  private String next = null;

  @SerializedName("previous")
  private String previous = null;

  /**
   * Null when the results key is absent, but an empty list for an empty JSON array, so handle both
   * cases before iterating.
   */
  @SerializedName("results")
  private List<UserBoard> results = null;

 /**
   * next url of boards.
   * @return next
  **/
  @ApiModelProperty("next url of boards.")
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

 /**
   * previous url of boards.
   * @return previous
  **/
  @ApiModelProperty("previous url of boards.")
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
  public List<UserBoard> getResults() {
    return results;
  }

  /**
   * Keeps the caller's list reference, so later edits to that list are visible through getResults.
   */
  public void setResults(List<UserBoard> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    return "class UserBoardsList {\n" +
            "next: " + next + "\n" +
            "previous: " + previous + "\n" +
            "results: " + results + "\n" +
            "}\n";
  }
}

/*
 * Same shape as UserBoardsList, but the results array is parsed into UserFollower objects. Gson
 * fills next, previous and results from keys of the same names, and each stays null until it is
 * set. toString prints the three fields on separate lines.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of List of UserFollower
 */

@ApiModel(description = "")

public class UserFollowerList   implements Serializable {
  
  
  @SerializedName("next")
  private String next = null;

  @SerializedName("previous")
  private String previous = null;

  /**
   * Null when the results key is absent, as opposed to an empty list for an empty array, so
   * null-check before looping.
   */
  @SerializedName("results")
  private List<UserFollower> results = null;

 /**
   * next url of followers.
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
   * previous url of followers.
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
  public List<UserFollower> getResults() {
    return results;
  }

  /**
   * Stores the given list reference as is, without copying.
   */
  public void setResults(List<UserFollower> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    return "class UserFollowerList {\n" +
            "next: " + next + "\n" +
            "previous: " + previous + "\n" +
            "results: " + results + "\n" +
            "}\n";
  }
}

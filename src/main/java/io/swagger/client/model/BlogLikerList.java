/*
 * Holds one page of blog likers as Gson reads it from JSON. The next and previous fields keep the
 * paging links as plain strings, and results holds this page's BlogLiker entries. All three start
 * at null, so a missing key or a JSON null leaves the field null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * BlogLikerList
 */
@ApiModel(description = "")
public class BlogLikerList implements Serializable {
  @SerializedName("next")
  private String next = null;

  @SerializedName("previous")
  private String previous = null;

  /**
   * Null, not an empty list, when "results" is absent.
   */
  @SerializedName("results")
  private List<BlogLiker> results = null;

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
  public List<BlogLiker> getResults() {
    // Returns the stored list itself, so changes made through the returned list show in this
    // object.
    return results;
  }

  /**
   * Stores the caller's list reference without copying it.
   */
  public void setResults(List<BlogLiker> results) {
    this.results = results;
  }


  @Override
  public String toString() {
    return "class BlogLikerList {\n" +
            "next: " + next + "\n" +
            "previous: " + previous + "\n" +
            "results: " + results + "\n" +
            "}\n";
  }

}

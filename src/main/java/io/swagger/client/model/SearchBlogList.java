/*
 * Holds a results list of BlogItem objects from the JSON "results" array plus the next and
 * previous strings, all mapped by Gson through @SerializedName; it has the same shape as the other
 * list wrappers, with a different element type.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SearchBlogList implements Serializable {
  
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  @SerializedName("results")
  private List<BlogItem> results = null;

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
  public List<BlogItem> getResults() {
    // Hands back the stored list itself, not a copy, and null when "results" was absent from the
    // JSON.
    return results;
  }
  public void setResults(List<BlogItem> results) {
    this.results = results;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchBlogList {\n");
    
    // Labels match the field names, and the results line uses the list's own toString, so each
    // BlogItem prints through its own toString.
    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

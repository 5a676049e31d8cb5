/*
 * Holds one page of MessageListElement results together with next and previous strings, each
 * mapped by Gson to its JSON key. The class only stores these values and never fetches anything
 * itself.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class MessageList implements Serializable
{
  @SerializedName("next")
  private String next = null;
  @SerializedName("previous")
  private String previous = null;
  /**
   * setResults keeps the list by reference rather than copying it. Reading the list before it is
   * assigned gives null, not an empty list.
   */
  @SerializedName("results")
  private List<MessageListElement> results = null;

   /**
   * next url of videos.
   * @return next
  **/
  @ApiModelProperty(value = "next url of videos.")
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
  @ApiModelProperty(value = "previous url of video.")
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
  @ApiModelProperty(value = "")
  public List<MessageListElement> getResults() {
    return results;
  }
  public void setResults(List<MessageListElement> results) {
    this.results = results;
  }


  /**
   * Appends results through the list's own toString, or the word null when no list is set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageList {\n");

    sb.append("next: ").append(next).append("\n");
    sb.append("previous: ").append(previous).append("\n");
    sb.append("results: ").append(results).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Groups the TaggedVideoValue entries that Gson reads under the JSON key videos with a date String
 * kept as raw text. Nothing here parses the date or checks that the entries match it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Videos tagged on one day.
 */
@ApiModel(description = "")
public class TaggedVideos implements Serializable {
  
  @SerializedName("date")
  private String date = null;
  @SerializedName("videos")
  private List<TaggedVideoValue> videos = null;

  @ApiModelProperty("date.")
  public String getDate() {
    return date;
  }
  public void setDate(String date) {
    this.date = date;
  }

  @ApiModelProperty("videos.")
  public List<TaggedVideoValue> getVideos() {
    return videos;
  }
  /**
   * Stores the caller's list directly, so edits made to that list afterwards show up here.
   */
  public void setVideos(List<TaggedVideoValue> videos) {
    this.videos = videos;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaggedVideos {\n");
    
    sb.append("date: ").append(date).append("\n");
    sb.append("videos: ").append(videos).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

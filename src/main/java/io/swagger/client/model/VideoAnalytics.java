/*
 * Carries two video totals read from JSON under total_videos and total_video_views, with plain
 * accessors and a toString that prints both.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Video numbers of the member's analytics.
 */
@ApiModel(description = "")
public class VideoAnalytics implements Serializable {
  
  @SerializedName("total_videos")
  private Integer totalVideos = null;
  /**
   * Both totals are Integer, so a value above 2147483647 in the JSON makes Gson fail to parse;
   * nothing here checks the two totals against each other.
   */
  @SerializedName("total_video_views")
  private Integer totalVideoViews = null;

  @ApiModelProperty("total videos.")
  public Integer getTotalVideos() {
    return totalVideos;
  }
  public void setTotalVideos(Integer totalVideos) {
    this.totalVideos = totalVideos;
  }

  @ApiModelProperty("total video views.")
  public Integer getTotalVideoViews() {
    return totalVideoViews;
  }
  public void setTotalVideoViews(Integer totalVideoViews) {
    this.totalVideoViews = totalVideoViews;
  }


  /**
   * With totals 3 and 40, the body reads "totalVideos: 3" and then "totalVideoViews: 40"; an unset
   * total prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoAnalytics {\n");
    
    sb.append("totalVideos: ").append(totalVideos).append("\n");
    sb.append("totalVideoViews: ").append(totalVideoViews).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

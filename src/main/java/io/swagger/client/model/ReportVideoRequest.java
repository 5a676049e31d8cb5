/*
 * Carries a single video id that Gson turns into JSON under the key video_id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Video reported as unsuitable.
 */
@ApiModel(description = "")
public class ReportVideoRequest implements Serializable {
  
  /**
   * With Gson's default settings a null field is left out of the output, so an unset videoId
   * produces an empty JSON object.
   */
  @SerializedName("video_id")
  private Integer videoId = null;

  @ApiModelProperty("video id.")
  public Integer getVideoId() {
    return videoId;
  }
  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportVideoRequest {\n");
    
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

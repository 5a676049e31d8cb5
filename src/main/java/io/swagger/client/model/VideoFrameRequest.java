/*
 * Request body that asks the server for stills of a video. Plain setters fill the four fields, and
 * Gson then writes them under the snake_case keys given in their SerializedName annotations.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Asks for stills of a video around the given second.
 */
@ApiModel(description = "")
public class VideoFrameRequest implements Serializable {
  
  /**
   * A default Gson skips null members unless serializeNulls is turned on, so a field left unset
   * sends no key at all.
   */
  @SerializedName("video_id")
  private Integer videoId = null;
  @SerializedName("video_player_url")
  private String videoPlayerUrl = null;
  @SerializedName("current_time")
  private Integer currentTime = null;
  @SerializedName("video_duration")
  private Integer videoDuration = null;

  @ApiModelProperty("video id.")
  public Integer getVideoId() {
    return videoId;
  }
  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }

  @ApiModelProperty("video player url.")
  public String getVideoPlayerUrl() {
    return videoPlayerUrl;
  }
  public void setVideoPlayerUrl(String videoPlayerUrl) {
    this.videoPlayerUrl = videoPlayerUrl;
  }

  @ApiModelProperty("current time.")
  public Integer getCurrentTime() {
    return currentTime;
  }
  public void setCurrentTime(Integer currentTime) {
    this.currentTime = currentTime;
  }

  @ApiModelProperty("video duration.")
  public Integer getVideoDuration() {
    return videoDuration;
  }
  public void setVideoDuration(Integer videoDuration) {
    this.videoDuration = videoDuration;
  }


  /**
   * Prints one line per field, with "null" for unset values.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoFrameRequest {\n");
    
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("videoPlayerUrl: ").append(videoPlayerUrl).append("\n");
    sb.append("currentTime: ").append(currentTime).append("\n");
    sb.append("videoDuration: ").append(videoDuration).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

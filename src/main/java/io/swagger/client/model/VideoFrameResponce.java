/*
 * Holds the three stills the server returns for a frame request. Gson parses each one into a
 * FrameImage from its video_frame_N key, and the class only stores and prints them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Three stills of a video around the asked second.
 */
@ApiModel(description = "")
public class VideoFrameResponce implements Serializable {
  
  /**
   * Each frame is filled independently, so any of the three can be null when its key is missing
   * and must be checked before use.
   */
  @SerializedName("video_frame_1")
  private FrameImage videoFrame1 = null;
  @SerializedName("video_frame_2")
  private FrameImage videoFrame2 = null;
  @SerializedName("video_frame_3")
  private FrameImage videoFrame3 = null;

  @ApiModelProperty("video frame1.")
  public FrameImage getVideoFrame1() {
    return videoFrame1;
  }
  public void setVideoFrame1(FrameImage videoFrame1) {
    this.videoFrame1 = videoFrame1;
  }

  @ApiModelProperty("video frame2.")
  public FrameImage getVideoFrame2() {
    return videoFrame2;
  }
  public void setVideoFrame2(FrameImage videoFrame2) {
    this.videoFrame2 = videoFrame2;
  }

  @ApiModelProperty("video frame3.")
  public FrameImage getVideoFrame3() {
    return videoFrame3;
  }
  public void setVideoFrame3(FrameImage videoFrame3) {
    this.videoFrame3 = videoFrame3;
  }


  /**
   * Frames print through their own toString, or as "null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoFrameResponce {\n");
    
    sb.append("videoFrame1: ").append(videoFrame1).append("\n");
    sb.append("videoFrame2: ").append(videoFrame2).append("\n");
    sb.append("videoFrame3: ").append(videoFrame3).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Records that one user viewed one video. Gson writes the two ids under user_id and video_id when
 * it serialises the object as a request body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One view of a video by a member.
 */
@ApiModel(description = "")
public class VideoViewPatchData implements Serializable {
  
  /**
   * A default Gson omits an id left null from the JSON, rather than sending it as null.
   */
  @SerializedName("user_id")
  private Integer userId = null;
  @SerializedName("video_id")
  private Integer videoId = null;

  @ApiModelProperty("user id.")
  public Integer getUserId() {
    return userId;
  }
  public void setUserId(Integer userId) {
    this.userId = userId;
  }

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
    sb.append("class VideoViewPatchData {\n");
    
    sb.append("userId: ").append(userId).append("\n");
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

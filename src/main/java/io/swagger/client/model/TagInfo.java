/*
 * Holds a tag record that Gson reads from JSON: an Integer id, an Integer frame_time, and two
 * nested objects of types Owner and VideoUserBoard under the keys user and video. Gson builds the
 * nested objects from inner JSON objects, and a missing or null key leaves its field null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The tag through which a product was sold: the video frame and who tagged it.
 */
@ApiModel(description = "")
public class TagInfo implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  /**
   * An Integer, so Gson rejects fractional or out-of-range numbers with a JsonSyntaxException
   * instead of rounding them.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  @SerializedName("user")
  private Owner user = null;
  @SerializedName("video")
  private VideoUserBoard video = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("frame time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }

  @ApiModelProperty("user.")
  public Owner getUser() {
    return user;
  }
  public void setUser(Owner user) {
    this.user = user;
  }

  @ApiModelProperty("video.")
  public VideoUserBoard getVideo() {
    return video;
  }
  public void setVideo(VideoUserBoard video) {
    this.video = video;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TagInfo {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    // Nested objects print through their own toString, or as the text null when unset.
    sb.append("user: ").append(user).append("\n");
    sb.append("video: ").append(video).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

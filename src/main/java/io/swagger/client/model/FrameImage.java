/*
 * Maps one video frame entry between JSON and Java through Gson, binding each field to the key in
 * its @SerializedName; fields absent from the input stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One still of a video, offered for tagging a product.
 */
@ApiModel(description = "")
public class FrameImage implements Serializable {
  
  @SerializedName("image")
  private String image = null;
  @SerializedName("frame_key")
  private String frameKey = null;
  /**
   * Whole numbers only: a fractional frame_time in the JSON makes Gson report a syntax error
   * rather than round it. A missing key leaves null.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  /**
   * A boxed Boolean that is null when the key is absent, so test it with
   * Boolean.TRUE.equals(getIsAvailable()) rather than unboxing it.
   */
  @SerializedName("is_available")
  private Boolean isAvailable = null;

  @ApiModelProperty("image.")
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty("frame key.")
  public String getFrameKey() {
    return frameKey;
  }
  public void setFrameKey(String frameKey) {
    this.frameKey = frameKey;
  }

  @ApiModelProperty("frame time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }

  @ApiModelProperty("is available.")
  public Boolean getIsAvailable() {
    return isAvailable;
  }
  public void setIsAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
  }


  /**
   * One field per line, with null shown as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FrameImage {\n");
    
    sb.append("image: ").append(image).append("\n");
    sb.append("frameKey: ").append(frameKey).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("isAvailable: ").append(isAvailable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

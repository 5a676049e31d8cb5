/*
 * Holds four nullable Integers and one String that Gson maps to the JSON keys video, product,
 * frame_time, frame_index and tagged_image. Here video and product are plain Integers rather than
 * nested objects, unlike the video field of TagInfo. The setters store values unchecked and
 * toString prints each field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Tags a product on one frame of a video.
 */
@ApiModel(description = "")
public class TagVideoPoduct implements Serializable {
  
  @SerializedName("video")
  private Integer video = null;
  @SerializedName("product")
  private Integer product = null;
  /**
   * frame_time and frame_index are separate values, and nothing here checks that they agree; both
   * are sent as given.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  @SerializedName("frame_index")
  private Integer frameIndex = null;
  /**
   * Kept as a String, so Gson copies the text unchanged, however long, with no format check.
   */
  @SerializedName("tagged_image")
  private String taggedImage = null;

  @ApiModelProperty("video.")
  public Integer getVideo() {
    return video;
  }
  public void setVideo(Integer video) {
    this.video = video;
  }

  @ApiModelProperty("product.")
  public Integer getProduct() {
    return product;
  }
  public void setProduct(Integer product) {
    this.product = product;
  }

  @ApiModelProperty("frame time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }

  @ApiModelProperty("frame index.")
  public Integer getFrameIndex() {
    return frameIndex;
  }
  public void setFrameIndex(Integer frameIndex) {
    this.frameIndex = frameIndex;
  }

  @ApiModelProperty("tagged image.")
  public String getTaggedImage() {
    return taggedImage;
  }
  public void setTaggedImage(String taggedImage) {
    this.taggedImage = taggedImage;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TagVideoPoduct {\n");
    
    // Null fields print as the text null, so an unset value is visible in the output.
    sb.append("video: ").append(video).append("\n");
    sb.append("product: ").append(product).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("frameIndex: ").append(frameIndex).append("\n");
    sb.append("taggedImage: ").append(taggedImage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

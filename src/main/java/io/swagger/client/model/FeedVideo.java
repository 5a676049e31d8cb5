/*
 * Maps one video entry between JSON and Java through Gson, each field bound to the key in its
 * @SerializedName, and fields left out of the input stay null. No equals or hashCode is defined,
 * so two instances with the same videoId are still different objects to sets and maps.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A video a feed entry is about.
 */
@ApiModel(description = "")
public class FeedVideo implements Serializable {
  
  /**
   * Boxed, so an absent video_id reads as null; check it before using it as an int.
   */
  @SerializedName("video_id")
  private Integer videoId = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;

  @ApiModelProperty("video id.")
  public Integer getVideoId() {
    return videoId;
  }
  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }

  @ApiModelProperty("title.")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }


  /**
   * One field per line, with null printed as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedVideo {\n");
    
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

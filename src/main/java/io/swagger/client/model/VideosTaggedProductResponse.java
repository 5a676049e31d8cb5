/*
 * Lists the products tagged on one video, keyed by the video's id and slug. Gson fills the list
 * from the products array, one SearchProductResponse per element.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Products tagged on a video.
 */
@ApiModel(description = "")
public class VideosTaggedProductResponse implements Serializable {
  
  @SerializedName("video_id")
  private Integer videoId = null;
  @SerializedName("video_slug")
  private String videoSlug = null;
  /**
   * Stays null when the key is absent, while an empty JSON array gives an empty list, so callers
   * need both checks.
   */
  @SerializedName("products")
  private List<SearchProductResponse> products = null;

  @ApiModelProperty("video id.")
  public Integer getVideoId() {
    return videoId;
  }
  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }

  @ApiModelProperty("video slug.")
  public String getVideoSlug() {
    return videoSlug;
  }
  public void setVideoSlug(String videoSlug) {
    this.videoSlug = videoSlug;
  }

  /**
   * Returns the stored list itself, so changes made through it change this object.
   */
  @ApiModelProperty("products.")
  public List<SearchProductResponse> getProducts() {
    return products;
  }
  public void setProducts(List<SearchProductResponse> products) {
    this.products = products;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideosTaggedProductResponse {\n");
    
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("videoSlug: ").append(videoSlug).append("\n");
    sb.append("products: ").append(products).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

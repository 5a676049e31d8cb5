/*
 * Holds one purchase record as Gson reads it from JSON: the product's title, brand, thumbnail,
 * paid price and currency, a creation date, and the video and frame it links to. Fields map to
 * snake_case keys through @SerializedName and default to null. The accessors only read and store
 * them, and toString prints them all.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One product the member bought.
 */
@ApiModel(description = "")
public class UserPurchasesResponse implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("product_title")
  private String productTitle = null;
  @SerializedName("product_brand")
  private String productBrand = null;
  @SerializedName("product_thumbnail")
  private String productThumbnail = null;
  /**
   * Double keeps fractions such as 12.99 but in binary floating point, so sums of many prices can
   * drift by tiny amounts. The amount is bare; its currency is given only by the currency field.
   */
  @SerializedName("actual_price")
  private Double actualPrice = null;
  @SerializedName("currency")
  private String currency = null;
  /**
   * Kept as the raw String from the JSON; nothing here parses it or checks its format.
   */
  @SerializedName("create_date")
  private String createDate = null;
  @SerializedName("tag")
  private Integer tag = null;
  /**
   * video_id, video_slug and video_title each come from their own key and may be null
   * independently; nothing ties them to one another.
   */
  @SerializedName("video_id")
  private Integer videoId = null;
  @SerializedName("video_slug")
  private String videoSlug = null;
  @SerializedName("video_title")
  private String videoTitle = null;
  /**
   * An Integer whose unit this code does not define; it is passed through as sent.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("product title.")
  public String getProductTitle() {
    return productTitle;
  }
  public void setProductTitle(String productTitle) {
    this.productTitle = productTitle;
  }

  @ApiModelProperty("product brand.")
  public String getProductBrand() {
    return productBrand;
  }
  public void setProductBrand(String productBrand) {
    this.productBrand = productBrand;
  }

  @ApiModelProperty("product thumbnail.")
  public String getProductThumbnail() {
    return productThumbnail;
  }
  public void setProductThumbnail(String productThumbnail) {
    this.productThumbnail = productThumbnail;
  }

  @ApiModelProperty("actual price.")
  public Double getActualPrice() {
    return actualPrice;
  }
  public void setActualPrice(Double actualPrice) {
    this.actualPrice = actualPrice;
  }

  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @ApiModelProperty("create date.")
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  @ApiModelProperty("tag.")
  public Integer getTag() {
    return tag;
  }
  public void setTag(Integer tag) {
    this.tag = tag;
  }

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

  @ApiModelProperty("video title.")
  public String getVideoTitle() {
    return videoTitle;
  }
  public void setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
  }

  @ApiModelProperty("frame time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }


  /**
   * Emits one "name: value" line per field inside a "class UserPurchasesResponse {" block; unset
   * fields print as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserPurchasesResponse {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("productTitle: ").append(productTitle).append("\n");
    sb.append("productBrand: ").append(productBrand).append("\n");
    sb.append("productThumbnail: ").append(productThumbnail).append("\n");
    // The price is rendered by Double.toString, so 12.5 prints as 12.5 but 10000000.0 prints as
    // 1.0E7; format the value separately for display rather than reusing this output.
    sb.append("actualPrice: ").append(actualPrice).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("createDate: ").append(createDate).append("\n");
    sb.append("tag: ").append(tag).append("\n");
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("videoSlug: ").append(videoSlug).append("\n");
    sb.append("videoTitle: ").append(videoTitle).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

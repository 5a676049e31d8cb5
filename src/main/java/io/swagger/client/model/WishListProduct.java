/*
 * Describes one wishlist entry as Gson reads it, with fields for the product, its two prices and
 * currency, a linked video and two boards. The accessors only store values, and toString prints
 * every field for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One product on a wishlist.
 */
@ApiModel(description = "")
public class WishListProduct implements Serializable {
  
  /**
   * Boxed types starting at null let a missing key read back as null instead of 0, 0.0 or false.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("product_name")
  private String productName = null;
  @SerializedName("product_image")
  private String productImage = null;
  /**
   * Both prices are Double, so arithmetic on them carries binary rounding. For example, 0.1 + 0.2
   * gives 0.30000000000000004, so printing a raw sum can show such digits.
   */
  @SerializedName("price_sale")
  private Double priceSale = null;
  @SerializedName("product_wishlist_price")
  private Double productWishlistPrice = null;
  /**
   * The currency arrives as a plain string next to the two prices, and nothing here converts
   * between currencies.
   */
  @SerializedName("currency")
  private String currency = null;
  /**
   * The date is kept as the raw JSON string, and no format is parsed or checked here.
   */
  @SerializedName("added_date")
  private String addedDate = null;
  /**
   * tagged and taggedType are bare Integer codes, and this class does not interpret them.
   */
  @SerializedName("tagged")
  private Integer tagged = null;
  @SerializedName("tagged_type")
  private Integer taggedType = null;
  @SerializedName("video_id")
  private Integer videoId = null;
  @SerializedName("video_slug")
  private String videoSlug = null;
  @SerializedName("video_title")
  private String videoTitle = null;
  /**
   * frameTime is an Integer, so a fractional number in the JSON makes Gson's parse fail rather
   * than being rounded.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  @SerializedName("board")
  private Board board = null;
  /**
   * A second, separate Board. The two boards are parsed independently, and either may be null.
   */
  @SerializedName("copy_board")
  private Board copyBoard = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("product name.")
  public String getProductName() {
    return productName;
  }
  public void setProductName(String productName) {
    this.productName = productName;
  }

  @ApiModelProperty("product image.")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }

  @ApiModelProperty("price sale.")
  public Double getPriceSale() {
    return priceSale;
  }
  public void setPriceSale(Double priceSale) {
    this.priceSale = priceSale;
  }

  @ApiModelProperty("product wishlist price.")
  public Double getProductWishlistPrice() {
    return productWishlistPrice;
  }
  public void setProductWishlistPrice(Double productWishlistPrice) {
    this.productWishlistPrice = productWishlistPrice;
  }

  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @ApiModelProperty("added date.")
  public String getAddedDate() {
    return addedDate;
  }
  public void setAddedDate(String addedDate) {
    this.addedDate = addedDate;
  }

  @ApiModelProperty("tagged.")
  public Integer getTagged() {
    return tagged;
  }
  public void setTagged(Integer tagged) {
    this.tagged = tagged;
  }

  @ApiModelProperty("tagged type.")
  public Integer getTaggedType() {
    return taggedType;
  }
  public void setTaggedType(Integer taggedType) {
    this.taggedType = taggedType;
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

  @ApiModelProperty("board.")
  public Board getBoard() {
    return board;
  }
  public void setBoard(Board board) {
    this.board = board;
  }

  @ApiModelProperty("copy board.")
  public Board getCopyBoard() {
    return copyBoard;
  }
  public void setCopyBoard(Board copyBoard) {
    this.copyBoard = copyBoard;
  }


  /**
   * Prints every field on its own line, with the nested boards printed through their toString and
   * nulls printed as "null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WishListProduct {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("productName: ").append(productName).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    sb.append("priceSale: ").append(priceSale).append("\n");
    sb.append("productWishlistPrice: ").append(productWishlistPrice).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("addedDate: ").append(addedDate).append("\n");
    sb.append("tagged: ").append(tagged).append("\n");
    sb.append("taggedType: ").append(taggedType).append("\n");
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("videoSlug: ").append(videoSlug).append("\n");
    sb.append("videoTitle: ").append(videoTitle).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("copyBoard: ").append(copyBoard).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

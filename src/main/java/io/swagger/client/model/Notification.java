/*
 * Flat record of one notification as exchanged in JSON, with each of its twenty-two fields bound
 * by Gson to a snake_case key. The fields cover identity (id, notification_id, notification_type),
 * read state, and product, board, video and wishlist details together with prices and a currency.
 * Every field is a boxed type that starts null, so any detail absent from the payload stays null
 * instead of taking a default such as 0 or false. Getters and setters only read and replace
 * fields, and toString lists every field in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class Notification implements Serializable
{
  @SerializedName("tagged")
  private Integer tagged = null;
  @SerializedName("notification_type")
  private Integer notificationType = null;
  /**
   * notification_id and id are two separate keys held in separate fields. Nothing here links or
   * compares them.
   */
  @SerializedName("notification_id")
  private Integer notificationId = null;
  @SerializedName("id")
  private Integer id = null;
  /**
   * Boxed Boolean: null means the payload gave no read status, which is distinct from false.
   */
  @SerializedName("read_status")
  private Boolean readStatus = null;
  @SerializedName("product_name")
  private String productName = null;
  /**
   * board_name, username and board_slug describe a board as independent strings. The class does
   * not check that they belong together.
   */
  @SerializedName("board_name")
  private String boardName = null;
  @SerializedName("username")
  private String username = null;
  @SerializedName("board_slug")
  private String boardSlug = null;
  @SerializedName("product_image")
  private String productImage = null;
  /**
   * Long rather than Integer, so the value may exceed the 32-bit range. The unit is not fixed by
   * this class.
   */
  @SerializedName("notification_sent_time")
  private Long notificationSentTime = null;
  /**
   * All three prices are Double, so they carry binary floating-point rounding. For example, 0.1 +
   * 0.2 as doubles gives 0.30000000000000004, so exact money sums need care when these values are
   * combined.
   */
  @SerializedName("price_consumer")
  private Double priceConsumer = null;
  @SerializedName("price_sale")
  private Double priceSale = null;
  @SerializedName("product_wishlist_price")
  private Double productWishlistPrice = null;
  /**
   * The currency is a free-form string. The class does not check it against any code list or tie
   * it to the prices.
   */
  @SerializedName("currency")
  private String currency = null;
  /**
   * frame_time is an Integer here, unlike the Long used for the sent time.
   */
  @SerializedName("frame_time")
  private Integer frameTime = null;
  /**
   * The video fields hold a title, a slug and a numeric id exactly as given, and none of them is
   * derived from another.
   */
  @SerializedName("video_title")
  private String videoTitle = null;
  @SerializedName("video_slug")
  private String videoSlug = null;
  @SerializedName("video_id")
  private Integer videoId = null;
  /**
   * wishlist_product_id uses the same JSON key as in NotificationId, so the same id value can be
   * carried between the two types.
   */
  @SerializedName("wishlist_product_id")
  private Integer wishlistProductId = null;
  @SerializedName("board_id")
  private Integer boardId = null;
  /**
   * copy_board_id is kept apart from board_id, so both may be set, only one, or neither.
   */
  @SerializedName("copy_board_id")
  private Integer copyBoardId = null;

   /**
   * tagged.
   * @return tagged
  **/
  @ApiModelProperty(value = "tagged.")
  public Integer getTagged() {
    // Getters return the stored value, which may be null. Unboxing a null result into an int, for
    // example, throws NullPointerException.
    return tagged;
  }
  /**
   * Each setter replaces the field with the given value, including null, without any check.
   */
  public void setTagged(Integer tagged) {
    this.tagged = tagged;
  }

   /**
   * notification_type.
   * @return notificationType
  **/
  @ApiModelProperty(value = "tagged_type.")
  public Integer getNotificationType() {
    return notificationType;
  }
  public void setNotificationType(Integer notificationType) {
    this.notificationType = notificationType;
  }

   /**
   * notification_id.
   * @return notificationId
  **/
  @ApiModelProperty(value = "notification_id.")
  public Integer getNotificationId() {
    return notificationId;
  }
  public void setNotificationId(Integer notificationId) {
    this.notificationId = notificationId;
  }

   /**
   * id.
   * @return id
  **/
  @ApiModelProperty(value = "id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

   /**
   * read_status.
   * @return readStatus
  **/
  @ApiModelProperty(value = "read_status.")
  public Boolean getReadStatus() {
    // Testing this result directly in an if statement unboxes it and throws NullPointerException
    // when it is null.
    return readStatus;
  }
  public void setReadStatus(Boolean readStatus) {
    this.readStatus = readStatus;
  }

   /**
   * product_name.
   * @return productName
  **/
  @ApiModelProperty(value = "product_name.")
  public String getProductName() {
    return productName;
  }
  public void setProductName(String productName) {
    this.productName = productName;
  }

   /**
   * board_name.
   * @return boardName
  **/
  @ApiModelProperty(value = "board_name.")
  public String getBoardName() {
    return boardName;
  }
  public void setBoardName(String boardName) {
    this.boardName = boardName;
  }

   /**
   * owner name  of board.
   * @return username
  **/
  @ApiModelProperty(value = "owner name  of board.")
  public String getUsername() {
    return username;
  }
  public void setUsername(String username) {
    this.username = username;
  }

   /**
   * slug of board.
   * @return boardSlug
  **/
  @ApiModelProperty(value = "slug of board.")
  public String getBoardSlug() {
    return boardSlug;
  }
  public void setBoardSlug(String boardSlug) {
    this.boardSlug = boardSlug;
  }

   /**
   * product_image.
   * @return productImage
  **/
  @ApiModelProperty(value = "product_image.")
  public String getProductImage() {
    return productImage;
  }
  public void setProductImage(String productImage) {
    this.productImage = productImage;
  }

   /**
   * notification_sent_time.
   * @return notificationSentTime
  **/
  @ApiModelProperty(value = "notification_sent_time.")
  public Long getNotificationSentTime() {
    // Returns a boxed Long. Comparing two of these with == checks identity, not value, outside the
    // small cached range, so use equals.
    return notificationSentTime;
  }
  public void setNotificationSentTime(Long notificationSentTime) {
    this.notificationSentTime = notificationSentTime;
  }

   /**
   * price_consumer.
   * @return priceConsumer
  **/
  @ApiModelProperty(value = "price_consumer.")
  public Double getPriceConsumer() {
    // May return null when no consumer price was sent, so arithmetic on it must check for null
    // first.
    return priceConsumer;
  }
  public void setPriceConsumer(Double priceConsumer) {
    this.priceConsumer = priceConsumer;
  }

   /**
   * price_sale.
   * @return priceSale
  **/
  @ApiModelProperty(value = "price_sale.")
  public Double getPriceSale() {
    return priceSale;
  }
  public void setPriceSale(Double priceSale) {
    this.priceSale = priceSale;
  }

   /**
   * product_wishlist_price.
   * @return productWishlistPrice
  **/
  @ApiModelProperty(value = "product_wishlist_price.")
  public Double getProductWishlistPrice() {
    return productWishlistPrice;
  }
  public void setProductWishlistPrice(Double productWishlistPrice) {
    this.productWishlistPrice = productWishlistPrice;
  }

   /**
   * currency.
   * @return currency
  **/
  @ApiModelProperty(value = "currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

   /**
   * frame_time.
   * @return frameTime
  **/
  @ApiModelProperty(value = "frame_time.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }

   /**
   * video_title.
   * @return videoTitle
  **/
  @ApiModelProperty(value = "video_title.")
  public String getVideoTitle() {
    return videoTitle;
  }
  public void setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
  }

   /**
   * video.
   * @return videoSlug
  **/
  @ApiModelProperty(value = "video.")
  public String getVideoSlug() {
    return videoSlug;
  }
  public void setVideoSlug(String videoSlug) {
    this.videoSlug = videoSlug;
  }

   /**
   * video_id.
   * @return videoId
  **/
  @ApiModelProperty(value = "video_id.")
  public Integer getVideoId() {
    return videoId;
  }
  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }

   /**
   * wishlist_product_id.
   * @return wishlistProductId
  **/
  @ApiModelProperty(value = "wishlist_product_id.")
  public Integer getWishlistProductId() {
    return wishlistProductId;
  }
  public void setWishlistProductId(Integer wishlistProductId) {
    this.wishlistProductId = wishlistProductId;
  }

   /**
   * board_id.
   * @return boardId
  **/
  @ApiModelProperty(value = "board_id.")
  public Integer getBoardId() {
    return boardId;
  }
  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }

   /**
   * copy board id.
   * @return copyBoardId
  **/
  @ApiModelProperty(value = "copy board id.")
  public Integer getCopyBoardId() {
    return copyBoardId;
  }
  /**
   * Accepts null, which clears a copy board id that was set earlier.
   */
  public void setCopyBoardId(Integer copyBoardId) {
    this.copyBoardId = copyBoardId;
  }


  /**
   * Writes a header line, then one "name: value" line per field in declaration order, then a
   * closing brace. Null fields print as null, and doubles use Double.toString, so a price of 1500
   * appears as 1500.0.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Notification {\n");

    sb.append("tagged: ").append(tagged).append("\n");
    sb.append("notificationType: ").append(notificationType).append("\n");
    sb.append("notificationId: ").append(notificationId).append("\n");
    sb.append("id: ").append(id).append("\n");
    sb.append("readStatus: ").append(readStatus).append("\n");
    sb.append("productName: ").append(productName).append("\n");
    sb.append("boardName: ").append(boardName).append("\n");
    sb.append("username: ").append(username).append("\n");
    sb.append("boardSlug: ").append(boardSlug).append("\n");
    sb.append("productImage: ").append(productImage).append("\n");
    // The sent time prints as the raw number, with no date formatting.
    sb.append("notificationSentTime: ").append(notificationSentTime).append("\n");
    sb.append("priceConsumer: ").append(priceConsumer).append("\n");
    sb.append("priceSale: ").append(priceSale).append("\n");
    sb.append("productWishlistPrice: ").append(productWishlistPrice).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("videoTitle: ").append(videoTitle).append("\n");
    sb.append("videoSlug: ").append(videoSlug).append("\n");
    sb.append("videoId: ").append(videoId).append("\n");
    sb.append("wishlistProductId: ").append(wishlistProductId).append("\n");
    sb.append("boardId: ").append(boardId).append("\n");
    sb.append("copyBoardId: ").append(copyBoardId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one product record as Gson reads it from JSON, with each field filled from the key named
 * in its @SerializedName annotation rather than from the Java field name. Every field is a boxed
 * type that starts as null, so a key missing from the JSON leaves null and callers can tell it
 * apart from false or zero. The getters and setters only read and write those fields, and toString
 * renders them all for logging. The Swagger annotations carry documentation text only and play no
 * part in parsing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it, and instances serialized before
 * such a change then fail to deserialize.
 */
@ApiModel(description = "")
public class ProductDetail implements Serializable {
  
  /**
   * Gson parses the "id" key into an Integer, so a number with a fraction or one above 2147483647
   * makes parsing fail rather than being rounded or truncated.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("country")
  private Integer country = null;
  @SerializedName("product_name")
  private String productName = null;
  /**
   * The JSON key is "proudct_code", and Gson matches keys literally, so changing this annotation
   * value changes which key is read and written, while the Java field name can be renamed freely.
   */
  @SerializedName("proudct_code")
  private String proudctCode = null;
  @SerializedName("brand_code")
  private String brandCode = null;
  /**
   * Boxed Boolean fields such as this one can hold null; unboxing a null one in an if or with !
   * throws NullPointerException, so check for null first or write Boolean.TRUE.equals(value).
   */
  @SerializedName("product_web_view")
  private Boolean productWebView = null;
  @SerializedName("is_wishlist")
  private Boolean isWishlist = null;
  @SerializedName("product_mobile_view")
  private Boolean productMobileView = null;
  @SerializedName("tagged")
  private Integer tagged = null;
  @SerializedName("board_count")
  private Integer boardCount = null;
  @SerializedName("brand_name")
  private String brandName = null;
  /**
   * Prices are Doubles, so a JSON integer such as 100 and a decimal such as 99.5 both parse;
   * either price may be null on its own.
   */
  @SerializedName("price_consumer")
  private Double priceConsumer = null;
  @SerializedName("price_sale")
  private Double priceSale = null;
  /**
   * qtySoldout, qtyUnlimited and qty are stored as separate values, and this class does not keep
   * them consistent with each other.
   */
  @SerializedName("qty_soldout")
  private Boolean qtySoldout = null;
  @SerializedName("qty_unlimited")
  private Boolean qtyUnlimited = null;
  @SerializedName("delivery_free")
  private Boolean deliveryFree = null;
  @SerializedName("qty")
  private Integer qty = null;
  @SerializedName("sell_status")
  private String sellStatus = null;
  @SerializedName("view_link")
  private String viewLink = null;
  @SerializedName("is_active")
  private Boolean isActive = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("currency")
  private String currency = null;
  /**
   * taggedTime is an Integer like the counters above, so any JSON value above 2147483647 under
   * "tagged_time" fails to parse.
   */
  @SerializedName("tagged_time")
  private Integer taggedTime = null;
  /**
   * Holds the parsed JSON array of ProductImage objects; it stays null, not empty, when the key is
   * absent, so iterate only after a null check.
   */
  @SerializedName("product_images")
  private List<ProductImage> productImages = null;

  /**
   * video_id.
   **/
  @ApiModelProperty("video_id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * country id of product.
   **/
  @ApiModelProperty("country id of product.")
  public Integer getCountry() {
    return country;
  }
  public void setCountry(Integer country) {
    this.country = country;
  }

  /**
   * product_name.
   **/
  @ApiModelProperty("product_name.")
  public String getProductName() {
    return productName;
  }
  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * proudct_code.
   **/
  @ApiModelProperty("proudct_code.")
  public String getProudctCode() {
    return proudctCode;
  }
  public void setProudctCode(String proudctCode) {
    this.proudctCode = proudctCode;
  }

  /**
   * brand_code.
   **/
  @ApiModelProperty("brand_code.")
  public String getBrandCode() {
    return brandCode;
  }
  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  /**
   * product_web_view.
   **/
  @ApiModelProperty("product_web_view.")
  public Boolean getProductWebView() {
    return productWebView;
  }
  public void setProductWebView(Boolean productWebView) {
    this.productWebView = productWebView;
  }

  /**
   * is_wishlist.
   **/
  @ApiModelProperty("is_wishlist.")
  public Boolean getIsWishlist() {
    return isWishlist;
  }
  public void setIsWishlist(Boolean isWishlist) {
    this.isWishlist = isWishlist;
  }

  /**
   * product_mobile_view.
   **/
  @ApiModelProperty("product_mobile_view.")
  public Boolean getProductMobileView() {
    return productMobileView;
  }
  public void setProductMobileView(Boolean productMobileView) {
    this.productMobileView = productMobileView;
  }

  /**
   * tagged.
   **/
  @ApiModelProperty("tagged.")
  public Integer getTagged() {
    return tagged;
  }
  public void setTagged(Integer tagged) {
    this.tagged = tagged;
  }

  /**
   * added boards count.
   **/
  @ApiModelProperty("added boards count.")
  public Integer getBoardCount() {
    return boardCount;
  }
  public void setBoardCount(Integer boardCount) {
    this.boardCount = boardCount;
  }

  /**
   * brand_name.
   **/
  @ApiModelProperty("brand_name.")
  public String getBrandName() {
    return brandName;
  }
  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  /**
   * price_consumer.
   **/
  @ApiModelProperty("price_consumer.")
  public Double getPriceConsumer() {
    return priceConsumer;
  }
  public void setPriceConsumer(Double priceConsumer) {
    this.priceConsumer = priceConsumer;
  }

  /**
   * price_sale.
   **/
  @ApiModelProperty("price_sale.")
  public Double getPriceSale() {
    return priceSale;
  }
  public void setPriceSale(Double priceSale) {
    this.priceSale = priceSale;
  }

  /**
   * qty_soldout.
   **/
  @ApiModelProperty("qty_soldout.")
  public Boolean getQtySoldout() {
    return qtySoldout;
  }
  public void setQtySoldout(Boolean qtySoldout) {
    this.qtySoldout = qtySoldout;
  }

  /**
   * qty_unlimited.
   **/
  @ApiModelProperty("qty_unlimited.")
  public Boolean getQtyUnlimited() {
    return qtyUnlimited;
  }
  public void setQtyUnlimited(Boolean qtyUnlimited) {
    this.qtyUnlimited = qtyUnlimited;
  }

  /**
   * delivery_free.
   **/
  @ApiModelProperty("delivery_free.")
  public Boolean getDeliveryFree() {
    return deliveryFree;
  }
  public void setDeliveryFree(Boolean deliveryFree) {
    this.deliveryFree = deliveryFree;
  }

  /**
   * qty.
   **/
  @ApiModelProperty("qty.")
  public Integer getQty() {
    return qty;
  }
  public void setQty(Integer qty) {
    this.qty = qty;
  }

  /**
   * sell_status.
   **/
  @ApiModelProperty("sell_status.")
  public String getSellStatus() {
    return sellStatus;
  }
  public void setSellStatus(String sellStatus) {
    this.sellStatus = sellStatus;
  }

  /**
   * view_link.
   **/
  @ApiModelProperty("view_link.")
  public String getViewLink() {
    return viewLink;
  }
  public void setViewLink(String viewLink) {
    this.viewLink = viewLink;
  }

  /**
   * is_active.
   **/
  @ApiModelProperty("is_active.")
  public Boolean getIsActive() {
    return isActive;
  }
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  /**
   * slug.
   **/
  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  /**
   * currency.
   **/
  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  /**
   * tagged_time.
   **/
  @ApiModelProperty("currency.")
  public Integer getTaggedTime() {
    return taggedTime;
  }
  public void setTaggedTime(Integer taggedTime) {
    this.taggedTime = taggedTime;
  }

  @ApiModelProperty("")
  public List<ProductImage> getProductImages() {
    // Returns the stored list itself, not a copy, so changes a caller makes to it change this
    // object.
    return productImages;
  }
  public void setProductImages(List<ProductImage> productImages) {
    // Stores the caller's list reference as given; later changes to that list show through this
    // object and through toString.
    this.productImages = productImages;
  }


  /**
   * Builds a multi-line dump that starts with "class ProductDetail {", then one "name: value" line
   * per field in declaration order, then "}". Labels are the Java field names, not the JSON keys,
   * so proudctCode appears where the JSON has "proudct_code". StringBuilder.append writes the text
   * null for unset fields: a record with only id 5 set gives "id: 5" followed by "country: null"
   * and so on.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductDetail {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("country: ").append(country).append("\n");
    sb.append("productName: ").append(productName).append("\n");
    sb.append("proudctCode: ").append(proudctCode).append("\n");
    sb.append("brandCode: ").append(brandCode).append("\n");
    sb.append("productWebView: ").append(productWebView).append("\n");
    sb.append("isWishlist: ").append(isWishlist).append("\n");
    sb.append("productMobileView: ").append(productMobileView).append("\n");
    sb.append("tagged: ").append(tagged).append("\n");
    sb.append("boardCount: ").append(boardCount).append("\n");
    sb.append("brandName: ").append(brandName).append("\n");
    sb.append("priceConsumer: ").append(priceConsumer).append("\n");
    sb.append("priceSale: ").append(priceSale).append("\n");
    sb.append("qtySoldout: ").append(qtySoldout).append("\n");
    sb.append("qtyUnlimited: ").append(qtyUnlimited).append("\n");
    sb.append("deliveryFree: ").append(deliveryFree).append("\n");
    sb.append("qty: ").append(qty).append("\n");
    sb.append("sellStatus: ").append(sellStatus).append("\n");
    sb.append("viewLink: ").append(viewLink).append("\n");
    sb.append("isActive: ").append(isActive).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("taggedTime: ").append(taggedTime).append("\n");
    // The list is rendered through its own toString, which for standard Java lists prints each
    // element's toString inside brackets; an unset list prints null.
    sb.append("productImages: ").append(productImages).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

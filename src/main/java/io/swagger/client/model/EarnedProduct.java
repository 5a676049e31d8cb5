/*
 * Maps one JSON sale record onto eleven fields. Some are plain values and some are nested model
 * objects (SearchProductResponse, Board, TagInfo) that Gson fills in from their own JSON objects.
 * EarnedProductData holds a List of these as its results. The getters return the stored
 * references, so changing a returned Board changes this record too. Every field starts null, and
 * no setter checks its argument.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One sale of a product that earned the member a commission.
 */
@ApiModel(description = "")
public class EarnedProduct implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("product")
  private SearchProductResponse product = null;
  /**
   * purchasePrice and commission are Doubles whose unit is given by the separate currency String;
   * this class never converts between currencies or relates the two amounts.
   */
  @SerializedName("purchase_price")
  private Double purchasePrice = null;
  @SerializedName("commission")
  private Double commission = null;
  @SerializedName("currency")
  private String currency = null;
  /**
   * The date stays a String and is never parsed here, so its format is whatever the JSON carries.
   */
  @SerializedName("purchase_date")
  private String purchaseDate = null;
  @SerializedName("purchased_by")
  private String purchasedBy = null;
  /**
   * Boolean, not boolean, so it has three states: true, false, or null when the key is absent.
   */
  @SerializedName("purchase_by_is_staff")
  private Boolean purchaseByIsStaff = null;
  /**
   * board and copiedBoard are both Board objects set independently, and either can be null when
   * its key is missing from the JSON.
   */
  @SerializedName("board")
  private Board board = null;
  @SerializedName("copied_board")
  private Board copiedBoard = null;
  @SerializedName("tag")
  private TagInfo tag = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("product.")
  public SearchProductResponse getProduct() {
    return product;
  }
  public void setProduct(SearchProductResponse product) {
    this.product = product;
  }

  @ApiModelProperty("purchase price.")
  public Double getPurchasePrice() {
    return purchasePrice;
  }
  public void setPurchasePrice(Double purchasePrice) {
    this.purchasePrice = purchasePrice;
  }

  @ApiModelProperty("commission.")
  public Double getCommission() {
    return commission;
  }
  public void setCommission(Double commission) {
    this.commission = commission;
  }

  @ApiModelProperty("currency.")
  public String getCurrency() {
    return currency;
  }
  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @ApiModelProperty("purchase date.")
  public String getPurchaseDate() {
    return purchaseDate;
  }
  public void setPurchaseDate(String purchaseDate) {
    this.purchaseDate = purchaseDate;
  }

  @ApiModelProperty("purchased by.")
  public String getPurchasedBy() {
    return purchasedBy;
  }
  public void setPurchasedBy(String purchasedBy) {
    this.purchasedBy = purchasedBy;
  }

  @ApiModelProperty("purchase by is staff.")
  public Boolean getPurchaseByIsStaff() {
    return purchaseByIsStaff;
  }
  public void setPurchaseByIsStaff(Boolean purchaseByIsStaff) {
    this.purchaseByIsStaff = purchaseByIsStaff;
  }

  @ApiModelProperty("board.")
  public Board getBoard() {
    return board;
  }
  public void setBoard(Board board) {
    this.board = board;
  }

  @ApiModelProperty("copied board.")
  public Board getCopiedBoard() {
    return copiedBoard;
  }
  public void setCopiedBoard(Board copiedBoard) {
    this.copiedBoard = copiedBoard;
  }

  @ApiModelProperty("tag.")
  public TagInfo getTag() {
    return tag;
  }
  public void setTag(TagInfo tag) {
    this.tag = tag;
  }


  /**
   * Nested objects are added through String.valueOf, which calls each one's own toString, so their
   * text appears inside this output; a null reference prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EarnedProduct {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("product: ").append(product).append("\n");
    sb.append("purchasePrice: ").append(purchasePrice).append("\n");
    sb.append("commission: ").append(commission).append("\n");
    sb.append("currency: ").append(currency).append("\n");
    sb.append("purchaseDate: ").append(purchaseDate).append("\n");
    sb.append("purchasedBy: ").append(purchasedBy).append("\n");
    sb.append("purchaseByIsStaff: ").append(purchaseByIsStaff).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("copiedBoard: ").append(copiedBoard).append("\n");
    sb.append("tag: ").append(tag).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one item on a board as Gson reads it from JSON: the item's id, name, type, description,
 * image, slug and price, details of its owner, and the board it sits on. The owner appears in two
 * forms: owner is an Integer read from the "owner" key, while the name fields come from the
 * separate keys "owner_firstname", "owner_lastname" and "owner_username". The board is a nested
 * UserBoard object that Gson fills recursively. All fields start at null, so each absent key
 * leaves its field null; the class only stores and prints values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardItemListElement
 */
@ApiModel(description = "")
public class BoardItemListElement implements Serializable {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Kept as a raw Integer; this class does not map it to named item types.
   */
  @SerializedName("item_type")
  private Integer itemType = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("image")
  private String image = null;

  /**
   * First name, last name and username come from three separate keys and are not combined here.
   */
  @SerializedName("owner_firstname")
  private String ownerFirstname = null;

  @SerializedName("owner_lastname")
  private String ownerLastname = null;

  @SerializedName("owner_username")
  private String ownerUsername = null;

  /**
   * An Integer from the "source" key, separate from the nested board object below.
   */
  @SerializedName("source")
  private Integer source = null;

  /**
   * A nested object, so the "board" key must hold a JSON object for Gson to read it; null when
   * absent.
   */
  @SerializedName("board")
  private UserBoard board = null;

  /**
   * Unlike the owner field in BlogDetail, which is an Owner object, this owner is just the Integer
   * under the "owner" key.
   */
  @SerializedName("owner")
  private Integer owner = null;

  /**
   * Java name isStaff, JSON key "is_staff"; a Boolean, so an absent key stays null.
   */
  @SerializedName("is_staff")
  private Boolean isStaff = null;

  /**
   * The symbol and the amount are kept apart, priceSymbol as a String and price as a Double, and
   * nothing here formats them together.
   */
  @SerializedName("price_symbol")
  private String priceSymbol = null;

  /**
   * The JSON key is "Price" with a capital P. Gson matches keys case-sensitively, so a lowercase
   * "price" key would leave this field null.
   */
  @SerializedName("Price")
  private Double price = null;

  @SerializedName("slug")
  private String slug = null;

  /**
   * An Integer read from "tagged_product"; null when absent.
   */
  @SerializedName("tagged_product")
  private Integer taggedProduct = null;

  /**
   * id of item.
   * @return id
  **/
  @ApiModelProperty("id of item.")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * title of item.
   * @return name
  **/
  @ApiModelProperty("title of item.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * type of item.
   * @return itemType
  **/
  @ApiModelProperty("type of item.")
  public Integer getItemType() {
    return itemType;
  }

  public void setItemType(Integer itemType) {
    this.itemType = itemType;
  }

  /**
   * description of item.
   * @return description
  **/
  @ApiModelProperty("description of item.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * thumbnail of item.
   * @return image
  **/
  @ApiModelProperty("thumbnail of item.")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  /**
   * first name of owner.
   * @return ownerFirstname
  **/
  @ApiModelProperty("first name of owner.")
  public String getOwnerFirstname() {
    return ownerFirstname;
  }

  public void setOwnerFirstname(String ownerFirstname) {
    this.ownerFirstname = ownerFirstname;
  }

  /**
   * last name of owner.
   * @return ownerLastname
  **/
  @ApiModelProperty("last name of owner.")
  public String getOwnerLastname() {
    return ownerLastname;
  }

  public void setOwnerLastname(String ownerLastname) {
    this.ownerLastname = ownerLastname;
  }

  /**
   * user name of owner.
   * @return ownerUsername
  **/
  @ApiModelProperty("user name of owner.")
  public String getOwnerUsername() {
    return ownerUsername;
  }

  public void setOwnerUsername(String ownerUsername) {
    this.ownerUsername = ownerUsername;
  }

  /**
   * id of source board.
   * @return source
  **/
  @ApiModelProperty("id of source board.")
  public Integer getSource() {
    return source;
  }

  public void setSource(Integer source) {
    this.source = source;
  }

  /**
   * Get board
   * @return board
  **/
  @ApiModelProperty("")
  public UserBoard getBoard() {
    return board;
  }

  public void setBoard(UserBoard board) {
    this.board = board;
  }

  /**
   * owner id.
   * @return owner
  **/
  @ApiModelProperty("owner id.")
  public Integer getOwner() {
    return owner;
  }

  public void setOwner(Integer owner) {
    this.owner = owner;
  }

  /**
   * is_superuser.
   * @return isStaff
  **/
  @ApiModelProperty("is_superuser.")
  public Boolean getIsStaff() {
    return isStaff;
  }

  public void setIsStaff(Boolean isStaff) {
    this.isStaff = isStaff;
  }

  /**
   * price symbol.
   * @return priceSymbol
  **/
  @ApiModelProperty("price symbol.")
  public String getPriceSymbol() {
    return priceSymbol;
  }

  public void setPriceSymbol(String priceSymbol) {
    this.priceSymbol = priceSymbol;
  }

  /**
   * price.
   * @return price
  **/
  @ApiModelProperty("price.")
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  /**
   * slug of video.
   * @return slug
  **/
  @ApiModelProperty("slug of video.")
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  /**
   * tagged_product count.
   * @return taggedProduct
  **/
  @ApiModelProperty("tagged_product count.")
  public Integer getTaggedProduct() {
    return taggedProduct;
  }

  public void setTaggedProduct(Integer taggedProduct) {
    this.taggedProduct = taggedProduct;
  }


  /**
   * Prints all sixteen fields in declaration order; board prints through UserBoard's toString, and
   * null fields print as "null".
   */
  @Override
  public String toString() {
    return "class BoardItemListElement {\n" +
            "id: " + id + "\n" +
            "name: " + name + "\n" +
            "itemType: " + itemType + "\n" +
            "description: " + description + "\n" +
            "image: " + image + "\n" +
            "ownerFirstname: " + ownerFirstname + "\n" +
            "ownerLastname: " + ownerLastname + "\n" +
            "ownerUsername: " + ownerUsername + "\n" +
            "source: " + source + "\n" +
            "board: " + board + "\n" +
            "owner: " + owner + "\n" +
            "isStaff: " + isStaff + "\n" +
            "priceSymbol: " + priceSymbol + "\n" +
            "price: " + price + "\n" +
            "slug: " + slug + "\n" +
            "taggedProduct: " + taggedProduct + "\n" +
            "}\n";
  }

}

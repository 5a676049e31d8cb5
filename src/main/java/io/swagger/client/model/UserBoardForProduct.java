/*
 * Describes one board in relation to a product, with Gson binding keys such as is_board_item and
 * item_source onto the fields. It is a reduced board view: id, name, thumbnail and slug use the
 * same keys as UserBoard, plus two product-related flags and a source id. All fields start null
 * and remain null for absent keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Representation of user_board_product
 */

@ApiModel(description = "")

public class UserBoardForProduct   implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("thumbnail")
  private String thumbnail = null;

  /**
   * Filled from is_board_item independently of is_checked below. The two flags can differ, and
   * nothing here reconciles them.
   */
  @SerializedName("is_board_item")
  private Boolean isBoardItem = null;

  @SerializedName("is_checked")
  private Boolean isChecked = null;

  @SerializedName("slug")
  private String slug = null;

  /**
   * Integer identifier that is null when item_source is absent, which differs from 0.
   */
  @SerializedName("item_source")
  private Integer itemSource = null;

 /**
   * id of board.
   * @return id
  **/
  @ApiModelProperty("id of board.")
  public Integer getId() {
    return id;
  }

  /**
   * Accepts any value, including null, without checks.
   */
  public void setId(Integer id) {
    this.id = id;
  }

 /**
   * title of board.
   * @return name
  **/
  @ApiModelProperty("title of board.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

 /**
   * thumbnail of board.
   * @return thumbnail
  **/
  @ApiModelProperty("thumbnail of board.")
  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

 /**
   * is product in board.
   * @return isBoardItem
  **/
  @ApiModelProperty("is product in board.")
  public Boolean getIsBoardItem() {
    return isBoardItem;
  }

  public void setIsBoardItem(Boolean isBoardItem) {
    this.isBoardItem = isBoardItem;
  }

 /**
   * is product in board.
   * @return isChecked
  **/
  @ApiModelProperty("is product in board.")
  public Boolean getIsChecked() {
    return isChecked;
  }

  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }

 /**
   * slug of board.
   * @return slug
  **/
  @ApiModelProperty("slug of board.")
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

 /**
   * id of source product.
   * @return itemSource
  **/
  @ApiModelProperty("id of source product.")
  public Integer getItemSource() {
    return itemSource;
  }

  public void setItemSource(Integer itemSource) {
    this.itemSource = itemSource;
  }


  /**
   * Prints the seven fields in declaration order, one per line, with null ones shown as null.
   */
  @Override
  public String toString()  {
    return "class UserBoardForProduct {\n" +
            "id: " + id + "\n" +
            "name: " + name + "\n" +
            "thumbnail: " + thumbnail + "\n" +
            "isBoardItem: " + isBoardItem + "\n" +
            "isChecked: " + isChecked + "\n" +
            "slug: " + slug + "\n" +
            "itemSource: " + itemSource + "\n" +
            "}\n";
  }
}

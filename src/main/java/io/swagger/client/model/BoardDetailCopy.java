/*
 * Describes a board by its slug, its owner's username, its name, description, category and
 * thumbnail, and whether copying is allowed. Gson fills the fields from JSON keys such as
 * "board_slug", "owner_username" and "allow_copy", and writes them back under the same keys. Each
 * field starts at null, so any key missing from the JSON stays null. The setters store values
 * exactly as given, with no checks.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardDetailCopy
 */
@ApiModel(description = "")
public class BoardDetailCopy implements Serializable {
  /**
   * Taken from the "board_slug" key as is, with no format check.
   */
  @SerializedName("board_slug")
  private String boardSlug = null;

  @SerializedName("owner_username")
  private String ownerUsername = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("name")
  private String name = null;

  /**
   * An Integer read from the "category" key; the class keeps only this number, not a category
   * object.
   */
  @SerializedName("category")
  private Integer category = null;

  /**
   * A string from the JSON, stored unchanged.
   */
  @SerializedName("thumbnail")
  private String thumbnail = null;

  /**
   * Boolean, so null (absent) is distinct from false; Boolean.TRUE.equals(getAllowCopy()) tests
   * the flag without risking a NullPointerException.
   */
  @SerializedName("allow_copy")
  private Boolean allowCopy = null;

  /**
   * slug of board.
   * @return boardSlug
  **/
  @ApiModelProperty("slug of board.")
  public String getBoardSlug() {
    return boardSlug;
  }

  public void setBoardSlug(String boardSlug) {
    this.boardSlug = boardSlug;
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
   * description of board.
   * @return description
  **/
  @ApiModelProperty("description of board.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * name of board.
   * @return name
  **/
  @ApiModelProperty("name of board.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * id of board.
   * @return category
  **/
  @ApiModelProperty("id of board.")
  public Integer getCategory() {
    return category;
  }

  public void setCategory(Integer category) {
    this.category = category;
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
   * allow_copy of board.
   * @return allowCopy
  **/
  @ApiModelProperty("allow_copy of board.")
  public Boolean getAllowCopy() {
    return allowCopy;
  }

  public void setAllowCopy(Boolean allowCopy) {
    this.allowCopy = allowCopy;
  }


  /**
   * Prints all seven fields in declaration order, one per line.
   */
  @Override
  public String toString() {
    return "class BoardDetailCopy {\n" +
            "boardSlug: " + boardSlug + "\n" +
            "ownerUsername: " + ownerUsername + "\n" +
            "description: " + description + "\n" +
            "name: " + name + "\n" +
            "category: " + category + "\n" +
            "thumbnail: " + thumbnail + "\n" +
            "allowCopy: " + allowCopy + "\n" +
            "}\n";
  }

}

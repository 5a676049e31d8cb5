/*
 * Carries board fields (boardId, name, description, thumbnail, category and the allowCopy flag),
 * which Gson writes under the JSON keys "board_id", "name", "description", "thumbnail", "category"
 * and "allow_copy". Every field starts at null, and Gson's default settings leave null fields out
 * of the JSON it produces, so only values set through the setters appear there. The setters store
 * values as given, with no validation.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardRequest
 */
@ApiModel(description = "")
public class BoardRequest implements Serializable {
  /**
   * An Integer, so leaving it unset keeps it null and, with Gson's defaults, out of the JSON.
   */
  @SerializedName("board_id")
  private Integer boardId = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("thumbnail")
  private String thumbnail = null;

  /**
   * A plain Integer sent under "category"; no lookup or range check happens here.
   */
  @SerializedName("category")
  private Integer category = null;

  /**
   * Boolean: an unset flag stays null and is distinct from an explicit false.
   */
  @SerializedName("allow_copy")
  private Boolean allowCopy = null;

  /**
   * id of board.
   * @return boardId
  **/
  @ApiModelProperty("id of board.")
  public Integer getBoardId() {
    return boardId;
  }

  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }

  /**
   * title of video.
   * @return name
  **/
  @ApiModelProperty("title of video.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * description of video.
   * @return description
  **/
  @ApiModelProperty("description of video.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * thumbnail of video.
   * @return thumbnail
  **/
  @ApiModelProperty("thumbnail of video.")
  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  /**
   * interest of video.
   * @return category
  **/
  @ApiModelProperty("interest of video.")
  public Integer getCategory() {
    return category;
  }

  public void setCategory(Integer category) {
    this.category = category;
  }

  /**
   * is copy operation allowed to others.
   * @return allowCopy
  **/
  @ApiModelProperty("is copy operation allowed to others.")
  public Boolean getAllowCopy() {
    return allowCopy;
  }

  public void setAllowCopy(Boolean allowCopy) {
    this.allowCopy = allowCopy;
  }


  /**
   * Prints every field on its own line, with unset ones shown as "null".
   */
  @Override
  public String toString() {
    return "class BoardRequest {\n" +
            "boardId: " + boardId + "\n" +
            "name: " + name + "\n" +
            "description: " + description + "\n" +
            "thumbnail: " + thumbnail + "\n" +
            "category: " + category + "\n" +
            "allowCopy: " + allowCopy + "\n" +
            "}\n";
  }

}

/*
 * Holds a title, a description, a board given as an Integer id and an allow_tagging flag for Gson
 * to map under those snake_case keys. Each field starts as null until its setter is called, and
 * toString prints all four.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * New details of a video.
 */
@ApiModel(description = "")
public class VideoDetailEditRequest implements Serializable {
  
  @SerializedName("title")
  private String title = null;
  @SerializedName("description")
  private String description = null;
  /**
   * Here board is an Integer id, whereas the video models hold a whole UserBoard object under a
   * similar key.
   */
  @SerializedName("board")
  private Integer board = null;
  /**
   * A null value is distinct from false: it means the setter was never called and no JSON value
   * was read.
   */
  @SerializedName("allow_tagging")
  private Boolean allowTagging = null;

  @ApiModelProperty("title.")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("description.")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }

  @ApiModelProperty("board.")
  public Integer getBoard() {
    return board;
  }
  public void setBoard(Integer board) {
    this.board = board;
  }

  @ApiModelProperty("allow tagging.")
  public Boolean getAllowTagging() {
    return allowTagging;
  }
  public void setAllowTagging(Boolean allowTagging) {
    this.allowTagging = allowTagging;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoDetailEditRequest {\n");
    
    sb.append("title: ").append(title).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("allowTagging: ").append(allowTagging).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

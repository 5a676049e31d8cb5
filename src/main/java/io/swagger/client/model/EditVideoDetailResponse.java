/*
 * Gson fills this from JSON with a video's id, title, description, an allow_tagging flag, and the
 * board it sits on as a nested UserBoard. The getters return the stored references, so the
 * UserBoard handed out is the same object held here. Nothing is checked or derived, and every
 * field stays null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A video after its details were edited.
 */
@ApiModel(description = "")
public class EditVideoDetailResponse implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("description")
  private String description = null;
  /**
   * Boolean rather than boolean, so an absent key means null, not false. Callers that test it in
   * an if need a null check first.
   */
  @SerializedName("allow_tagging")
  private Boolean allowTagging = null;
  @SerializedName("board")
  private UserBoard board = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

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

  @ApiModelProperty("allow tagging.")
  public Boolean getAllowTagging() {
    return allowTagging;
  }
  public void setAllowTagging(Boolean allowTagging) {
    this.allowTagging = allowTagging;
  }

  @ApiModelProperty("board.")
  public UserBoard getBoard() {
    return board;
  }
  public void setBoard(UserBoard board) {
    this.board = board;
  }


  /**
   * The nested board prints through String.valueOf, which uses UserBoard's own toString or gives
   * the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EditVideoDetailResponse {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("description: ").append(description).append("\n");
    sb.append("allowTagging: ").append(allowTagging).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

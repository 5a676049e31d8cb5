/*
 * Pairs a username with a board slug under the JSON keys username and board_slug, mapped by Gson,
 * with getters, setters and a toString dump.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ShareBoardRequest implements Serializable {
  
  /**
   * Both strings start null; with Gson's default settings a null field is left out of the written
   * JSON, so set both before serializing if both keys must appear.
   */
  @SerializedName("username")
  private String username = null;
  @SerializedName("board_slug")
  private String boardSlug = null;

  /**
   * owner name  of board.
   **/
  @ApiModelProperty("owner name  of board.")
  public String getUsername() {
    return username;
  }
  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * slug of board.
   **/
  @ApiModelProperty("slug of board.")
  public String getBoardSlug() {
    return boardSlug;
  }
  public void setBoardSlug(String boardSlug) {
    this.boardSlug = boardSlug;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShareBoardRequest {\n");
    
    sb.append("username: ").append(username).append("\n");
    sb.append("boardSlug: ").append(boardSlug).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

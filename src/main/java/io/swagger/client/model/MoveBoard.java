/*
 * Request body carrying just a board slug, which Gson writes under the JSON key board_slug.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class MoveBoard implements Serializable
{
  @SerializedName("board_slug")
  private String boardSlug = null;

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
   * For a slug of x this yields "class MoveBoard {\nboardSlug: x\n}\n", with null in place of x
   * when the slug is unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MoveBoard {\n");

    sb.append("boardSlug: ").append(boardSlug).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

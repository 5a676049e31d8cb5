/*
 * Carries one boxed count that Gson maps to the JSON key boards_item_count, with a plain getter
 * and setter and a text rendering for logs.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ItemCount implements Serializable
{
  /**
   * Starts null, so an object that was never filled reports no count rather than zero.
   */
  @SerializedName("boards_item_count")
  private Integer boardsItemCount = null;

   /**
   * boards item count.
   * @return boardsItemCount
  **/
  @ApiModelProperty(value = "boards item count.")
  public Integer getBoardsItemCount() {
    return boardsItemCount;
  }
  public void setBoardsItemCount(Integer boardsItemCount) {
    this.boardsItemCount = boardsItemCount;
  }


  /**
   * With the count set to 3 this returns "class ItemCount {\nboardsItemCount: 3\n}\n".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemCount {\n");

    sb.append("boardsItemCount: ").append(boardsItemCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Carries three Integer ids that Gson writes as board_id, object_id and item_type, naming which
 * entry to take off which board. Each field starts null, and its setter stores the value as given.
 * toString prints them one per line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One item (video, product or blog) to take off a board.
 */
@ApiModel(description = "")
public class DeleteBoardItemRequest implements Serializable {
  
  @SerializedName("board_id")
  private Integer boardId = null;
  /**
   * Nothing here checks that objectId and itemType belong together. itemType is a bare Integer
   * with no constants defined in this class, so its allowed values come from whatever code sets
   * it.
   */
  @SerializedName("object_id")
  private Integer objectId = null;
  @SerializedName("item_type")
  private Integer itemType = null;

  @ApiModelProperty("board id.")
  public Integer getBoardId() {
    return boardId;
  }
  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }

  @ApiModelProperty("object id.")
  public Integer getObjectId() {
    return objectId;
  }
  public void setObjectId(Integer objectId) {
    this.objectId = objectId;
  }

  @ApiModelProperty("item type.")
  public Integer getItemType() {
    return itemType;
  }
  public void setItemType(Integer itemType) {
    this.itemType = itemType;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteBoardItemRequest {\n");
    
    sb.append("boardId: ").append(boardId).append("\n");
    sb.append("objectId: ").append(objectId).append("\n");
    sb.append("itemType: ").append(itemType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

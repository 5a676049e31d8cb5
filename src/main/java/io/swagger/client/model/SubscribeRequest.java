/*
 * Pairs a nullable Integer board id with a nullable Boolean, which Gson maps to the JSON keys
 * board_id and is_subscribe; the setters store both unchecked and toString prints them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Subscribe to (true) or leave (false) a board.
 */
@ApiModel(description = "")
public class SubscribeRequest implements Serializable {
  
  @SerializedName("board_id")
  private Integer boardId = null;
  /**
   * Gson reads this from a JSON true or false, and a numeric 1 or 0 makes deserialization fail,
   * unlike the Integer is_follow in SetFollowRequest.
   */
  @SerializedName("is_subscribe")
  private Boolean isSubscribe = null;

  @ApiModelProperty("board id.")
  public Integer getBoardId() {
    return boardId;
  }
  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }

  @ApiModelProperty("is subscribe.")
  public Boolean getIsSubscribe() {
    return isSubscribe;
  }
  public void setIsSubscribe(Boolean isSubscribe) {
    this.isSubscribe = isSubscribe;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscribeRequest {\n");
    
    sb.append("boardId: ").append(boardId).append("\n");
    sb.append("isSubscribe: ").append(isSubscribe).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

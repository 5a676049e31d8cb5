/*
 * Carries a single board id that Gson turns into JSON under the key board_id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Board reported as unsuitable.
 */
@ApiModel(description = "")
public class ReportBoardRequest implements Serializable {
  
  /**
   * With Gson's default settings a null field is left out of the output, so an unset boardId
   * produces an empty JSON object.
   */
  @SerializedName("board_id")
  private Integer boardId = null;

  @ApiModelProperty("board id.")
  public Integer getBoardId() {
    return boardId;
  }
  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportBoardRequest {\n");
    
    sb.append("boardId: ").append(boardId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

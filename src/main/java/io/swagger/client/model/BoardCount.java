/*
 * Wraps the single Integer that Gson reads from the JSON key "boards_count". It stays null when
 * the key is missing, so unboxing it to int without a check throws NullPointerException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardCount
 */
@ApiModel(description = "")
public class BoardCount implements Serializable {
  @SerializedName("boards_count")
  private Integer boardsCount = null;

  /**
   * boards count.
   * @return boardsCount
  **/
  @ApiModelProperty("boards count.")
  public Integer getBoardsCount() {
    return boardsCount;
  }

  public void setBoardsCount(Integer boardsCount) {
    this.boardsCount = boardsCount;
  }


  @Override
  public String toString() {
    return "class BoardCount {\n" +
            "boardsCount: " + boardsCount + "\n" +
            "}\n";
  }

}

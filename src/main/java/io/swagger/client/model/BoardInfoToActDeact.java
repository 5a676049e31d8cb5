/*
 * Holds a board slug, its owner's username and an activation flag, mapped by Gson to the JSON keys
 * "board_slug", "owner_username" and "is_activate"; all three start at null and are only stored
 * and returned.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardInfoToActDeact
 */
@ApiModel(description = "")
public class BoardInfoToActDeact implements Serializable {
  @SerializedName("board_slug")
  private String boardSlug = null;

  @SerializedName("owner_username")
  private String ownerUsername = null;

  /**
   * Boolean rather than boolean, so a flag that was never set stays null, and Gson's default
   * settings leave null fields out of the output instead of writing false. Unboxing null throws
   * NullPointerException.
   */
  @SerializedName("is_activate")
  private Boolean isActivate = null;

  /**
   * slug of board.
   * @return boardSlug
  **/
  @ApiModelProperty("slug of board.")
  public String getBoardSlug() {
    return boardSlug;
  }

  public void setBoardSlug(String boardSlug) {
    this.boardSlug = boardSlug;
  }

  /**
   * username of owner.
   * @return ownerUsername
  **/
  @ApiModelProperty("username of owner.")
  public String getOwnerUsername() {
    return ownerUsername;
  }

  public void setOwnerUsername(String ownerUsername) {
    this.ownerUsername = ownerUsername;
  }

  /**
   * is board activate .
   * @return isActivate
  **/
  @ApiModelProperty("is board activate .")
  public Boolean getIsActivate() {
    return isActivate;
  }

  public void setIsActivate(Boolean isActivate) {
    this.isActivate = isActivate;
  }


  @Override
  public String toString() {
    return "class BoardInfoToActDeact {\n" +
            "boardSlug: " + boardSlug + "\n" +
            "ownerUsername: " + ownerUsername + "\n" +
            "isActivate: " + isActivate + "\n" +
            "}\n";
  }

}

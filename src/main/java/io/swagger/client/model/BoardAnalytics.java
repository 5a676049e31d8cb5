/*
 * Carries five board totals, which Gson maps from snake_case JSON keys such as
 * "total_board_shares" onto camelCase Long fields. Each total is a Long, so values past the int
 * range still parse. Each also starts at null, so a total missing from the JSON stays null instead
 * of reading as zero. The class only stores and returns these numbers; it does not add them up or
 * check them against one another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BoardAnalytics
 */
@ApiModel(description = "")
public class BoardAnalytics implements Serializable {
  /**
   * A null here means the key was absent; unboxing it into a long throws NullPointerException, so
   * check before doing arithmetic.
   */
  @SerializedName("total_board_shares")
  private Long totalBoardShares = null;

  @SerializedName("total_board_subscribers")
  private Long totalBoardSubscribers = null;

  @SerializedName("total_boards")
  private Long totalBoards = null;

  @SerializedName("total_board_copies")
  private Long totalBoardCopies = null;

  @SerializedName("total_board_views")
  private Long totalBoardViews = null;

  /**
   * total board shares
   * @return totalBoardShares
  **/
  @ApiModelProperty("total board shares")
  public Long getTotalBoardShares() {
    return totalBoardShares;
  }

  public void setTotalBoardShares(Long totalBoardShares) {
    this.totalBoardShares = totalBoardShares;
  }

  /**
   * total board subscribers.
   * @return totalBoardSubscribers
  **/
  @ApiModelProperty("total board subscribers.")
  public Long getTotalBoardSubscribers() {
    return totalBoardSubscribers;
  }

  public void setTotalBoardSubscribers(Long totalBoardSubscribers) {
    this.totalBoardSubscribers = totalBoardSubscribers;
  }

  /**
   * total boards.
   * @return totalBoards
  **/
  @ApiModelProperty("total boards.")
  public Long getTotalBoards() {
    return totalBoards;
  }

  public void setTotalBoards(Long totalBoards) {
    this.totalBoards = totalBoards;
  }

  /**
   * total board copies.
   * @return totalBoardCopies
  **/
  @ApiModelProperty("total board copies.")
  public Long getTotalBoardCopies() {
    return totalBoardCopies;
  }

  public void setTotalBoardCopies(Long totalBoardCopies) {
    this.totalBoardCopies = totalBoardCopies;
  }

  /**
   * total board views.
   * @return totalBoardViews
  **/
  @ApiModelProperty("total board views.")
  public Long getTotalBoardViews() {
    return totalBoardViews;
  }

  public void setTotalBoardViews(Long totalBoardViews) {
    this.totalBoardViews = totalBoardViews;
  }


  /**
   * Prints each total by Java field name, with absent totals shown as "null".
   */
  @Override
  public String toString() {
    return "class BoardAnalytics {\n" +
            "totalBoardShares: " + totalBoardShares + "\n" +
            "totalBoardSubscribers: " + totalBoardSubscribers + "\n" +
            "totalBoards: " + totalBoards + "\n" +
            "totalBoardCopies: " + totalBoardCopies + "\n" +
            "totalBoardViews: " + totalBoardViews + "\n" +
            "}\n";
  }

}

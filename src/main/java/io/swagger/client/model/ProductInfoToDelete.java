/*
 * Carries four integer identifiers under the JSON keys board_id, product, video and frame_time,
 * filled or read by Gson through the @SerializedName mappings, with plain getters, setters and a
 * toString for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ProductInfoToDelete implements Serializable {
  
  /**
   * All four fields start null; with Gson's default settings a field still null is left out when
   * this object is written to JSON, so set every value that must appear in the output.
   */
  @SerializedName("board_id")
  private Integer boardId = null;
  @SerializedName("product")
  private Integer product = null;
  @SerializedName("video")
  private Integer video = null;
  @SerializedName("frame_time")
  private Integer frameTime = null;

  /**
   * id of board.
   **/
  @ApiModelProperty("id of board.")
  public Integer getBoardId() {
    return boardId;
  }
  public void setBoardId(Integer boardId) {
    this.boardId = boardId;
  }

  /**
   * id of product.
   **/
  @ApiModelProperty("id of product.")
  public Integer getProduct() {
    return product;
  }
  public void setProduct(Integer product) {
    this.product = product;
  }

  /**
   * id of video.
   **/
  @ApiModelProperty("id of video.")
  public Integer getVideo() {
    return video;
  }
  public void setVideo(Integer video) {
    this.video = video;
  }

  /**
   * frame time of product.
   **/
  @ApiModelProperty("frame time of product.")
  public Integer getFrameTime() {
    return frameTime;
  }
  public void setFrameTime(Integer frameTime) {
    this.frameTime = frameTime;
  }


  /**
   * Prints one "name: value" line per field in declaration order and null for any unset field,
   * e.g. "boardId: 7" then "product: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductInfoToDelete {\n");
    
    sb.append("boardId: ").append(boardId).append("\n");
    sb.append("product: ").append(product).append("\n");
    sb.append("video: ").append(video).append("\n");
    sb.append("frameTime: ").append(frameTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

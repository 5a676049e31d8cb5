/*
 * Pairs a video's summary fields with one nested Board, as Gson reads them from a JSON object. The
 * members only store the values and print them for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A video with the board it is on.
 */
@ApiModel(description = "")
public class VideoUserBoard implements Serializable {
  
  /**
   * The fields start as null, so a missing key leaves its getter returning null. id is a boxed
   * Integer, which throws NullPointerException if it is unboxed while null.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  /**
   * A single Board object, parsed with Board's own key mapping; it is null when the key is absent.
   */
  @SerializedName("board")
  private Board board = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("title.")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @ApiModelProperty("board.")
  public Board getBoard() {
    return board;
  }
  public void setBoard(Board board) {
    this.board = board;
  }


  /**
   * Prints each field on its own line, with the board printed through its toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoUserBoard {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("title: ").append(title).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Maps one feed entry from JSON, combining plain values with nested model objects: an Owner as
 * actor, a Board, a FeedDetail as boardItem, a FeedProduct and a FeedVideo. Gson builds each
 * nested object from its own JSON object and leaves it null when the key is missing, so any mix of
 * them can be present. This class never reads activityType itself, so working out which nested
 * parts matter for an entry is left to the caller.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One entry of the activity feed.
 */
@ApiModel(description = "")
public class FeedItem implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  /**
   * activityType is a bare Integer with no constants defined here; its values only mean something
   * to the code that reads it.
   */
  @SerializedName("activity_type")
  private Integer activityType = null;
  @SerializedName("actor")
  private Owner actor = null;
  /**
   * createTime stays a String and is never parsed here.
   */
  @SerializedName("create_time")
  private String createTime = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  @SerializedName("board")
  private Board board = null;
  @SerializedName("board_item")
  private FeedDetail boardItem = null;
  @SerializedName("product")
  private FeedProduct product = null;
  @SerializedName("video")
  private FeedVideo video = null;
  /**
   * tagFrameTime is a boxed Integer, null rather than 0 when missing, so unboxing it without a
   * check throws a NullPointerException.
   */
  @SerializedName("tag_frame_time")
  private Integer tagFrameTime = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("activity type.")
  public Integer getActivityType() {
    return activityType;
  }
  public void setActivityType(Integer activityType) {
    this.activityType = activityType;
  }

  @ApiModelProperty("actor.")
  public Owner getActor() {
    return actor;
  }
  public void setActor(Owner actor) {
    this.actor = actor;
  }

  @ApiModelProperty("create time.")
  public String getCreateTime() {
    return createTime;
  }
  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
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

  @ApiModelProperty("board item.")
  public FeedDetail getBoardItem() {
    return boardItem;
  }
  public void setBoardItem(FeedDetail boardItem) {
    this.boardItem = boardItem;
  }

  @ApiModelProperty("product.")
  public FeedProduct getProduct() {
    return product;
  }
  public void setProduct(FeedProduct product) {
    this.product = product;
  }

  @ApiModelProperty("video.")
  public FeedVideo getVideo() {
    return video;
  }
  public void setVideo(FeedVideo video) {
    this.video = video;
  }

  @ApiModelProperty("tag frame time.")
  public Integer getTagFrameTime() {
    return tagFrameTime;
  }
  public void setTagFrameTime(Integer tagFrameTime) {
    this.tagFrameTime = tagFrameTime;
  }


  /**
   * Each nested object is added through String.valueOf, so its own toString output lands inside
   * this text, and missing parts print as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedItem {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("activityType: ").append(activityType).append("\n");
    sb.append("actor: ").append(actor).append("\n");
    sb.append("createTime: ").append(createTime).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("board: ").append(board).append("\n");
    sb.append("boardItem: ").append(boardItem).append("\n");
    sb.append("product: ").append(product).append("\n");
    sb.append("video: ").append(video).append("\n");
    sb.append("tagFrameTime: ").append(tagFrameTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

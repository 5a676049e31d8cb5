/*
 * Groups three Integer values, tagged, like and status, which Gson maps to JSON keys of the same
 * names, with getters, setters and a toString dump.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ProductLikeDislikeRequest implements Serializable {
  
  @SerializedName("tagged")
  private Integer tagged = null;
  /**
   * like is an Integer here, so a JSON true or false under the "like" key fails to parse; with
   * Gson's default settings, any of the three fields left null is left out of the written JSON.
   */
  @SerializedName("like")
  private Integer like = null;
  @SerializedName("status")
  private Integer status = null;

  /**
   * tagged.
   **/
  @ApiModelProperty("tagged.")
  public Integer getTagged() {
    return tagged;
  }
  public void setTagged(Integer tagged) {
    this.tagged = tagged;
  }

  /**
   * like.
   **/
  @ApiModelProperty("like.")
  public Integer getLike() {
    return like;
  }
  public void setLike(Integer like) {
    this.like = like;
  }

  /**
   * status.
   **/
  @ApiModelProperty("status.")
  public Integer getStatus() {
    return status;
  }
  public void setStatus(Integer status) {
    this.status = status;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductLikeDislikeRequest {\n");
    
    sb.append("tagged: ").append(tagged).append("\n");
    sb.append("like: ").append(like).append("\n");
    sb.append("status: ").append(status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

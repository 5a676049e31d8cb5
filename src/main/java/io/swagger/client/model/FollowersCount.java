/*
 * Maps a single follower total between JSON and Java through Gson via the total_followers key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Number of followers of the signed-in member.
 */
@ApiModel(description = "")
public class FollowersCount implements Serializable {
  
  /**
   * Boxed, so a response without the key leaves null instead of 0; treat null as unknown, not as
   * zero followers.
   */
  @SerializedName("total_followers")
  private Integer totalFollowers = null;

  @ApiModelProperty("total followers.")
  public Integer getTotalFollowers() {
    return totalFollowers;
  }
  public void setTotalFollowers(Integer totalFollowers) {
    this.totalFollowers = totalFollowers;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FollowersCount {\n");
    
    sb.append("totalFollowers: ").append(totalFollowers).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

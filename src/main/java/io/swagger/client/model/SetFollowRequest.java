/*
 * Carries two nullable Integers that Gson maps to the JSON keys user_id and is_follow. The setters
 * store values unchecked, so the range of is_follow is left to whoever builds or reads the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Follow (1) or unfollow (0) the given member.
 */
@ApiModel(description = "")
public class SetFollowRequest implements Serializable {
  
  @SerializedName("user_id")
  private Integer userId = null;
  @SerializedName("is_follow")
  private Integer isFollow = null;

  @ApiModelProperty("user id.")
  public Integer getUserId() {
    return userId;
  }
  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  @ApiModelProperty("is follow.")
  public Integer getIsFollow() {
    return isFollow;
  }
  public void setIsFollow(Integer isFollow) {
    this.isFollow = isFollow;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetFollowRequest {\n");
    
    sb.append("userId: ").append(userId).append("\n");
    sb.append("isFollow: ").append(isFollow).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

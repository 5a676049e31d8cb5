/*
 * Pairs a user, read from the "user" key into a nested UserFollower, with the Integer under
 * "is_follow"; Gson fills both fields, and either stays null when its key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * BlogLiker
 */
@ApiModel(description = "")
public class BlogLiker implements Serializable {
  @SerializedName("user")
  private UserFollower user = null;

  /**
   * An Integer, not a Boolean, so it holds whatever number the JSON sends, and null when the key
   * is missing.
   */
  @SerializedName("is_follow")
  private Integer isFollow = null;

  /**
   * user liker.
   * @return user
  **/
  @ApiModelProperty("user liker.")
  public UserFollower getUser() {
    return user;
  }

  public void setUser(UserFollower user) {
    this.user = user;
  }

  /**
   * is_follow.
   * @return isFollow
  **/
  @ApiModelProperty("is_follow.")
  public Integer getIsFollow() {
    return isFollow;
  }

  public void setIsFollow(Integer isFollow) {
    this.isFollow = isFollow;
  }


  @Override
  public String toString() {
    return "class BlogLiker {\n" +
            "user: " + user + "\n" +
            "isFollow: " + isFollow + "\n" +
            "}\n";
  }

}

/*
 * Describes one member entry that Gson reads from JSON: id, username, first and last name, profile
 * image, an is_staff Boolean, an is_follow Integer and a followers_count Integer. All fields are
 * nullable wrappers, so any key absent from the JSON leaves its field null. The setters store
 * values unchecked and toString prints all eight fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A member in a list of followers, likers or search results.
 */
@ApiModel(description = "")
public class UserFollower implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("username")
  private String username = null;
  @SerializedName("firstname")
  private String firstname = null;
  @SerializedName("lastname")
  private String lastname = null;
  @SerializedName("profile_image")
  private String profileImage = null;
  /**
   * is_staff is a Boolean while is_follow is an Integer, so the two need different checks: a
   * boolean test for one and an int comparison for the other, each after a null test.
   */
  @SerializedName("is_staff")
  private Boolean isStaff = null;
  @SerializedName("is_follow")
  private Integer isFollow = null;
  /**
   * A count held as an Integer, so Gson rejects values beyond int range with a JsonSyntaxException
   * instead of wrapping them.
   */
  @SerializedName("followers_count")
  private Integer followersCount = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("username.")
  public String getUsername() {
    return username;
  }
  public void setUsername(String username) {
    this.username = username;
  }

  @ApiModelProperty("firstname.")
  public String getFirstname() {
    return firstname;
  }
  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  @ApiModelProperty("lastname.")
  public String getLastname() {
    return lastname;
  }
  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  @ApiModelProperty("profile image.")
  public String getProfileImage() {
    return profileImage;
  }
  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  @ApiModelProperty("is staff.")
  public Boolean getIsStaff() {
    return isStaff;
  }
  public void setIsStaff(Boolean isStaff) {
    this.isStaff = isStaff;
  }

  @ApiModelProperty("is follow.")
  public Integer getIsFollow() {
    return isFollow;
  }
  public void setIsFollow(Integer isFollow) {
    this.isFollow = isFollow;
  }

  @ApiModelProperty("followers count.")
  public Integer getFollowersCount() {
    return followersCount;
  }
  public void setFollowersCount(Integer followersCount) {
    this.followersCount = followersCount;
  }


  @Override
  public String toString()  {
    // Each field prints on its own line, with null shown as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class UserFollower {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("username: ").append(username).append("\n");
    sb.append("firstname: ").append(firstname).append("\n");
    sb.append("lastname: ").append(lastname).append("\n");
    sb.append("profileImage: ").append(profileImage).append("\n");
    sb.append("isStaff: ").append(isStaff).append("\n");
    sb.append("isFollow: ").append(isFollow).append("\n");
    sb.append("followersCount: ").append(followersCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

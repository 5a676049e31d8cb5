/*
 * Maps one member's public details between JSON and Java through Gson, each field bound to the key
 * in its @SerializedName. MessageListElement reads its sender key into this type. Fields missing
 * from the input stay null, and each can be null on its own, so code building a display name from
 * firstname and lastname must allow for either being absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The member who owns a board, a video or a blog.
 */
@ApiModel(description = "")
public class Owner implements Serializable {
  
  /**
   * Boxed, so a missing id reads as null rather than 0.
   */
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
   * isStaff and isActive are boxed Booleans that are null when absent, so unboxing them directly
   * throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
   */
  @SerializedName("is_staff")
  private Boolean isStaff = null;
  @SerializedName("is_active")
  private Boolean isActive = null;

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

  @ApiModelProperty("is active.")
  public Boolean getIsActive() {
    return isActive;
  }
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }


  /**
   * Prints all seven fields one per line. When nested in MessageListElement.toString, this whole
   * block appears after "sender: ".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Owner {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("username: ").append(username).append("\n");
    sb.append("firstname: ").append(firstname).append("\n");
    sb.append("lastname: ").append(lastname).append("\n");
    sb.append("profileImage: ").append(profileImage).append("\n");
    sb.append("isStaff: ").append(isStaff).append("\n");
    sb.append("isActive: ").append(isActive).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

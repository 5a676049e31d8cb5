/*
 * Holds two nullable Strings that Gson maps to the JSON keys bio and profile_image. The setters
 * store them as given with no length or format checks, and toString prints both, showing null as
 * the text null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Bio and profile image of the signed-in member.
 */
@ApiModel(description = "")
public class SetUserBio implements Serializable {
  
  @SerializedName("bio")
  private String bio = null;
  /**
   * The Java name differs from the JSON key, so renaming the field changes no JSON, but changing
   * this annotation string changes the key Gson reads and writes.
   */
  @SerializedName("profile_image")
  private String profileImage = null;

  @ApiModelProperty("bio.")
  public String getBio() {
    return bio;
  }
  public void setBio(String bio) {
    this.bio = bio;
  }

  @ApiModelProperty("profile image.")
  public String getProfileImage() {
    return profileImage;
  }
  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetUserBio {\n");
    
    sb.append("bio: ").append(bio).append("\n");
    sb.append("profileImage: ").append(profileImage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds the old and new password strings, which Gson maps to the old_password and new_password
 * keys. Both start null, and nothing here compares them or checks that either is set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Old and new password of the signed-in member.
 */
@ApiModel(description = "")
public class ChangePasswordRequest implements Serializable {
  
  @SerializedName("old_password")
  private String oldPassword = null;
  @SerializedName("new_password")
  private String newPassword = null;

  @ApiModelProperty("old password.")
  public String getOldPassword() {
    return oldPassword;
  }
  public void setOldPassword(String oldPassword) {
    this.oldPassword = oldPassword;
  }

  @ApiModelProperty("new password.")
  public String getNewPassword() {
    return newPassword;
  }
  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChangePasswordRequest {\n");
    
    // Both passwords are appended as plain text, so the returned string contains them in full.
    sb.append("oldPassword: ").append(oldPassword).append("\n");
    sb.append("newPassword: ").append(newPassword).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds four values that Gson writes to and reads from JSON under the snake_case keys named in
 * each @SerializedName. Renaming a Java field therefore leaves the wire format alone, while
 * changing a key string changes it. Every field starts as null, each setter stores its argument as
 * given with no checks, and toString lists the fields one per line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Device and member whose saved token is checked at start.
 */
@ApiModel(description = "")
public class CheckUserTokenRequest implements Serializable {
  
  /**
   * Boxed Integer rather than int, so an id that was never set stays null instead of becoming 0.
   */
  @SerializedName("user_id")
  private Integer userId = null;
  @SerializedName("device_id")
  private String deviceId = null;
  @SerializedName("device_token")
  private String deviceToken = null;
  @SerializedName("device_type")
  private Integer deviceType = null;

  @ApiModelProperty("user id.")
  public Integer getUserId() {
    return userId;
  }
  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  @ApiModelProperty("device id.")
  public String getDeviceId() {
    return deviceId;
  }
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  @ApiModelProperty("device token.")
  public String getDeviceToken() {
    return deviceToken;
  }
  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  @ApiModelProperty("device type.")
  public Integer getDeviceType() {
    return deviceType;
  }
  public void setDeviceType(Integer deviceType) {
    this.deviceType = deviceType;
  }


  /**
   * Prints null for any field that was never set, since StringBuilder.append turns a null
   * reference into the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckUserTokenRequest {\n");
    
    sb.append("userId: ").append(userId).append("\n");
    sb.append("deviceId: ").append(deviceId).append("\n");
    sb.append("deviceToken: ").append(deviceToken).append("\n");
    sb.append("deviceType: ").append(deviceType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

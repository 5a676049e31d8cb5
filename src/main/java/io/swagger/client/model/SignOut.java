/*
 * Wraps one nullable String that Gson maps to the JSON key device_id; the setter stores it
 * unchecked and toString prints it, showing null as the text null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Device that signs out.
 */
@ApiModel(description = "")
public class SignOut implements Serializable {
  
  /**
   * Gson reads and writes this field directly, not through the accessors below.
   */
  @SerializedName("device_id")
  private String deviceId = null;

  @ApiModelProperty("device id.")
  public String getDeviceId() {
    return deviceId;
  }
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SignOut {\n");
    
    sb.append("deviceId: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Wraps a single Integer app_version so Gson can map it to and from JSON, with toString printing
 * it in the same "name: value" block form as the other models.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Version code of the installed app.
 */
@ApiModel(description = "")
public class VersionOfApp implements Serializable {
  
  /**
   * Null until it is set or read from JSON, so unbox it only after a null check.
   */
  @SerializedName("app_version")
  private Integer appVersion = null;

  @ApiModelProperty("app version.")
  public Integer getAppVersion() {
    return appVersion;
  }
  public void setAppVersion(Integer appVersion) {
    this.appVersion = appVersion;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VersionOfApp {\n");
    
    sb.append("appVersion: ").append(appVersion).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

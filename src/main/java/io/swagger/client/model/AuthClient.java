/*
 * Holds the five values of an OAuth token reply, with each SerializedName annotation binding a
 * snake_case key such as access_token to its camelCase field when Gson reads the reply. All fields
 * start null, so a reply lacking refresh_token or scope leaves those getters returning null. The
 * class only stores values and does no token handling of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * OAuth token reply of /o/token/.
 */
@ApiModel(description = "")
public class AuthClient implements Serializable {
  
  @SerializedName("access_token")
  private String accessToken = null;
  @SerializedName("token_type")
  private String tokenType = null;
  /**
   * This is a boxed Integer, so a missing expires_in stays null instead of zero, and unboxing it
   * without a check throws NullPointerException.
   */
  @SerializedName("expires_in")
  private Integer expiresIn = null;
  @SerializedName("refresh_token")
  private String refreshToken = null;
  @SerializedName("scope")
  private String scope = null;

  @ApiModelProperty("access token.")
  public String getAccessToken() {
    return accessToken;
  }
  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  @ApiModelProperty("token type.")
  public String getTokenType() {
    return tokenType;
  }
  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }

  @ApiModelProperty("expires in.")
  public Integer getExpiresIn() {
    return expiresIn;
  }
  public void setExpiresIn(Integer expiresIn) {
    this.expiresIn = expiresIn;
  }

  @ApiModelProperty("refresh token.")
  public String getRefreshToken() {
    return refreshToken;
  }
  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  @ApiModelProperty("scope.")
  public String getScope() {
    return scope;
  }
  public void setScope(String scope) {
    this.scope = scope;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthClient {\n");
    
    // The token strings are appended as they are, so this output holds the actual token values.
    sb.append("accessToken: ").append(accessToken).append("\n");
    sb.append("tokenType: ").append(tokenType).append("\n");
    sb.append("expiresIn: ").append(expiresIn).append("\n");
    sb.append("refreshToken: ").append(refreshToken).append("\n");
    sb.append("scope: ").append(scope).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

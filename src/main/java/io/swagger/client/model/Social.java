/*
 * Groups six nullable String links that Gson maps to the JSON keys facebook_url, twitter_url,
 * instagram_url, pinterest_url, kakao_url and naver_url. SignupUser holds one of these under
 * social_urls, so these fields appear there as an inner JSON object. The setters keep values
 * unchecked, with no URL format test.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Links to the member's social network pages.
 */
@ApiModel(description = "")
public class Social implements Serializable {
  
  /**
   * Each field starts null, and with Gson's default settings a link left null is left out of the
   * inner object rather than sent empty.
   */
  @SerializedName("facebook_url")
  private String facebookUrl = null;
  @SerializedName("twitter_url")
  private String twitterUrl = null;
  @SerializedName("instagram_url")
  private String instagramUrl = null;
  @SerializedName("pinterest_url")
  private String pinterestUrl = null;
  @SerializedName("kakao_url")
  private String kakaoUrl = null;
  @SerializedName("naver_url")
  private String naverUrl = null;

  @ApiModelProperty("facebook url.")
  public String getFacebookUrl() {
    return facebookUrl;
  }
  /**
   * An empty string is kept and serialized as an empty value, which differs from null.
   */
  public void setFacebookUrl(String facebookUrl) {
    this.facebookUrl = facebookUrl;
  }

  @ApiModelProperty("twitter url.")
  public String getTwitterUrl() {
    return twitterUrl;
  }
  public void setTwitterUrl(String twitterUrl) {
    this.twitterUrl = twitterUrl;
  }

  @ApiModelProperty("instagram url.")
  public String getInstagramUrl() {
    return instagramUrl;
  }
  public void setInstagramUrl(String instagramUrl) {
    this.instagramUrl = instagramUrl;
  }

  @ApiModelProperty("pinterest url.")
  public String getPinterestUrl() {
    return pinterestUrl;
  }
  public void setPinterestUrl(String pinterestUrl) {
    this.pinterestUrl = pinterestUrl;
  }

  @ApiModelProperty("kakao url.")
  public String getKakaoUrl() {
    return kakaoUrl;
  }
  public void setKakaoUrl(String kakaoUrl) {
    this.kakaoUrl = kakaoUrl;
  }

  @ApiModelProperty("naver url.")
  public String getNaverUrl() {
    return naverUrl;
  }
  public void setNaverUrl(String naverUrl) {
    this.naverUrl = naverUrl;
  }


  @Override
  public String toString()  {
    // The output spans several lines, and SignupUser.toString inserts it as is, so its lines
    // follow the socialUrls label with no extra indentation.
    StringBuilder sb = new StringBuilder();
    sb.append("class Social {\n");
    
    sb.append("facebookUrl: ").append(facebookUrl).append("\n");
    sb.append("twitterUrl: ").append(twitterUrl).append("\n");
    sb.append("instagramUrl: ").append(instagramUrl).append("\n");
    sb.append("pinterestUrl: ").append(pinterestUrl).append("\n");
    sb.append("kakaoUrl: ").append(kakaoUrl).append("\n");
    sb.append("naverUrl: ").append(naverUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

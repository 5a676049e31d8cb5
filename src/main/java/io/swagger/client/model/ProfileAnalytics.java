/*
 * Holds two counters, total followers and total profile views, that Gson reads from the JSON keys
 * total_followers and total_profile_views.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ProfileAnalytics implements Serializable {
  
  /**
   * Uses Long rather than Integer, so counts up to 9223372036854775807 parse; a value such as
   * 3000000000 would fail as an Integer but fits here. The getters may return null, and unboxing a
   * null into long throws NullPointerException.
   */
  @SerializedName("total_followers")
  private Long totalFollowers = null;
  @SerializedName("total_profile_views")
  private Long totalProfileViews = null;

  /**
   * total followers.
   **/
  @ApiModelProperty("total followers.")
  public Long getTotalFollowers() {
    return totalFollowers;
  }
  public void setTotalFollowers(Long totalFollowers) {
    this.totalFollowers = totalFollowers;
  }

  /**
   * total profile views.
   **/
  @ApiModelProperty("total profile views.")
  public Long getTotalProfileViews() {
    return totalProfileViews;
  }
  public void setTotalProfileViews(Long totalProfileViews) {
    this.totalProfileViews = totalProfileViews;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileAnalytics {\n");
    
    sb.append("totalFollowers: ").append(totalFollowers).append("\n");
    sb.append("totalProfileViews: ").append(totalProfileViews).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

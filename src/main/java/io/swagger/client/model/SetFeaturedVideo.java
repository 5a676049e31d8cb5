/*
 * Carries one nullable flag that Gson maps to the JSON key is_featured; the setter stores whatever
 * it is given without checks, and toString prints it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Marks a board or a video as featured, or not.
 */
@ApiModel(description = "")
public class SetFeaturedVideo implements Serializable {
  
  @SerializedName("is_featured")
  private Boolean isFeatured = null;

  @ApiModelProperty("is featured.")
  public Boolean getIsFeatured() {
    return isFeatured;
  }
  public void setIsFeatured(Boolean isFeatured) {
    this.isFeatured = isFeatured;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetFeaturedVideo {\n");
    
    sb.append("isFeatured: ").append(isFeatured).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

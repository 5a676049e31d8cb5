/*
 * Wraps one list of Integers that Gson writes and reads under the JSON key interests. Duplicates,
 * order and null elements pass through unchanged because nothing here checks them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Ids of the interests the member keeps.
 */
@ApiModel(description = "")
public class UpdateUserInterests implements Serializable {
  
  @SerializedName("interests")
  private List<Integer> interests = null;

  @ApiModelProperty("interests.")
  public List<Integer> getInterests() {
    return interests;
  }
  /**
   * Keeps the caller's list rather than a copy. An empty list is written as an empty JSON array,
   * while with Gson's default settings a null list is left out.
   */
  public void setInterests(List<Integer> interests) {
    this.interests = interests;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateUserInterests {\n");
    
    sb.append("interests: ").append(interests).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Holds one bank choice as an id and a display name, which Gson reads from the id and name JSON
 * keys. Both fields start null and are only stored and returned.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One bank a member can pick for payouts.
 */
@ApiModel(description = "")
public class Bank implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Bank {\n");
    
    // Output labels match the field names, and null values print as null.
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

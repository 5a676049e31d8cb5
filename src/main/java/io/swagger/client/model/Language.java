/*
 * Maps one language entry between JSON and Java through Gson, reading id, name and code from the
 * keys in their @SerializedName annotations and leaving null for any that are missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One language the app can be shown in.
 */
@ApiModel(description = "")
public class Language implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  /**
   * Kept as whatever text arrived in the JSON. Nothing here checks its form, so turning it into a
   * java.util.Locale is up to the caller, who should allow for null.
   */
  @SerializedName("code")
  private String code = null;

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

  @ApiModelProperty("code.")
  public String getCode() {
    return code;
  }
  public void setCode(String code) {
    this.code = code;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Language {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("code: ").append(code).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

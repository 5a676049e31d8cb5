/*
 * Wraps one Integer id that Gson sends under the key id. It starts null, the setter takes any
 * value without checks, and toString prints it on a single line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Id of the blog comment to delete.
 */
@ApiModel(description = "")
public class DeleteCommentRequest implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteCommentRequest {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Wraps a single message string that Gson writes under the message key; it starts null, and
 * nothing here checks that it is set or non-empty.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Message sent to all followers of the member.
 */
@ApiModel(description = "")
public class BroadcastMessageRequest implements Serializable {
  
  @SerializedName("message")
  private String message = null;

  @ApiModelProperty("message.")
  public String getMessage() {
    return message;
  }
  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BroadcastMessageRequest {\n");
    
    // A null message prints as the text null.
    sb.append("message: ").append(message).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

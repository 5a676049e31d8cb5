/*
 * Maps one inbox message between JSON and Java through Gson. The sender key is read as a nested
 * Owner, so Gson builds that Owner from the inner JSON object. Any key absent from the input
 * leaves its field null, sender included, so check getSender() before reading its fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One message in the member's inbox.
 */
@ApiModel(description = "")
public class MessageListElement implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("message")
  private String message = null;
  /**
   * Held as the raw text from the JSON; no date parsing happens here.
   */
  @SerializedName("create_date")
  private String createDate = null;
  @SerializedName("sender")
  private Owner sender = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("message.")
  public String getMessage() {
    return message;
  }
  public void setMessage(String message) {
    this.message = message;
  }

  @ApiModelProperty("create date.")
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  @ApiModelProperty("sender.")
  public Owner getSender() {
    return sender;
  }
  public void setSender(Owner sender) {
    this.sender = sender;
  }


  /**
   * sender prints through Owner.toString, so its fields appear as a nested block spanning several
   * lines.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageListElement {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("message: ").append(message).append("\n");
    sb.append("createDate: ").append(createDate).append("\n");
    sb.append("sender: ").append(sender).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

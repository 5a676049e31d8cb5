/*
 * Holds the two values of a comment submission, with Gson mapping the id and comment JSON keys
 * onto the fields of the same names. Both fields start null, and nothing checks that id is set
 * before the object is sent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Request body adding a comment to the blog with the given id.
 */
@ApiModel(description = "")
public class AddCommentRequest implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("comment")
  private String comment = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("comment.")
  public String getComment() {
    return comment;
  }
  public void setComment(String comment) {
    this.comment = comment;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddCommentRequest {\n");
    
    // A null field prints as the text null.
    sb.append("id: ").append(id).append("\n");
    sb.append("comment: ").append(comment).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

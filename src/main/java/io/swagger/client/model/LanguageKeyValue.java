/*
 * Maps one key-and-text pair between JSON and Java through Gson. Both fields start null and stay
 * null when missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One translated string: its key and its text.
 */
@ApiModel(description = "")
public class LanguageKeyValue implements Serializable {
  
  /**
   * Callers building a lookup table from many of these must decide how to treat a null key or a
   * key seen twice, since nothing here prevents either.
   */
  @SerializedName("key")
  private String key = null;
  @SerializedName("value")
  private String value = null;

  @ApiModelProperty("key.")
  public String getKey() {
    return key;
  }
  public void setKey(String key) {
    this.key = key;
  }

  @ApiModelProperty("value.")
  public String getValue() {
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LanguageKeyValue {\n");
    
    sb.append("key: ").append(key).append("\n");
    sb.append("value: ").append(value).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Pairs a String label with a Double value, which Gson maps to the keys label and value. Both
 * start null and are stored and returned unchanged.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Earnings of one month of the graph.
 */
@ApiModel(description = "")
public class EarningDataItem implements Serializable {
  
  @SerializedName("label")
  private String label = null;
  /**
   * Boxed Double, so a missing value stays null. Code that reads it as a double must check first,
   * or unboxing throws a NullPointerException.
   */
  @SerializedName("value")
  private Double value = null;

  @ApiModelProperty("label.")
  public String getLabel() {
    return label;
  }
  public void setLabel(String label) {
    this.label = label;
  }

  @ApiModelProperty("value.")
  public Double getValue() {
    return value;
  }
  public void setValue(Double value) {
    this.value = value;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EarningDataItem {\n");
    
    sb.append("label: ").append(label).append("\n");
    sb.append("value: ").append(value).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

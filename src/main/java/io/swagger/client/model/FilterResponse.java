/*
 * Maps one filter between JSON and Java through Gson: its name, its slug, a numeric type and a
 * list of FilterValuesResponse entries, each bound to the key in its @SerializedName. Fields
 * missing from the input stay null, values included, so code that loops over getValues() must
 * handle null as well as an empty list.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One product filter (category, brand, price, delivery, stock) and its values.
 */
@ApiModel(description = "")
public class FilterResponse implements Serializable {
  
  @SerializedName("filter_name")
  private String filterName = null;
  @SerializedName("filter_slug")
  private String filterSlug = null;
  /**
   * Kept as a boxed Integer. No meaning is attached to particular numbers here, so callers compare
   * the value themselves and must allow for null.
   */
  @SerializedName("filter_type")
  private Integer filterType = null;
  @SerializedName("values")
  private List<FilterValuesResponse> values = null;

  @ApiModelProperty("filter name.")
  public String getFilterName() {
    return filterName;
  }
  public void setFilterName(String filterName) {
    this.filterName = filterName;
  }

  @ApiModelProperty("filter slug.")
  public String getFilterSlug() {
    return filterSlug;
  }
  public void setFilterSlug(String filterSlug) {
    this.filterSlug = filterSlug;
  }

  @ApiModelProperty("filter type.")
  public Integer getFilterType() {
    return filterType;
  }
  public void setFilterType(Integer filterType) {
    this.filterType = filterType;
  }

  @ApiModelProperty("values.")
  public List<FilterValuesResponse> getValues() {
    return values;
  }
  /**
   * Stores the list reference itself, so later changes to that list show through getValues().
   */
  public void setValues(List<FilterValuesResponse> values) {
    this.values = values;
  }


  /**
   * values prints through the list's toString. For the standard list types that calls each
   * FilterValuesResponse.toString, so the output spans many lines.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FilterResponse {\n");
    
    sb.append("filterName: ").append(filterName).append("\n");
    sb.append("filterSlug: ").append(filterSlug).append("\n");
    sb.append("filterType: ").append(filterType).append("\n");
    sb.append("values: ").append(values).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

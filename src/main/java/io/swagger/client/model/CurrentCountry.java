/*
 * Holds two values read from the JSON keys country_id and country_code, the first a numeric id and
 * the second a String code. Both start null, the accessors store and return them unchanged, and
 * nothing keeps the two in agreement.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Catalog country found from the caller's address.
 */
@ApiModel(description = "")
public class CurrentCountry implements Serializable {
  
  /**
   * Boxed Integer, so a response that omits country_id leaves it null rather than 0.
   */
  @SerializedName("country_id")
  private Integer countryId = null;
  @SerializedName("country_code")
  private String countryCode = null;

  @ApiModelProperty("country id.")
  public Integer getCountryId() {
    return countryId;
  }
  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

  @ApiModelProperty("country code.")
  public String getCountryCode() {
    return countryCode;
  }
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CurrentCountry {\n");
    
    sb.append("countryId: ").append(countryId).append("\n");
    sb.append("countryCode: ").append(countryCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

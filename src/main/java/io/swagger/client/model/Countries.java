/*
 * Maps one JSON country record, with keys id, name, country_code and phone_code, onto four
 * nullable fields for Gson. The accessors only store and return values; nothing checks that the
 * codes are well formed or that id is set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One country of the master data, with its phone code.
 */
@ApiModel(description = "")
public class Countries implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  /**
   * Both codes are Strings, so a phone code with a leading plus or zero is kept as sent rather
   * than parsed into a number.
   */
  @SerializedName("country_code")
  private String countryCode = null;
  @SerializedName("phone_code")
  private String phoneCode = null;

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

  @ApiModelProperty("country code.")
  public String getCountryCode() {
    return countryCode;
  }
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  @ApiModelProperty("phone code.")
  public String getPhoneCode() {
    return phoneCode;
  }
  public void setPhoneCode(String phoneCode) {
    this.phoneCode = phoneCode;
  }


  /**
   * Lists the four fields one per line, with null for any left unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Countries {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("countryCode: ").append(countryCode).append("\n");
    sb.append("phoneCode: ").append(phoneCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

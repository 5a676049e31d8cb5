/*
 * Collects contact details, two country codes, a free text message and a request type, which Gson
 * maps to snake_case JSON keys such as mobile_number, preferred_country and request_type. Every
 * field starts null and the setters store values without checks, so the object sends exactly what
 * the caller set. toString lists all eight fields in declaration order, showing null as the text
 * null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Request to upgrade the membership.
 */
@ApiModel(description = "")
public class UpgradeMemberShipRequest implements Serializable {
  
  @SerializedName("firstname")
  private String firstname = null;
  @SerializedName("lastname")
  private String lastname = null;
  @SerializedName("email")
  private String email = null;
  @SerializedName("mobile_number")
  private String mobileNumber = null;
  /**
   * preferred_country and country are two separate Integer fields, and nothing here keeps them
   * consistent or requires either one to be set.
   */
  @SerializedName("preferred_country")
  private Integer preferredCountry = null;
  @SerializedName("country")
  private Integer country = null;
  /**
   * Free text kept as given, with no length limit or trimming here.
   */
  @SerializedName("message")
  private String message = null;
  /**
   * An Integer code whose allowed values are not checked here. Gson fails with a
   * JsonSyntaxException if the JSON holds something that is not a whole number in int range.
   */
  @SerializedName("request_type")
  private Integer requestType = null;

  @ApiModelProperty("firstname.")
  public String getFirstname() {
    return firstname;
  }
  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  @ApiModelProperty("lastname.")
  public String getLastname() {
    return lastname;
  }
  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  @ApiModelProperty("email.")
  public String getEmail() {
    return email;
  }
  /**
   * An empty string is kept and still written to the JSON, unlike null.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  @ApiModelProperty("mobile number.")
  public String getMobileNumber() {
    return mobileNumber;
  }
  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  @ApiModelProperty("preferred country.")
  public Integer getPreferredCountry() {
    return preferredCountry;
  }
  public void setPreferredCountry(Integer preferredCountry) {
    this.preferredCountry = preferredCountry;
  }

  @ApiModelProperty("country.")
  public Integer getCountry() {
    return country;
  }
  public void setCountry(Integer country) {
    this.country = country;
  }

  @ApiModelProperty("message.")
  public String getMessage() {
    return message;
  }
  public void setMessage(String message) {
    this.message = message;
  }

  @ApiModelProperty("request type.")
  public Integer getRequestType() {
    return requestType;
  }
  public void setRequestType(Integer requestType) {
    this.requestType = requestType;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpgradeMemberShipRequest {\n");
    
    sb.append("firstname: ").append(firstname).append("\n");
    sb.append("lastname: ").append(lastname).append("\n");
    sb.append("email: ").append(email).append("\n");
    sb.append("mobileNumber: ").append(mobileNumber).append("\n");
    sb.append("preferredCountry: ").append(preferredCountry).append("\n");
    sb.append("country: ").append(country).append("\n");
    sb.append("message: ").append(message).append("\n");
    sb.append("requestType: ").append(requestType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

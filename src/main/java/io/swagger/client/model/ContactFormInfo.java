/*
 * Carries the seven values of a contact message between Java and JSON, each field bound by
 * @SerializedName to its snake_case key, such as mobile_number or preferred_country. Fields begin
 * as null, setters take whatever they get without validation, and getters hand back the same
 * references. A caller builds one by calling setters in any order before the client serializes it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Contact form sent to the service team.
 */
@ApiModel(description = "")
public class ContactFormInfo implements Serializable {
  
  @SerializedName("name")
  private String name = null;
  @SerializedName("email")
  private String email = null;
  /**
   * Kept as a String, so leading zeros and symbols in the number survive the trip to JSON.
   */
  @SerializedName("mobile_number")
  private String mobileNumber = null;
  /**
   * Both country fields are Integer ids rather than names or codes; preferredCountry and country
   * are set independently, and nothing here ties one to the other.
   */
  @SerializedName("preferred_country")
  private Integer preferredCountry = null;
  @SerializedName("country")
  private Integer country = null;
  @SerializedName("subject")
  private String subject = null;
  @SerializedName("message")
  private String message = null;

  @ApiModelProperty("name.")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty("email.")
  public String getEmail() {
    return email;
  }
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

  @ApiModelProperty("subject.")
  public String getSubject() {
    return subject;
  }
  public void setSubject(String subject) {
    this.subject = subject;
  }

  @ApiModelProperty("message.")
  public String getMessage() {
    return message;
  }
  public void setMessage(String message) {
    this.message = message;
  }


  /**
   * Builds the text in field order, one name and value per line, writing null for anything left
   * unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContactFormInfo {\n");
    
    sb.append("name: ").append(name).append("\n");
    sb.append("email: ").append(email).append("\n");
    sb.append("mobileNumber: ").append(mobileNumber).append("\n");
    sb.append("preferredCountry: ").append(preferredCountry).append("\n");
    sb.append("country: ").append(country).append("\n");
    sb.append("subject: ").append(subject).append("\n");
    sb.append("message: ").append(message).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

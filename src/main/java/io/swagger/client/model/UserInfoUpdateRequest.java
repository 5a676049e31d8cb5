/*
 * Carries the user profile fields a client sets before Gson serializes them to JSON, under the
 * same snake_case keys that User uses, such as profile_image and mobile_number. Every field starts
 * null, and setters accept any value without validation. toString lists all eight fields, one per
 * line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Models Update User Information
 * Representation of request Objects
 */

@ApiModel(description = "")

public class UserInfoUpdateRequest   implements Serializable {
  
  /**
   * Set only the fields to send. Under Gson's default settings, which skip nulls unless
   * serializeNulls is enabled, a null here leaves the firstname key out of the JSON rather than
   * sending null.
   */
  @SerializedName("firstname")
  private String firstname = null;

  @SerializedName("lastname")
  private String lastname = null;

  @SerializedName("profile_image")
  private String profileImage = null;

  @SerializedName("mobile_number")
  private String mobileNumber = null;

  @SerializedName("username")
  private String username = null;

  /**
   * Integer here, while User holds preferred_language as a String, so a value copied from a User
   * must be converted first.
   */
  @SerializedName("preferred_language")
  private Integer preferredLanguage = null;

  @SerializedName("preferred_country")
  private Integer preferredCountry = null;

  /**
   * String, while preferredCountry above is an Integer, so the two country values in one request
   * take different forms.
   */
  @SerializedName("residential_country")
  private String residentialCountry = null;

 /**
   * firstname.
   * @return firstname
  **/
  @ApiModelProperty("firstname.")
  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

 /**
   * lastname.
   * @return lastname
  **/
  @ApiModelProperty("lastname.")
  public String getLastname() {
    return lastname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

 /**
   * profile_image.
   * @return profileImage
  **/
  @ApiModelProperty("profile_image.")
  public String getProfileImage() {
    return profileImage;
  }

  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

 /**
   * mobile_number.
   * @return mobileNumber
  **/
  @ApiModelProperty("mobile_number.")
  public String getMobileNumber() {
    return mobileNumber;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

 /**
   * username.
   * @return username
  **/
  @ApiModelProperty("username.")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

 /**
   * preferred_language.
   * @return preferredLanguage
  **/
  @ApiModelProperty("preferred_language.")
  public Integer getPreferredLanguage() {
    return preferredLanguage;
  }

  public void setPreferredLanguage(Integer preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

 /**
   * preferred_country.
   * @return preferredCountry
  **/
  @ApiModelProperty("preferred_country.")
  public Integer getPreferredCountry() {
    return preferredCountry;
  }

  public void setPreferredCountry(Integer preferredCountry) {
    this.preferredCountry = preferredCountry;
  }

 /**
   * Residential key.
   * @return residentialCountry
  **/
  @ApiModelProperty("Residential key.")
  public String getResidentialCountry() {
    return residentialCountry;
  }

  public void setResidentialCountry(String residentialCountry) {
    this.residentialCountry = residentialCountry;
  }


  /**
   * Prints each field in declaration order, one per line, with unset fields shown as the word
   * null.
   */
  @Override
  public String toString()  {
    return "class UserInfoUpdateRequest {\n" +
            "firstname: " + firstname + "\n" +
            "lastname: " + lastname + "\n" +
            "profileImage: " + profileImage + "\n" +
            "mobileNumber: " + mobileNumber + "\n" +
            "username: " + username + "\n" +
            "preferredLanguage: " + preferredLanguage + "\n" +
            "preferredCountry: " + preferredCountry + "\n" +
            "residentialCountry: " + residentialCountry + "\n" +
            "}\n";
  }
}

/*
 * Holds one user account record exchanged with the API as JSON. Gson's SerializedName binds each
 * private field to a snake_case key, so the JSON key is_staff fills isStaff. Every field starts as
 * null, and a key missing from the JSON leaves its field null, so callers must null-check before
 * unboxing any Integer or Boolean. The getters and setters read and write the fields directly,
 * with no validation or copying. Nested data arrives through the Social and Interests types, which
 * Gson fills from the social_urls object and the interests array.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of User
 */

@ApiModel(description = "")

public class User   implements Serializable {
  
  /**
   * Boxed Integer, so an absent id stays null instead of 0. Assigning getId() to an int unboxes it
   * and throws NullPointerException when the value is null.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("username")
  private String username = null;

  /**
   * Tri-state flag that is null when is_staff is absent and otherwise true or false. Code such as
   * if (user.getIsStaff()) throws NullPointerException on null, so test with Boolean.TRUE.equals
   * instead.
   */
  @SerializedName("is_staff")
  private Boolean isStaff = null;

  @SerializedName("firstname")
  private String firstname = null;

  @SerializedName("lastname")
  private String lastname = null;

  @SerializedName("mobile_number")
  private String mobileNumber = null;

  @SerializedName("email")
  private String email = null;

  /**
   * Kept as the raw JSON string with no date parsing here, so any format check or conversion is up
   * to the caller.
   */
  @SerializedName("last_login")
  private String lastLogin = null;

  @SerializedName("google_id")
  private String googleId = null;

  @SerializedName("fb_id")
  private String fbId = null;

  @SerializedName("profile_image")
  private String profileImage = null;

  /**
   * Held as a String here, while UserInfoUpdateRequest holds the same preferred_language key as an
   * Integer. A value read from a User therefore needs conversion before it can go into that
   * request.
   */
  @SerializedName("preferred_language")
  private String preferredLanguage = null;

  /**
   * Filled from its own key, separately from preferred_language, and nothing here keeps the two
   * values in step.
   */
  @SerializedName("language_code")
  private String languageCode = null;

  /**
   * Numeric identifier held as an Integer, while residentialCountry below is a String, so country
   * values in this class come in two forms.
   */
  @SerializedName("preferred_country")
  private Integer preferredCountry = null;

  @SerializedName("catalog_country")
  private Integer catalogCountry = null;

  @SerializedName("access_token")
  private String accessToken = null;

  /**
   * Integer code passed through unchanged; this class defines no meaning or range for its values.
   */
  @SerializedName("membership_type")
  private Integer membershipType = null;

  @SerializedName("residential_country")
  private String residentialCountry = null;

  /**
   * Same three states as isStaff: null, true or false.
   */
  @SerializedName("niceid_verified")
  private Boolean niceidVerified = null;

  @SerializedName("is_profile_complete")
  private Boolean isProfileComplete = null;

  /**
   * Single nested object parsed from the social_urls JSON object; it is null when the key is
   * absent.
   */
  @SerializedName("social_urls")
  private Social socialUrls = null;

  /**
   * Gson builds this List from the interests JSON array. An absent key leaves null rather than an
   * empty list, so iterate only after a null check.
   */
  @SerializedName("interests")
  private List<Interests> interests = null;

 /**
   * id.
   * @return id
  **/
  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    // No check is made: any value, including null or a negative number, is stored as given.
    this.id = id;
  }

 /**
   * user name of user.
   * @return username
  **/
  @ApiModelProperty("user name of user.")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

 /**
   * is superuser.
   * @return isStaff
  **/
  @ApiModelProperty("is superuser.")
  public Boolean getIsStaff() {
    return isStaff;
  }

  public void setIsStaff(Boolean isStaff) {
    this.isStaff = isStaff;
  }

 /**
   * first name of user.
   * @return firstname
  **/
  @ApiModelProperty("first name of user.")
  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

 /**
   * last name of user.
   * @return lastname
  **/
  @ApiModelProperty("last name of user.")
  public String getLastname() {
    return lastname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

 /**
   * mobile number of user.
   * @return mobileNumber
  **/
  @ApiModelProperty("mobile number of user.")
  public String getMobileNumber() {
    return mobileNumber;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

 /**
   * email id of user.
   * @return email
  **/
  @ApiModelProperty("email id of user.")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

 /**
   * last login of user.
   * @return lastLogin
  **/
  @ApiModelProperty("last login of user.")
  public String getLastLogin() {
    return lastLogin;
  }

  public void setLastLogin(String lastLogin) {
    this.lastLogin = lastLogin;
  }

 /**
   * Google Id of user.
   * @return googleId
  **/
  @ApiModelProperty("Google Id of user.")
  public String getGoogleId() {
    return googleId;
  }

  public void setGoogleId(String googleId) {
    this.googleId = googleId;
  }

 /**
   * Facebook Id of user.
   * @return fbId
  **/
  @ApiModelProperty("Facebook Id of user.")
  public String getFbId() {
    return fbId;
  }

  public void setFbId(String fbId) {
    this.fbId = fbId;
  }

 /**
   * Profile Image of user.
   * @return profileImage
  **/
  @ApiModelProperty("Profile Image of user.")
  public String getProfileImage() {
    return profileImage;
  }

  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

 /**
   * language.
   * @return preferredLanguage
  **/
  @ApiModelProperty("language.")
  public String getPreferredLanguage() {
    return preferredLanguage;
  }

  public void setPreferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

 /**
   * language_code.
   * @return languageCode
  **/
  @ApiModelProperty("language_code.")
  public String getLanguageCode() {
    return languageCode;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

 /**
   * Preferred Country.
   * @return preferredCountry
  **/
  @ApiModelProperty("Preferred Country.")
  public Integer getPreferredCountry() {
    return preferredCountry;
  }

  public void setPreferredCountry(Integer preferredCountry) {
    this.preferredCountry = preferredCountry;
  }

 /**
   * Catalog Country Id.
   * @return catalogCountry
  **/
  @ApiModelProperty("Catalog Country Id.")
  public Integer getCatalogCountry() {
    return catalogCountry;
  }

  public void setCatalogCountry(Integer catalogCountry) {
    this.catalogCountry = catalogCountry;
  }

 /**
   * activation key.
   * @return accessToken
  **/
  @ApiModelProperty("activation key.")
  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

 /**
   * MemberShip Type.
   * @return membershipType
  **/
  @ApiModelProperty("MemberShip Type.")
  public Integer getMembershipType() {
    return membershipType;
  }

  public void setMembershipType(Integer membershipType) {
    this.membershipType = membershipType;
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
   * is niceid verified.
   * @return niceidVerified
  **/
  @ApiModelProperty("is niceid verified.")
  public Boolean getNiceidVerified() {
    return niceidVerified;
  }

  public void setNiceidVerified(Boolean niceidVerified) {
    this.niceidVerified = niceidVerified;
  }

 /**
   * is profile complete.
   * @return isProfileComplete
  **/
  @ApiModelProperty("is niceid verified.")
  public Boolean getIsProfileComplete() {
    return isProfileComplete;
  }

  public void setIsProfileComplete(Boolean isProfileComplete) {
    this.isProfileComplete = isProfileComplete;
  }

 /**
   * Get socialUrls
   * @return socialUrls
  **/
  @ApiModelProperty("")
  public Social getSocialUrls() {
    return socialUrls;
  }

  public void setSocialUrls(Social socialUrls) {
    this.socialUrls = socialUrls;
  }

 /**
   * Get interests
   * @return interests
  **/
  @ApiModelProperty("")
  public List<Interests> getInterests() {
    // Returns the held list itself rather than a copy, so changes made through it alter this User.
    return interests;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up in this User
   * and in toString.
   */
  public void setInterests(List<Interests> interests) {
    this.interests = interests;
  }


  /**
   * Builds a multi-line dump with one "name: value" line per field, in declaration order. String
   * concatenation prints null fields as the word null, and socialUrls and interests are rendered
   * by their own toString. For example, a User with only id 7 set starts with "class User {", then
   * "id: 7", then "username: null".
   */
  @Override
  public String toString()  {
    return "class User {\n" +
            "id: " + id + "\n" +
            "username: " + username + "\n" +
            "isStaff: " + isStaff + "\n" +
            "firstname: " + firstname + "\n" +
            "lastname: " + lastname + "\n" +
            "mobileNumber: " + mobileNumber + "\n" +
            "email: " + email + "\n" +
            "lastLogin: " + lastLogin + "\n" +
            "googleId: " + googleId + "\n" +
            "fbId: " + fbId + "\n" +
            "profileImage: " + profileImage + "\n" +
            "preferredLanguage: " + preferredLanguage + "\n" +
            "languageCode: " + languageCode + "\n" +
            "preferredCountry: " + preferredCountry + "\n" +
            "catalogCountry: " + catalogCountry + "\n" +
            "accessToken: " + accessToken + "\n" +
            "membershipType: " + membershipType + "\n" +
            "residentialCountry: " + residentialCountry + "\n" +
            "niceidVerified: " + niceidVerified + "\n" +
            "isProfileComplete: " + isProfileComplete + "\n" +
            "socialUrls: " + socialUrls + "\n" +
            "interests: " + interests + "\n" +
            "}\n";
  }
}

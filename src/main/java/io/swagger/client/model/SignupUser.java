/*
 * Carries member fields that Gson maps one to one onto snake_case JSON keys through the
 * SerializedName annotations, with plain getters and setters and a toString that lists every
 * field. No setter validates or copies anything, so the object holds exactly what callers put in,
 * and any field left alone stays null. The class requires no field and no order of calls; which
 * fields a request fills is up to the caller. When reading JSON, keys that are absent leave their
 * fields at null, because the field initializers run before Gson fills in the keys that are
 * present.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Member data sent to sign up, sign in, verify the email or reset the password.
 * The last four fields stay on the device and are cleared before sending.
 */
@ApiModel(description = "")
public class SignupUser implements Serializable {
  
  /**
   * Every field starts null, and with Gson's default settings null fields are left out of the
   * serialized JSON, so only fields that were set are sent.
   */
  @SerializedName("email")
  private String email = null;
  @SerializedName("password")
  private String password = null;
  @SerializedName("username")
  private String username = null;
  @SerializedName("firstname")
  private String firstname = null;
  @SerializedName("lastname")
  private String lastname = null;
  @SerializedName("mobile_number")
  private String mobileNumber = null;
  @SerializedName("profile_image")
  private String profileImage = null;
  /**
   * These are Integers rather than text, so Gson fails with a JsonSyntaxException if the JSON
   * value is not a whole number in int range.
   */
  @SerializedName("preferred_language")
  private Integer preferredLanguage = null;
  @SerializedName("preferred_country")
  private Integer preferredCountry = null;
  @SerializedName("residential_country")
  private Integer residentialCountry = null;
  /**
   * The list is stored by reference: setInterests keeps the caller's list and getInterests returns
   * that same list, so changes made through either side show up in this object.
   */
  @SerializedName("interests")
  private List<Integer> interests = null;
  /**
   * A nested Social object, which Gson reads and writes as an inner JSON object under social_urls.
   */
  @SerializedName("social_urls")
  private Social socialUrls = null;
  @SerializedName("fb_id")
  private String fbId = null;
  @SerializedName("google_id")
  private String googleId = null;
  /**
   * Kept as a String, so Gson copies the JSON text as is, including any leading zeros.
   */
  @SerializedName("otp")
  private String otp = null;
  @SerializedName("device_id")
  private String deviceId = null;
  @SerializedName("device_token")
  private String deviceToken = null;
  /**
   * Another Integer code whose allowed values are not checked here.
   */
  @SerializedName("device_type")
  private Integer deviceType = null;
  /**
   * A Boolean wrapper, so unboxing a null value in a condition throws a NullPointerException.
   */
  @SerializedName("create_profile")
  private Boolean createProfile = null;
  /**
   * The Java name follows the JSON key loggined_user_id; changing the annotation string changes
   * the key Gson reads and writes.
   */
  @SerializedName("loggined_user_id")
  private Integer logginedUserId = null;
  @SerializedName("user_access_token")
  private String userAccessToken = null;

  @ApiModelProperty("email.")
  public String getEmail() {
    return email;
  }
  /**
   * The setters store values unchecked. An empty string is kept as empty and, unlike null, is
   * still written to the JSON.
   */
  public void setEmail(String email) {
    this.email = email;
  }

  @ApiModelProperty("password.")
  public String getPassword() {
    return password;
  }
  public void setPassword(String password) {
    this.password = password;
  }

  @ApiModelProperty("username.")
  public String getUsername() {
    return username;
  }
  public void setUsername(String username) {
    this.username = username;
  }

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

  @ApiModelProperty("mobile number.")
  public String getMobileNumber() {
    return mobileNumber;
  }
  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  @ApiModelProperty("profile image.")
  public String getProfileImage() {
    return profileImage;
  }
  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  @ApiModelProperty("preferred language.")
  public Integer getPreferredLanguage() {
    return preferredLanguage;
  }
  public void setPreferredLanguage(Integer preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

  @ApiModelProperty("preferred country.")
  public Integer getPreferredCountry() {
    return preferredCountry;
  }
  public void setPreferredCountry(Integer preferredCountry) {
    this.preferredCountry = preferredCountry;
  }

  @ApiModelProperty("residential country.")
  public Integer getResidentialCountry() {
    return residentialCountry;
  }
  public void setResidentialCountry(Integer residentialCountry) {
    this.residentialCountry = residentialCountry;
  }

  @ApiModelProperty("interests.")
  public List<Integer> getInterests() {
    return interests;
  }
  public void setInterests(List<Integer> interests) {
    this.interests = interests;
  }

  @ApiModelProperty("social urls.")
  public Social getSocialUrls() {
    return socialUrls;
  }
  /**
   * Stores the reference, so edits to the Social object after this call still show up when this
   * object is serialized.
   */
  public void setSocialUrls(Social socialUrls) {
    this.socialUrls = socialUrls;
  }

  @ApiModelProperty("fb id.")
  public String getFbId() {
    return fbId;
  }
  public void setFbId(String fbId) {
    this.fbId = fbId;
  }

  @ApiModelProperty("google id.")
  public String getGoogleId() {
    return googleId;
  }
  public void setGoogleId(String googleId) {
    this.googleId = googleId;
  }

  @ApiModelProperty("otp.")
  public String getOtp() {
    return otp;
  }
  public void setOtp(String otp) {
    this.otp = otp;
  }

  @ApiModelProperty("device id.")
  public String getDeviceId() {
    return deviceId;
  }
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  @ApiModelProperty("device token.")
  public String getDeviceToken() {
    return deviceToken;
  }
  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  @ApiModelProperty("device type.")
  public Integer getDeviceType() {
    return deviceType;
  }
  public void setDeviceType(Integer deviceType) {
    this.deviceType = deviceType;
  }

  @ApiModelProperty("create profile.")
  public Boolean getCreateProfile() {
    return createProfile;
  }
  public void setCreateProfile(Boolean createProfile) {
    this.createProfile = createProfile;
  }

  @ApiModelProperty("loggined user id.")
  public Integer getLogginedUserId() {
    return logginedUserId;
  }
  public void setLogginedUserId(Integer logginedUserId) {
    this.logginedUserId = logginedUserId;
  }

  @ApiModelProperty("user access token.")
  public String getUserAccessToken() {
    return userAccessToken;
  }
  public void setUserAccessToken(String userAccessToken) {
    this.userAccessToken = userAccessToken;
  }


  @Override
  public String toString()  {
    // Builds one line per field in declaration order. StringBuilder.append prints null as the text
    // null, prints the interests list through the list's own toString, and prints socialUrls
    // through Social.toString, which spans several lines.
    StringBuilder sb = new StringBuilder();
    sb.append("class SignupUser {\n");
    
    sb.append("email: ").append(email).append("\n");
    sb.append("password: ").append(password).append("\n");
    sb.append("username: ").append(username).append("\n");
    sb.append("firstname: ").append(firstname).append("\n");
    sb.append("lastname: ").append(lastname).append("\n");
    sb.append("mobileNumber: ").append(mobileNumber).append("\n");
    sb.append("profileImage: ").append(profileImage).append("\n");
    sb.append("preferredLanguage: ").append(preferredLanguage).append("\n");
    sb.append("preferredCountry: ").append(preferredCountry).append("\n");
    sb.append("residentialCountry: ").append(residentialCountry).append("\n");
    sb.append("interests: ").append(interests).append("\n");
    sb.append("socialUrls: ").append(socialUrls).append("\n");
    sb.append("fbId: ").append(fbId).append("\n");
    sb.append("googleId: ").append(googleId).append("\n");
    sb.append("otp: ").append(otp).append("\n");
    sb.append("deviceId: ").append(deviceId).append("\n");
    sb.append("deviceToken: ").append(deviceToken).append("\n");
    sb.append("deviceType: ").append(deviceType).append("\n");
    sb.append("createProfile: ").append(createProfile).append("\n");
    sb.append("logginedUserId: ").append(logginedUserId).append("\n");
    sb.append("userAccessToken: ").append(userAccessToken).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

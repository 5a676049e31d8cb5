/*
 * Holds one member's profile as Gson maps it to and from JSON. Each private field is tied to a
 * snake_case key by @SerializedName, and every field is a boxed type or a reference that starts at
 * null, so a key missing from the JSON leaves its field null. The getters and setters only read
 * and store the fields, with no checks or copies. toString renders every field for logging, and
 * the nested Social, Interests and FeaturedBoard values are kept as the objects Gson built.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of a member as shown on the profile and settings screens.
 */
@ApiModel(description = "")
public class UserProfile implements Serializable {
  
  /**
   * Boxed Integer rather than int, so a missing id stays null instead of becoming 0; code that
   * unboxes it must check for null first.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("username")
  private String username = null;
  @SerializedName("firstname")
  private String firstname = null;
  @SerializedName("lastname")
  private String lastname = null;
  @SerializedName("email")
  private String email = null;
  /**
   * The Java name differs from the JSON key mobile_number, so the field can be renamed without
   * changing the JSON as long as the annotation keeps the key.
   */
  @SerializedName("mobile_number")
  private String mobileNumber = null;
  @SerializedName("profile_image")
  private String profileImage = null;
  @SerializedName("bio")
  private String bio = null;
  /**
   * Boolean, so the field has three states: true, false, or null when the key was absent; a plain
   * if (getIsStaff()) throws NullPointerException in the null case.
   */
  @SerializedName("is_staff")
  private Boolean isStaff = null;
  @SerializedName("membership_type")
  private Integer membershipType = null;
  @SerializedName("niceid_verified")
  private Boolean niceidVerified = null;
  /**
   * Unlike the other flags, is_follow is held as an Integer, so the JSON must carry a number here;
   * a true or false value makes Gson fail to parse the whole profile.
   */
  @SerializedName("is_follow")
  private Integer isFollow = null;
  /**
   * Both counts are stored as sent; nothing here keeps them non-negative or in step with any list.
   */
  @SerializedName("followers_count")
  private Integer followersCount = null;
  @SerializedName("following_count")
  private Integer followingCount = null;
  /**
   * Language is carried three ways, as an id, a code and a preferred name, and nothing here keeps
   * them consistent with one another.
   */
  @SerializedName("language_id")
  private Integer languageId = null;
  @SerializedName("language_code")
  private String languageCode = null;
  @SerializedName("preferred_language")
  private String preferredLanguage = null;
  @SerializedName("preferred_country_id")
  private Integer preferredCountryId = null;
  /**
   * The residence id and the residential country name come from separate keys, so one can be set
   * while the other is null.
   */
  @SerializedName("residence_country_id")
  private Integer residenceCountryId = null;
  @SerializedName("residential_country")
  private String residentialCountry = null;
  @SerializedName("catalog_country")
  private Integer catalogCountry = null;
  /**
   * For Java serialization of a profile, any non-null Social, Interests or FeaturedBoard value
   * must itself be serializable, or writing the object throws NotSerializableException.
   */
  @SerializedName("social_urls")
  private Social socialUrls = null;
  /**
   * Null when the key is absent and empty when the JSON has an empty array, so callers must handle
   * both cases.
   */
  @SerializedName("interests")
  private List<Interests> interests = null;
  @SerializedName("featured_board")
  private FeaturedBoard featuredBoard = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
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

  @ApiModelProperty("profile image.")
  public String getProfileImage() {
    return profileImage;
  }
  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  @ApiModelProperty("bio.")
  public String getBio() {
    return bio;
  }
  public void setBio(String bio) {
    this.bio = bio;
  }

  @ApiModelProperty("is staff.")
  public Boolean getIsStaff() {
    return isStaff;
  }
  public void setIsStaff(Boolean isStaff) {
    this.isStaff = isStaff;
  }

  @ApiModelProperty("membership type.")
  public Integer getMembershipType() {
    return membershipType;
  }
  public void setMembershipType(Integer membershipType) {
    this.membershipType = membershipType;
  }

  @ApiModelProperty("niceid verified.")
  public Boolean getNiceidVerified() {
    return niceidVerified;
  }
  public void setNiceidVerified(Boolean niceidVerified) {
    this.niceidVerified = niceidVerified;
  }

  @ApiModelProperty("is follow.")
  public Integer getIsFollow() {
    return isFollow;
  }
  public void setIsFollow(Integer isFollow) {
    this.isFollow = isFollow;
  }

  @ApiModelProperty("followers count.")
  public Integer getFollowersCount() {
    return followersCount;
  }
  public void setFollowersCount(Integer followersCount) {
    this.followersCount = followersCount;
  }

  @ApiModelProperty("following count.")
  public Integer getFollowingCount() {
    return followingCount;
  }
  public void setFollowingCount(Integer followingCount) {
    this.followingCount = followingCount;
  }

  @ApiModelProperty("language id.")
  public Integer getLanguageId() {
    return languageId;
  }
  public void setLanguageId(Integer languageId) {
    this.languageId = languageId;
  }

  @ApiModelProperty("language code.")
  public String getLanguageCode() {
    return languageCode;
  }
  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  @ApiModelProperty("preferred language.")
  public String getPreferredLanguage() {
    return preferredLanguage;
  }
  public void setPreferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

  @ApiModelProperty("preferred country id.")
  public Integer getPreferredCountryId() {
    return preferredCountryId;
  }
  public void setPreferredCountryId(Integer preferredCountryId) {
    this.preferredCountryId = preferredCountryId;
  }

  @ApiModelProperty("residence country id.")
  public Integer getResidenceCountryId() {
    return residenceCountryId;
  }
  public void setResidenceCountryId(Integer residenceCountryId) {
    this.residenceCountryId = residenceCountryId;
  }

  @ApiModelProperty("residential country.")
  public String getResidentialCountry() {
    return residentialCountry;
  }
  public void setResidentialCountry(String residentialCountry) {
    this.residentialCountry = residentialCountry;
  }

  @ApiModelProperty("catalog country.")
  public Integer getCatalogCountry() {
    return catalogCountry;
  }
  public void setCatalogCountry(Integer catalogCountry) {
    this.catalogCountry = catalogCountry;
  }

  @ApiModelProperty("social urls.")
  public Social getSocialUrls() {
    return socialUrls;
  }
  public void setSocialUrls(Social socialUrls) {
    this.socialUrls = socialUrls;
  }

  /**
   * Returns the very list this profile holds, so adding or removing items through it changes the
   * profile.
   */
  @ApiModelProperty("interests.")
  public List<Interests> getInterests() {
    return interests;
  }
  /**
   * Stores the caller's list itself, not a copy; later changes to that list show up here.
   */
  public void setInterests(List<Interests> interests) {
    this.interests = interests;
  }

  @ApiModelProperty("featured board.")
  public FeaturedBoard getFeaturedBoard() {
    return featuredBoard;
  }
  public void setFeaturedBoard(FeaturedBoard featuredBoard) {
    this.featuredBoard = featuredBoard;
  }


  /**
   * Builds one "name: value" line per field between a "class UserProfile {" header and a closing
   * brace. StringBuilder.append writes "null" for unset fields, and nested objects and the
   * interests list print through their own toString, so the list shows as [a, b]. Every field is
   * included, email and mobile number among them.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserProfile {\n");
    
    // With only id 7 set, the output begins "class UserProfile {", then "id: 7", then "username:
    // null".
    sb.append("id: ").append(id).append("\n");
    sb.append("username: ").append(username).append("\n");
    sb.append("firstname: ").append(firstname).append("\n");
    sb.append("lastname: ").append(lastname).append("\n");
    sb.append("email: ").append(email).append("\n");
    sb.append("mobileNumber: ").append(mobileNumber).append("\n");
    sb.append("profileImage: ").append(profileImage).append("\n");
    sb.append("bio: ").append(bio).append("\n");
    sb.append("isStaff: ").append(isStaff).append("\n");
    sb.append("membershipType: ").append(membershipType).append("\n");
    sb.append("niceidVerified: ").append(niceidVerified).append("\n");
    sb.append("isFollow: ").append(isFollow).append("\n");
    sb.append("followersCount: ").append(followersCount).append("\n");
    sb.append("followingCount: ").append(followingCount).append("\n");
    sb.append("languageId: ").append(languageId).append("\n");
    sb.append("languageCode: ").append(languageCode).append("\n");
    sb.append("preferredLanguage: ").append(preferredLanguage).append("\n");
    sb.append("preferredCountryId: ").append(preferredCountryId).append("\n");
    sb.append("residenceCountryId: ").append(residenceCountryId).append("\n");
    sb.append("residentialCountry: ").append(residentialCountry).append("\n");
    sb.append("catalogCountry: ").append(catalogCountry).append("\n");
    sb.append("socialUrls: ").append(socialUrls).append("\n");
    sb.append("interests: ").append(interests).append("\n");
    sb.append("featuredBoard: ").append(featuredBoard).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

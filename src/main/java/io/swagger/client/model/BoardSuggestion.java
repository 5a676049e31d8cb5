/*
 * Holds one suggested board with its counts and the member's subscription state, each field bound
 * by Gson to the snake_case key in its SerializedName annotation, such as subscription_count to
 * subscriptionCount. All nine fields start null, and a missing key leaves its field null. The
 * getters and setters only read and assign, so nothing keeps the counts or the subscription flag
 * consistent with each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A board suggested to a member to subscribe to.
 */
@ApiModel(description = "")
public class BoardSuggestion implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  @SerializedName("category_locale")
  private String categoryLocale = null;
  /**
   * Items holds a single boxed Integer, not a collection, and null here means the key was absent
   * rather than zero.
   */
  @SerializedName("items")
  private Integer items = null;
  @SerializedName("subscription_count")
  private Integer subscriptionCount = null;
  /**
   * A Boolean that is null when the key is missing; unboxing it in a condition such as if
   * (s.getIsSubscribed()) throws NullPointerException in that case.
   */
  @SerializedName("is_subscribed")
  private Boolean isSubscribed = null;
  @SerializedName("owner")
  private Owner owner = null;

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

  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }
  public void setSlug(String slug) {
    this.slug = slug;
  }

  @ApiModelProperty("thumbnail.")
  public String getThumbnail() {
    return thumbnail;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @ApiModelProperty("category locale.")
  public String getCategoryLocale() {
    return categoryLocale;
  }
  public void setCategoryLocale(String categoryLocale) {
    this.categoryLocale = categoryLocale;
  }

  @ApiModelProperty("items.")
  public Integer getItems() {
    return items;
  }
  public void setItems(Integer items) {
    this.items = items;
  }

  @ApiModelProperty("subscription count.")
  public Integer getSubscriptionCount() {
    return subscriptionCount;
  }
  public void setSubscriptionCount(Integer subscriptionCount) {
    this.subscriptionCount = subscriptionCount;
  }

  /**
   * The getter keeps the is prefix from the field name, giving getIsSubscribed rather than
   * isSubscribed.
   */
  @ApiModelProperty("is subscribed.")
  public Boolean getIsSubscribed() {
    return isSubscribed;
  }
  public void setIsSubscribed(Boolean isSubscribed) {
    this.isSubscribed = isSubscribed;
  }

  @ApiModelProperty("owner.")
  public Owner getOwner() {
    return owner;
  }
  public void setOwner(Owner owner) {
    this.owner = owner;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BoardSuggestion {\n");
    
    // Fields print in declaration order under their Java names, and nulls print as null.
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    sb.append("categoryLocale: ").append(categoryLocale).append("\n");
    sb.append("items: ").append(items).append("\n");
    sb.append("subscriptionCount: ").append(subscriptionCount).append("\n");
    sb.append("isSubscribed: ").append(isSubscribed).append("\n");
    sb.append("owner: ").append(owner).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Maps one interest entry between JSON and Java through Gson, each field bound to the key in its
 * @SerializedName and left null when the key is absent. No equals or hashCode is defined, so
 * matching entries across two lists has to compare id values, not the objects.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One interest (category) with its translated label.
 */
@ApiModel(description = "")
public class Interests implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("locale")
  private String locale = null;
  @SerializedName("image")
  private String image = null;
  /**
   * A boxed Boolean with three states: true, false, or null when the key was absent. Unboxing a
   * null value throws NullPointerException.
   */
  @SerializedName("is_checked")
  private Boolean isChecked = null;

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

  @ApiModelProperty("locale.")
  public String getLocale() {
    return locale;
  }
  public void setLocale(String locale) {
    this.locale = locale;
  }

  @ApiModelProperty("image.")
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty("is checked.")
  public Boolean getIsChecked() {
    return isChecked;
  }
  /**
   * Alters only this object; the change reaches JSON only if the object is serialized again.
   */
  public void setIsChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }


  /**
   * One field per line in declaration order, null printed as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Interests {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("locale: ").append(locale).append("\n");
    sb.append("image: ").append(image).append("\n");
    sb.append("isChecked: ").append(isChecked).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

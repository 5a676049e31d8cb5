/*
 * Holds one brand record with an id, code, name, active flag and slug, mapped by Gson from the
 * JSON keys "id", "brand_code", "brand_name", "is_active" and "slug". Each field starts at null,
 * so missing keys stay null, and the class only stores, returns and prints the values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Brand
 */
@ApiModel(description = "")
public class Brand implements Serializable {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("brand_code")
  private String brandCode = null;

  @SerializedName("brand_name")
  private String brandName = null;

  /**
   * Boolean, so an absent key yields null rather than false; Boolean.TRUE.equals(getIsActive())
   * treats null as inactive without risking a NullPointerException.
   */
  @SerializedName("is_active")
  private Boolean isActive = null;

  @SerializedName("slug")
  private String slug = null;

  /**
   * id.
   * @return id
  **/
  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * brand_code.
   * @return brandCode
  **/
  @ApiModelProperty("brand_code.")
  public String getBrandCode() {
    return brandCode;
  }

  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  /**
   * brand_name.
   * @return brandName
  **/
  @ApiModelProperty("brand_name.")
  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  /**
   * is_active.
   * @return isActive
  **/
  @ApiModelProperty("is_active.")
  public Boolean getIsActive() {
    return isActive;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  /**
   * slug.
   * @return slug
  **/
  @ApiModelProperty("slug.")
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }


  /**
   * Prints all five fields under their Java names, not their JSON keys.
   */
  @Override
  public String toString() {
    return "class Brand {\n" +
            "id: " + id + "\n" +
            "brandCode: " + brandCode + "\n" +
            "brandName: " + brandName + "\n" +
            "isActive: " + isActive + "\n" +
            "slug: " + slug + "\n" +
            "}\n";
  }

}

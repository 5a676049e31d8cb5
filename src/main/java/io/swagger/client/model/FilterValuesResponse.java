/*
 * Maps one filter value between JSON and Java through Gson, each field bound to the key named in
 * its @SerializedName. A single JSON object may carry only some of these keys, and the rest stay
 * null. So every getter can return null, and the Integer ones throw NullPointerException if
 * unboxed straight into an int. Nothing here checks that the fields agree with one another, for
 * example that parent matches an existing id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One value of a product filter: a category, a brand, a price range or an option.
 */
@ApiModel(description = "")
public class FilterValuesResponse implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("slug")
  private String slug = null;
  /**
   * label and name come from separate keys, and either can be absent while the other is set.
   */
  @SerializedName("label")
  private String label = null;
  @SerializedName("value")
  private String value = null;
  /**
   * cat_code is read as a number while brand_code below is read as text, so the two codes cannot
   * be compared with each other directly.
   */
  @SerializedName("cat_code")
  private Integer catCode = null;
  @SerializedName("level")
  private Integer level = null;
  /**
   * Holds a bare number, not a nested object; resolving it to another entry is up to the caller.
   */
  @SerializedName("parent")
  private Integer parent = null;
  @SerializedName("sub_category_count")
  private Integer subCategoryCount = null;
  @SerializedName("brand_code")
  private String brandCode = null;
  @SerializedName("brand_name")
  private String brandName = null;
  @SerializedName("country")
  private Integer country = null;
  /**
   * start and end are held as text, as is value, so any numeric range check needs the caller to
   * parse them and to handle null or malformed text.
   */
  @SerializedName("start")
  private String start = null;
  @SerializedName("end")
  private String end = null;
  /**
   * A boxed Boolean with three states: true, false, or null when the key was absent. Writing if
   * (getIsActive()) throws NullPointerException on null, while Boolean.TRUE.equals(getIsActive())
   * treats null as false; the same holds for isSelected.
   */
  @SerializedName("is_active")
  private Boolean isActive = null;
  @SerializedName("is_selected")
  private Boolean isSelected = null;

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

  @ApiModelProperty("label.")
  public String getLabel() {
    return label;
  }
  public void setLabel(String label) {
    this.label = label;
  }

  @ApiModelProperty("value.")
  public String getValue() {
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }

  @ApiModelProperty("cat code.")
  public Integer getCatCode() {
    return catCode;
  }
  public void setCatCode(Integer catCode) {
    this.catCode = catCode;
  }

  @ApiModelProperty("level.")
  public Integer getLevel() {
    return level;
  }
  public void setLevel(Integer level) {
    this.level = level;
  }

  @ApiModelProperty("parent.")
  public Integer getParent() {
    return parent;
  }
  public void setParent(Integer parent) {
    this.parent = parent;
  }

  @ApiModelProperty("sub category count.")
  public Integer getSubCategoryCount() {
    return subCategoryCount;
  }
  public void setSubCategoryCount(Integer subCategoryCount) {
    this.subCategoryCount = subCategoryCount;
  }

  @ApiModelProperty("brand code.")
  public String getBrandCode() {
    return brandCode;
  }
  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  @ApiModelProperty("brand name.")
  public String getBrandName() {
    return brandName;
  }
  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  @ApiModelProperty("country.")
  public Integer getCountry() {
    return country;
  }
  public void setCountry(Integer country) {
    this.country = country;
  }

  @ApiModelProperty("start.")
  public String getStart() {
    return start;
  }
  public void setStart(String start) {
    this.start = start;
  }

  @ApiModelProperty("end.")
  public String getEnd() {
    return end;
  }
  public void setEnd(String end) {
    this.end = end;
  }

  @ApiModelProperty("is active.")
  public Boolean getIsActive() {
    return isActive;
  }
  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  @ApiModelProperty("is selected.")
  public Boolean getIsSelected() {
    return isSelected;
  }
  /**
   * Changes only this object; nothing in this class sends the new value anywhere.
   */
  public void setIsSelected(Boolean isSelected) {
    this.isSelected = isSelected;
  }


  /**
   * Prints all sixteen fields one per line in declaration order, with null for any not set, so the
   * output is long even for a sparse value.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FilterValuesResponse {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("label: ").append(label).append("\n");
    sb.append("value: ").append(value).append("\n");
    sb.append("catCode: ").append(catCode).append("\n");
    sb.append("level: ").append(level).append("\n");
    sb.append("parent: ").append(parent).append("\n");
    sb.append("subCategoryCount: ").append(subCategoryCount).append("\n");
    sb.append("brandCode: ").append(brandCode).append("\n");
    sb.append("brandName: ").append(brandName).append("\n");
    sb.append("country: ").append(country).append("\n");
    sb.append("start: ").append(start).append("\n");
    sb.append("end: ").append(end).append("\n");
    sb.append("isActive: ").append(isActive).append("\n");
    sb.append("isSelected: ").append(isSelected).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

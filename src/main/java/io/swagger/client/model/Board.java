/*
 * Holds a board summary of id, name, slug, thumbnail and a nested Owner, each bound by Gson to the
 * JSON key in its SerializedName annotation. All fields start null, and the class only stores and
 * returns them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Short form of a board nested in other replies.
 */
@ApiModel(description = "")
public class Board implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("slug")
  private String slug = null;
  @SerializedName("thumbnail")
  private String thumbnail = null;
  /**
   * Owner is another model type that Gson fills from the nested owner object; it is null when that
   * key is absent.
   */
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
    sb.append("class Board {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("name: ").append(name).append("\n");
    sb.append("slug: ").append(slug).append("\n");
    sb.append("thumbnail: ").append(thumbnail).append("\n");
    // Appending owner calls String.valueOf on it, so the nested object's own toString text is
    // embedded here.
    sb.append("owner: ").append(owner).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

/*
 * Maps one product picture between JSON and Java through Gson. image and imageUrl come from
 * separate keys, image and image_url, and are stored independently, so either can be null while
 * the other is set; nothing here derives one from the other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One picture of a product.
 */
@ApiModel(description = "")
public class ProductImage implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("image")
  private String image = null;
  @SerializedName("image_url")
  private String imageUrl = null;

  @ApiModelProperty("id.")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty("image.")
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty("image url.")
  public String getImageUrl() {
    return imageUrl;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }


  /**
   * One field per line in declaration order, null printed as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductImage {\n");
    
    sb.append("id: ").append(id).append("\n");
    sb.append("image: ").append(image).append("\n");
    sb.append("imageUrl: ").append(imageUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

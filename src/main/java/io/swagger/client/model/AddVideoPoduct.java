/*
 * Pairs a product id with a frame time under product_id and frame_time. AddVideoRequest holds a
 * list of these as its tagged products, and Gson reads or writes each field by its key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AddVideoPoduct
 */

@ApiModel(description = "")
public class AddVideoPoduct implements Serializable {

    @SerializedName("product_id")
    private Integer productId = null;

    /**
     * Kept as given, with no bound or unit enforced here; null means the key was absent or JSON
     * null.
     */
    @SerializedName("frame_time")
    private Integer frameTime = null;

    /**
     * product_id.
     * @return productId
     **/
    @ApiModelProperty("product_id.")
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * frame_time.
     * @return frameTime
     **/
    @ApiModelProperty("frame_time.")
    public Integer getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(Integer frameTime) {
        this.frameTime = frameTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddVideoPoduct {\n");

        // AddVideoRequest prints its list through this method, so each element adds a full block,
        // for example class AddVideoPoduct { with productId: 7 and frameTime: 12 on their own
        // lines.
        sb.append("productId: ").append(productId).append("\n");
        sb.append("frameTime: ").append(frameTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

/*
 * Holds a single likes total under the JSON key total_likes_count, typed Long, with a getter, a
 * setter and a one-field toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Blog
 */

@ApiModel(description = "")
public class Blog implements Serializable {

    /**
     * Long allows totals above the Integer maximum of 2147483647; null still means the key was
     * missing or JSON null.
     */
    @SerializedName("total_likes_count")
    private Long totalLikesCount = null;

    /**
     * total likes count .
     * @return totalLikesCount
     **/
    @ApiModelProperty("total likes count .")
    public Long getTotalLikesCount() {
        return totalLikesCount;
    }

    public void setTotalLikesCount(Long totalLikesCount) {
        this.totalLikesCount = totalLikesCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Blog {\n");

        sb.append("totalLikesCount: ").append(totalLikesCount).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

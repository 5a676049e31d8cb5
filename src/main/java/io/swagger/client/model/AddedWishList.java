/*
 * Wraps one list of wishlist ids under the JSON key add_wishlist, the same key
 * AddProductToWishList uses for its add list. Gson fills it, and toString prints it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * AddedWishList
 */

@ApiModel(description = "")
public class AddedWishList implements Serializable {

    /**
     * Left null when the key is missing, so iterating over getAddWishlist without a null check
     * throws NullPointerException.
     */
    @SerializedName("add_wishlist")
    private List<Integer> addWishlist = null;

    /**
     * Get addWishlist
     * @return addWishlist
     **/
    @ApiModelProperty("")
    public List<Integer> getAddWishlist() {
        return addWishlist;
    }

    public void setAddWishlist(List<Integer> addWishlist) {
        this.addWishlist = addWishlist;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddedWishList {\n");

        sb.append("addWishlist: ").append(addWishlist).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

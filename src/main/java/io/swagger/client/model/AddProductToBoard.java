/*
 * Carries one product id together with two lists of board ids, under the JSON keys product,
 * add_board_ids and remove_board_ids. Gson fills the fields by those keys. The getters and setters
 * pass the list references through without copying, so changes made to a returned list show up in
 * this object.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * AddProductToBoard
 */

@ApiModel(description = "")
public class AddProductToBoard implements Serializable {

    @SerializedName("product")
    private Integer product = null;

    /**
     * Stays null when the key is absent, while an empty JSON array gives an empty list, so callers
     * should not treat the two the same.
     */
    @SerializedName("add_board_ids")
    private List<Integer> addBoardIds = null;

    @SerializedName("remove_board_ids")
    private List<Integer> removeBoardIds = null;

    /**
     * product.
     * @return product
     **/
    @ApiModelProperty("product.")
    public Integer getProduct() {
        return product;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    /**
     * Get addBoardIds
     * @return addBoardIds
     **/
    @ApiModelProperty("")
    public List<Integer> getAddBoardIds() {
        return addBoardIds;
    }

    public void setAddBoardIds(List<Integer> addBoardIds) {
        this.addBoardIds = addBoardIds;
    }

    /**
     * Get removeBoardIds
     * @return removeBoardIds
     **/
    @ApiModelProperty("")
    public List<Integer> getRemoveBoardIds() {
        return removeBoardIds;
    }

    public void setRemoveBoardIds(List<Integer> removeBoardIds) {
        this.removeBoardIds = removeBoardIds;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddProductToBoard {\n");

        sb.append("product: ").append(product).append("\n");
        // Each list prints through its own toString: an ArrayList holding 3 and 4 prints as [3,
        // 4], and an unset list prints as null.
        sb.append("addBoardIds: ").append(addBoardIds).append("\n");
        sb.append("removeBoardIds: ").append(removeBoardIds).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

/*
 * Pairs a board id with a product id under the JSON keys board_id and product_id. Gson fills or
 * reads each field by its key, and toString prints one labelled line per field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AddProductBoard
 */

@ApiModel(description = "")
public class AddProductBoard implements Serializable {

    /**
     * Integer rather than int, so a missing key leaves null instead of 0; callers must check for
     * null before unboxing.
     */
    @SerializedName("board_id")
    private Integer boardId = null;

    @SerializedName("product_id")
    private Integer productId = null;

    /**
     * id of board.
     * @return boardId
     **/
    @ApiModelProperty("id of board.")
    public Integer getBoardId() {
        return boardId;
    }

    public void setBoardId(Integer boardId) {
        this.boardId = boardId;
    }

    /**
     * id of product.
     * @return productId
     **/
    @ApiModelProperty("id of product.")
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddProductBoard {\n");

        // StringBuilder.append(Object) writes null as the text null, so a boardId of 5 with no
        // productId prints boardId: 5 followed by productId: null.
        sb.append("boardId: ").append(boardId).append("\n");
        sb.append("productId: ").append(productId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

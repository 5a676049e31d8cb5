/*
 * Holds one nullable flag under the JSON key can_add_board. Gson reads and writes it by that key,
 * and toString prints it as a labelled block for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * AddBoardAvailable
 */

@ApiModel(description = "")
public class AddBoardAvailable implements Serializable {

    /**
     * Boxed so an absent or JSON-null key stays null, which is distinct from false; unboxing a
     * null value into a boolean throws NullPointerException.
     */
    @SerializedName("can_add_board")
    private Boolean canAddBoard = null;

    /**
     * can create new board.
     * @return canAddBoard
     **/
    @ApiModelProperty("can create new board.")
    public Boolean getCanAddBoard() {
        return canAddBoard;
    }

    public void setCanAddBoard(Boolean canAddBoard) {
        this.canAddBoard = canAddBoard;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddBoardAvailable {\n");

        sb.append("canAddBoard: ").append(canAddBoard).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

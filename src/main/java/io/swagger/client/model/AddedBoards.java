/*
 * Wraps one list of board ids under the JSON key add_boards. Its getter and setter share the list
 * reference, and toString prints the list.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * AddedBoards
 */

@ApiModel(description = "")
public class AddedBoards implements Serializable {

    /**
     * Null when the key is absent and empty when the JSON array is empty; callers should tell
     * these apart before iterating.
     */
    @SerializedName("add_boards")
    private List<Integer> addBoards = null;

    /**
     * Get addBoards
     * @return addBoards
     **/
    @ApiModelProperty("")
    public List<Integer> getAddBoards() {
        return addBoards;
    }

    public void setAddBoards(List<Integer> addBoards) {
        this.addBoards = addBoards;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddedBoards {\n");

        sb.append("addBoards: ").append(addBoards).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

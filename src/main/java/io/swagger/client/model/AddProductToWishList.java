/*
 * Holds a product id, a video slug with a frame time, a tagged value, board and copy_board ids,
 * and two lists of wishlist ids. Every field starts null and is read or written by Gson under the
 * JSON key in its @SerializedName. Getters and setters do no checks or copying, so any combination
 * of fields may be set, and list references are shared with the caller. toString prints one
 * labelled line per field in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * AddProductToWishList
 */

@ApiModel(description = "")
public class AddProductToWishList implements Serializable {

    @SerializedName("product")
    private Integer product = null;

    /**
     * Read from the key video_slug. Null and an empty string are different values here, and
     * nothing turns one into the other.
     */
    @SerializedName("video_slug")
    private String videoSlug = null;

    /**
     * Stored as a whole Integer under frame_time, with no unit or range fixed by this class.
     */
    @SerializedName("frame_time")
    private Integer frameTime = null;

    /**
     * Integer under the key tagged; any whole number is accepted, with no range check here.
     */
    @SerializedName("tagged")
    private Integer tagged = null;

    /**
     * add_wishlist and remove_wishlist are separate lists, and this class does not stop the same
     * id from appearing in both or repeating within one.
     */
    @SerializedName("add_wishlist")
    private List<Integer> addWishlist = null;

    @SerializedName("board")
    private Integer board = null;

    /**
     * copy_board is held apart from board; the two are independent and may both be null.
     */
    @SerializedName("copy_board")
    private Integer copyBoard = null;

    @SerializedName("remove_wishlist")
    private List<Integer> removeWishlist = null;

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
     * video.
     * @return videoSlug
     **/
    @ApiModelProperty("video.")
    public String getVideoSlug() {
        return videoSlug;
    }

    public void setVideoSlug(String videoSlug) {
        this.videoSlug = videoSlug;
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

    /**
     * tagged.
     * @return tagged
     **/
    @ApiModelProperty("tagged.")
    public Integer getTagged() {
        return tagged;
    }

    public void setTagged(Integer tagged) {
        this.tagged = tagged;
    }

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

    /**
     * board.
     * @return board
     **/
    @ApiModelProperty("board.")
    public Integer getBoard() {
        return board;
    }

    public void setBoard(Integer board) {
        this.board = board;
    }

    /**
     * copy board.
     * @return copyBoard
     **/
    @ApiModelProperty("copy board.")
    public Integer getCopyBoard() {
        return copyBoard;
    }

    public void setCopyBoard(Integer copyBoard) {
        this.copyBoard = copyBoard;
    }

    /**
     * Get removeWishlist
     * @return removeWishlist
     **/
    @ApiModelProperty("")
    public List<Integer> getRemoveWishlist() {
        return removeWishlist;
    }

    public void setRemoveWishlist(List<Integer> removeWishlist) {
        this.removeWishlist = removeWishlist;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AddProductToWishList {\n");

        sb.append("product: ").append(product).append("\n");
        sb.append("videoSlug: ").append(videoSlug).append("\n");
        sb.append("frameTime: ").append(frameTime).append("\n");
        sb.append("tagged: ").append(tagged).append("\n");
        // Lists print with their own toString and null prints as the word null, so an empty add
        // list shows as [] while an absent one shows as null.
        sb.append("addWishlist: ").append(addWishlist).append("\n");
        sb.append("board: ").append(board).append("\n");
        sb.append("copyBoard: ").append(copyBoard).append("\n");
        sb.append("removeWishlist: ").append(removeWishlist).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

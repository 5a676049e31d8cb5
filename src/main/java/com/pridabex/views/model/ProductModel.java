/*
 * Plain mutable bean holding three int values and three strings for one video frame, read and
 * written only through its getters and setters.
 */
package com.pridabex.views.model;

public class ProductModel {
    /**
     * The int fields start at 0 and the String fields start at null until a setter runs, so a
     * caller cannot tell an unset number from a real zero.
     */
    private int frameTime;
    private int videoId;
    private String frameImage;
    private int frameIndex;
    private int boardId;
    private String videoSlug;

    public int getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(int frameTime) {
        this.frameTime = frameTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getVideoSlug() {
        return videoSlug;
    }

    public void setVideoSlug(String videoSlug) {
        this.videoSlug = videoSlug;
    }
}

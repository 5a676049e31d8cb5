/*
 * Collects the data of one video as it moves through the add video flow. The steps share one
 * object: each step reads the values earlier steps stored and adds its own, so the steps must run
 * in order. Nothing in this class resets the shared instance, so values from an earlier add remain
 * until they are overwritten.
 */
package com.pridabex.views.model;

/**
 * The video being added, shared by the add video steps through getInstance: the URL step fills
 * it from YouTube, the edit step sets title, description, board and tagging, and the publish step
 * sends it. Search results make their own instances.
 */
public class YouTubeVideoInfo {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static YouTubeVideoInfo instance;

    /**
     * The YouTube video id; url holds the link it was read from.
     */
    private String id;
    private String url;
    private String title;
    private String description;
    /**
     * Two thumbnail URLs: a standard one and a higher resolution one.
     */
    private String thumbnail;
    private String hdThumbnail;
    /**
     * Length in seconds.
     */
    private int duration;
    /**
     * -1 while no board is chosen.
     */
    private int boardId = -1;
    private String boardName;
    private String boardSlug;
    /**
     * Whether other users may tag products on the video; false until the edit step sets it.
     */
    private boolean allowTagging;

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized YouTubeVideoInfo getInstance() {
        if (instance == null) {
            instance = new YouTubeVideoInfo();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getHdThumbnail() {
        return hdThumbnail;
    }

    public void setHdThumbnail(String hdThumbnail) {
        this.hdThumbnail = hdThumbnail;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getBoardSlug() {
        return boardSlug;
    }

    public void setBoardSlug(String boardSlug) {
        this.boardSlug = boardSlug;
    }

    public boolean isAllowTagging() {
        return allowTagging;
    }

    public void setAllowTagging(boolean allowTagging) {
        this.allowTagging = allowTagging;
    }
}

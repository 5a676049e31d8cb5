/*
 * Holds one day's heading text and the videos created that day; the presenter fills both, and the
 * screen turns each instance into one list section.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import io.swagger.client.model.UserVideoListElement;

import java.util.List;

public class TaggedVideo {

    private String date;
    private List<UserVideoListElement> taggedVideos;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<UserVideoListElement> getTaggedVideos() {
        return taggedVideos;
    }

    public void setTaggedVideos(List<UserVideoListElement> taggedVideos) {
        this.taggedVideos = taggedVideos;
    }
}

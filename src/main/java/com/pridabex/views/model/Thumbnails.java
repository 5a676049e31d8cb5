/*
 * Gson-mapped, Java-serializable holder for up to five thumbnail entries, keyed in JSON as
 * default, medium, high, standard and maxres, each of type Default.
 */
package com.pridabex.views.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnails implements Serializable {

    /**
     * "default" is a Java keyword, so the JSON key maps to defaultThumbnail and the accessors are
     * getDefault and setDefault.
     */
    @SerializedName("default")
    @Expose
    private Default defaultThumbnail;
    @SerializedName("medium")
    @Expose
    private Default medium;
    @SerializedName("high")
    @Expose
    private Default high;
    @SerializedName("standard")
    @Expose
    private Default standard;
    @SerializedName("maxres")
    @Expose
    private Default maxres;

    public Default getDefault() {
        return defaultThumbnail;
    }

    public void setDefault(Default defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public Default getMedium() {
        return medium;
    }

    public void setMedium(Default medium) {
        this.medium = medium;
    }

    public Default getHigh() {
        return high;
    }

    public void setHigh(Default high) {
        this.high = high;
    }

    public Default getStandard() {
        return standard;
    }

    public void setStandard(Default standard) {
        this.standard = standard;
    }

    public Default getMaxres() {
        return maxres;
    }

    public void setMaxres(Default maxres) {
        this.maxres = maxres;
    }

}

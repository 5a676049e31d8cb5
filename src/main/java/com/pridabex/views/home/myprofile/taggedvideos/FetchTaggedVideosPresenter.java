/*
 * Loads the user's tagged-product videos page by page and groups them by creation day for the
 * screen. Each request goes through VideosApi with this object as both listener and error
 * listener. onResponse routes on status, and successful pages merge into one accumulated list of
 * TaggedVideo groups that is handed whole to the view. pageNo is shared by the request methods and
 * the response handlers, so each response is read against the page last requested.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import android.content.Context;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.utils.Time;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.TaggedVideoList;
import io.swagger.client.model.UserVideoListElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class FetchTaggedVideosPresenter extends ApiBasePresenter
        implements FetchTaggedVideosContract.Presenter, Response.Listener<BaseModel<TaggedVideoList>> {

    private FetchTaggedVideosContract.View mView;
    /**
     * Page last requested: reset to 1 on a fresh load and stepped back after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Accumulates groups across pages and is passed by reference to the view, so the fragment ends
     * up holding this same list object.
     */
    private List<TaggedVideo> videosList = new ArrayList<>();
    private SimpleDateFormat newFormat;
    private SimpleDateFormat dateOldFormat;


    FetchTaggedVideosPresenter(Context context, FetchTaggedVideosContract.View view) {
        super(context, view);

        mView = view;
        // The stored language picks the locale for month names in headings; any other code falls
        // back to English.
        String lang = SharedPreferenceManager.getInstance(context).getString("DEVICE_LANGUAGE", "en");

        if ("ko".equalsIgnoreCase(lang)) {
            newFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA);
        } else if ("en".equalsIgnoreCase(lang)) {
            newFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        } else if ("vi".equalsIgnoreCase(lang)) {  //check whether lang is vietnamese
            newFormat = new SimpleDateFormat("MMM dd, yyyy", new Locale("vi"));
        } else { //by default local lang will be english
            newFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        }

        // Timestamps are first normalised by Time.toMillisPrecision, then parsed with this pattern
        // in the device time zone.
        dateOldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US);
        dateOldFormat.setTimeZone(TimeZone.getDefault());
    }

    @Override
    public void getTaggedProductVideos() {
        if (isInternetConnectionAvailable()) {
            if (mView != null) {
                mView.showProgressDialog();
            }
            pageNo = 1;
            new VideosApi().getVideosTagProducts(getToken(), getSharedPreferences().
                    getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
        }
    }

    @Override
    public void getNextTaggedProductVideos() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            pageNo = pageNo + 1;
            new VideosApi().getVideosTagProducts(getToken(), getSharedPreferences().
                            getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo,
                    this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<TaggedVideoList> taggedVideoListBaseModel) {
        // A status not listed below only closes the progress dialog.
        mView.closeProgressDialog();
        switch (taggedVideoListBaseModel.getStatus()) {

            case Constants.ResponseStatus.STATUS_SUCCESS:
                onFetchTaggedSuccess(taggedVideoListBaseModel);
                break;

            // no data found
            case Constants.ResponseStatus.STATUS_ERROR:
                onFetchTaggedError(taggedVideoListBaseModel);
                break;

            // token expired
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;


        }
    }

    /**
     * A failed later page rolls pageNo back, so the next load-more asks for that page again; only
     * a failed first page shows the server message.
     */
    private void onFetchTaggedError(BaseModel<TaggedVideoList> baseModel) {
        if (pageNo > 1) {
            pageNo--;
        } else {
            mView.showSnackBar(baseModel.getMessage());
        }
    }

    /**
     * The view is notified even for an empty page and gets the whole accumulated list; on page 1
     * with no results that list is empty, which drives the empty state.
     */
    private void onFetchTaggedSuccess(BaseModel<TaggedVideoList> taggedVideoListBaseModel) {
        if (pageNo == 1) {
            videosList.clear();
        }

        if (taggedVideoListBaseModel.getResponse() != null && taggedVideoListBaseModel.getResponse().getResults() != null
                && !taggedVideoListBaseModel.getResponse().getResults().isEmpty()) {
            addResponseToVideoList(taggedVideoListBaseModel.getResponse().getResults());
        }

        mView.onGetTaggedVideos(videosList, pageNo);
    }

    /**
     * Each video joins the first existing group whose heading matches its formatted day (ignoring
     * case); otherwise it starts a new group at the end. Groups persist across pages, so a page-2
     * video from a day already seen on page 1 goes into that earlier group.
     */
    private void addResponseToVideoList(List<UserVideoListElement> userVideoList) {
        for (UserVideoListElement videoElement : userVideoList
        ) {
            boolean isAdded = false;
            String date = "";
            try {
                Date newDate = dateOldFormat.parse(Time.toMillisPrecision(videoElement.getMaxCreateDate()));
                date = newFormat.format(newDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            for (TaggedVideo taggedVideo : videosList
            ) {
                if (taggedVideo.getDate().equalsIgnoreCase(date)) {
                    isAdded = true;
                    taggedVideo.getTaggedVideos().add(videoElement);
                    break;
                }
            }
            if (!isAdded) {
                TaggedVideo taggedVideo = new TaggedVideo();
                taggedVideo.setDate(date);
                List<UserVideoListElement> newUserVideos = new ArrayList<>();
                newUserVideos.add(videoElement);
                taggedVideo.setTaggedVideos(newUserVideos);
                videosList.add(taggedVideo);
            }
        }
    }


}

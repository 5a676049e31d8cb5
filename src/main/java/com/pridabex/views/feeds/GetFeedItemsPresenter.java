/*
 * Loads a paged feed from FeedsApi and passes each page of results to the view. getFeedItems must
 * be called first: it stores the feed and sub-feed type and resets to page 1. getNextFeedItems
 * reuses those types, advances the page and sends the start time captured from the first page's
 * response. onResponse is the Volley callback for both requests; on error it rolls the page back
 * so the next call asks for the same page again.
 */
package com.pridabex.views.feeds;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.FeedsApi;
import io.swagger.client.model.FeedList;

public class GetFeedItemsPresenter extends ApiBasePresenter implements GetFeedItemsContract.Presenter, Response.Listener<BaseModel<FeedList>>, Response.ErrorListener {

    private GetFeedItemsContract.View mView;
    /**
     * Starts at 1, goes up before each next-page request and back down after a failed page beyond
     * the first.
     */
    private int pageNo = 1;
    /**
     * Null until a first page succeeds, so the first request never sends a start time.
     */
    private String startTime;
    private int feedType;
    private int subFeedType;


    GetFeedItemsPresenter(Context mContext, GetFeedItemsContract.View view) {
        super(mContext, view);
        this.mView = view;
    }

    @Override
    public void getFeedItems(int feedType, int subFeedType) {
        if (isInternetConnectionAvailable()) {
            this.feedType = feedType;
            this.subFeedType = subFeedType;
            // Resetting here makes onResponse treat the reply as page 1 and capture a new
            // startTime for the new type selection.
            pageNo = 1;

            FeedsApi api = new FeedsApi();
            api.getAllFeeds(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), subFeedType, feedType, pageNo, null, this, this);
        }
    }

    @Override
    public void getNextFeedItems() {
        if (isInternetConnectionAvailable()) {
            // Raised before the request so onResponse sees the number of the page in flight, e.g.
            // 1 becomes 2 after the first page.
            pageNo++;
            FeedsApi api = new FeedsApi();
            api.getAllFeeds(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), subFeedType, feedType, pageNo, startTime, this, this);
        }
    }


    @Override
    public void onResponse(BaseModel<FeedList> response) {

        FeedList responseList = response.getResponse();

        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            // The current page number goes along with the results.
            mView.onFeedItemsGetSuccess(responseList.getResults(), pageNo);

            // Only the first page sets startTime, so later pages keep sending the value from page
            // 1.
            if (pageNo == 1)
                startTime = response.getResponse().getStartDate();

        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR) {

            // E.g. page 3 fails, pageNo goes back to 2 and the next getNextFeedItems asks for 3
            // again; page 1 never drops to 0.
            if (pageNo != 1)
                pageNo--;

        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }

}

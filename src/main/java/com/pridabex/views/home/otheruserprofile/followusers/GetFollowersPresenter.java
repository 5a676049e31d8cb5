/*
 * Loads one user's followers or followings page by page through ProfileApi and passes each page to
 * the view. getFollowers stores the user, list type and URL-encoded search and resets to page 1.
 * getNextFollowers reuses those stored values with the next page number, so it must come after a
 * getFollowers call. onResponse reports each page under the current pageNo.
 */
package com.pridabex.views.home.otheruserprofile.followusers;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.UserFollowerList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetFollowersPresenter extends ApiBasePresenter implements GetFollowersContract.Presenter, Response.ErrorListener,
        Response.Listener<BaseModel<UserFollowerList>> {

    private GetFollowersContract.View mView;
    private int pageNo = 1, userId = -1, follow = -1;
    private String mSearchString;
    /**
     * Lets the progress dialog appear only on the first request this presenter makes.
     */
    private boolean isFirstTime = true;

    public GetFollowersPresenter(BaseActivity baseActivity, GetFollowersContract.View view) {
        super(baseActivity, view);
        mView = view;
    }

    @Override
    public void getFollowers(int userId, int follow, String searchString) {
        // When offline nothing is sent, and the stored paging state stays as it was.
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }
            this.userId = userId;
            this.follow = follow;
            try {
                // The search is encoded as UTF-8 for the query; if that encoding is unsupported,
                // the raw text is sent.
                mSearchString = URLEncoder.encode(searchString, "utf-8");
            } catch (UnsupportedEncodingException e) {
                mSearchString = searchString;
                AppLogger.e(e);
            }
            pageNo = 1;
            new ProfileApi().getFollowersByUserId(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), userId, follow, pageNo, mSearchString, newQueryListener(this), this);
        }
    }

    @Override
    public void getNextFollowers() {
        if (isInternetConnectionAvailable()) {
            pageNo++;
            new ProfileApi().getFollowersByUserId(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), userId, follow, pageNo, mSearchString, currentQueryListener(this), this);
        }
    }

    @Override
    public void onResponse(BaseModel<UserFollowerList> baseModel) {
        mView.closeProgressDialog();
        // Only success reaches the view. An error on a later page steps pageNo back: if page 3
        // fails, pageNo returns to 2 and the next load-more asks for 3 again; a page-1 error
        // leaves pageNo at 1 and the view unchanged.
        if (baseModel.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            mView.onFollowersSuccess(baseModel.getResponse().getResults(), pageNo);
        } else if (baseModel.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            // No more results for the requested page, step back to the last loaded one
            pageNo--;
        }
    }
}

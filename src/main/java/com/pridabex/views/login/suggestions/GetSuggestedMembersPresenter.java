/*
 * Loads member suggestions one page at a time through the profile API, and receives both successes
 * and errors itself. Refresh and next-page calls share one pageNo field: a refresh sets it to 1, a
 * next-page call increments it before sending, and an error status on a later page steps it back.
 */
package com.pridabex.views.login.suggestions;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.UserSuggestionList;

public class GetSuggestedMembersPresenter extends ApiBasePresenter implements GetSuggestedMembersContract.Presenter, Response.ErrorListener, Response.Listener<BaseModel<UserSuggestionList>> {
    private GetSuggestedMembersContract.View mView;
    private int pageNo = 1;
    /**
     * Only the first getSuggestedMembers call shows the progress dialog; refreshes and next pages
     * load silently.
     */
    private boolean isFirstTime = true;

    public GetSuggestedMembersPresenter(BaseActivity baseActivity, GetSuggestedMembersContract.View view) {
        super(baseActivity, view);
        this.mView = view;
    }

    @Override
    public void getSuggestedMembers() {
        // When offline, neither the request nor any view callback happens.
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }

            pageNo = 1;
            new ProfileApi().getUserSuggestions(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
        }
    }

    @Override
    public void getNextSuggestedMembers() {
        if (isInternetConnectionAvailable()) {
            pageNo++;
            new ProfileApi().getUserSuggestions(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<UserSuggestionList> response) {
        mView.closeProgressDialog();
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            // The view receives the page number as it stands when the response arrives.
            mView.onMemberSuccess(response.getResponse().getResults(), pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            pageNo--;
        }
    }
}

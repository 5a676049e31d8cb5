/*
 * Loads board suggestions one page at a time through the profile API, and acts as its own success
 * and error listener. A shared pageNo field ties the calls together: a refresh resets it to 1, a
 * next-page call advances it, and an error status rolls it back.
 */
package com.pridabex.views.login.suggestions;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.BoardSuggestionList;

public class GetSuggestedBoardsPresenter extends ApiBasePresenter implements GetSuggestedBoardsContract.Presenter, Response.ErrorListener, Response.Listener<BaseModel<BoardSuggestionList>> {
    private GetSuggestedBoardsContract.View mView;
    private int pageNo = 1;
    /**
     * Only the very first load shows the progress dialog; later refreshes and page loads run
     * without it.
     */
    private boolean isFirstTime = true;

    public GetSuggestedBoardsPresenter(BaseActivity baseActivity, GetSuggestedBoardsContract.View view) {
        super(baseActivity, view);
        this.mView = view;
    }

    @Override
    public void getSuggestedBoards() {
        // With no connection, no request is sent and the view gets no callback.
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }

            pageNo = 1;
            // The language comes from the DEVICE_LANGUAGE preference, with an empty string when it
            // is not set.
            new ProfileApi().getBoardSuggestions(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
        }
    }

    @Override
    public void getNextSuggestedBoards() {
        if (isInternetConnectionAvailable()) {
            pageNo++;
            new ProfileApi().getBoardSuggestions(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<BoardSuggestionList> response) {
        // The dialog is closed on every response, including ones that were sent without showing
        // it.
        mView.closeProgressDialog();
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            mView.onBoardSuccess(response.getResponse().getResults(), pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            pageNo--;
        }
    }
}

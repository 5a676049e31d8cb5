/*
 * Loads the user's subscribed boards page by page through BoardsApi and hands each successful page
 * to the view together with its page number. getSubscribedBoards resets the counter to page 1,
 * while getNextSubscribedBoards advances it before sending. Both calls do nothing without a
 * connection, and both show a progress dialog that onResponse closes. The presenter is passed as
 * both the success and the error listener.
 */
package com.pridabex.views.home.myprofile.settings.subscribedboards;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.UserBoardsList;

public class GetSubscribedBoardsPresenter extends ApiBasePresenter implements
        GetSubscribedBoardsContract.Presenter, Response.Listener<BaseModel<UserBoardsList>>, Response.ErrorListener {

    private GetSubscribedBoardsContract.View mView;
    /**
     * Page last requested; starts at 1 and is shared by both fetch methods and onResponse, which
     * reports it with the data.
     */
    private int pageNo = 1;

    public GetSubscribedBoardsPresenter(Context context, GetSubscribedBoardsContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void getSubscribedBoards() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            pageNo = 1;
            BoardsApi boardsApi
                    = new BoardsApi();
            boardsApi.listSubscribeBoard(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo,
                    GetSubscribedBoardsPresenter.this, GetSubscribedBoardsPresenter.this);
        }
    }

    @Override
    public void getNextSubscribedBoards() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            pageNo++;
            BoardsApi boardsApi
                    = new BoardsApi();
            boardsApi.listSubscribeBoard(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo,
                    GetSubscribedBoardsPresenter.this, GetSubscribedBoardsPresenter.this);
        }
    }

    @Override
    public void onResponse(BaseModel<UserBoardsList> response) {
        mView.closeProgressDialog();
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            mView.onBoardsGetSuccess(response.getResponse(), pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && (pageNo != 1)) {
            // Rolls back a failed next-page request so a later load-more asks for the same page
            // again: if page 3 fails, pageNo returns to 2 and the next call requests 3. A failing
            // first page leaves pageNo at 1.
            pageNo--;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }
}

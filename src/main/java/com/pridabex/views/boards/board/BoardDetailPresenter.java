/*
 * Loads one board's details from the boards API and reports them to the view. getBoardDetail
 * checks its collaborators, then shows a progress dialog and sends the request only when online.
 * onResponse closes the dialog and chooses the callback by status.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.UserBoard;

class BoardDetailPresenter extends ApiBasePresenter implements BoardDetailContract.Presenter, Response.Listener<BaseModel<UserBoard>> {
    private BoardDetailContract.View mView;
    private Context context;

    BoardDetailPresenter(BoardDetailContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void getBoardDetail(String boardSlug, String ownerUsername) {
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BoardsApi apiInstance = new BoardsApi();
            // The access token comes from getToken rather than straight from shared preferences.
            // The API takes the owner's username before the slug, the reverse of this method's
            // parameter order.
            apiInstance.getBoardDetail(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    ownerUsername, boardSlug, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<UserBoard> baseModel) {
        mView.closeProgressDialog();
        switch (baseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.successBoardDetail(baseModel.getResponse());
                break;
            // An error both shows the server message and calls errorBoardDetail, so the view can
            // react beyond the message; other unhandled statuses only close the dialog.
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(baseModel.getMessage());
                mView.errorBoardDetail();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

}

/*
 * Copies a board through the boards API and routes the reply to the view. copyBoard shows a
 * progress dialog and sends the request with the stored access token, device language and country
 * code, passing itself as both listeners. onResponse closes the dialog and then, by status,
 * reports the new board's slug, token expiry or the server message.
 */
package com.pridabex.views.boards.copyboard;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.BoardDetailCopy;
import io.swagger.client.model.UserBoard;

/**
 * Copy board module presenter class.
 */
public class CopyBoardPresenter extends ApiBasePresenter implements CopyBoardContract.Presenter, Response.Listener<BaseModel<UserBoard>>, Response.ErrorListener {

    private CopyBoardContract.View mView;

    public CopyBoardPresenter(CopyBoardContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void onResponse(BaseModel<UserBoard> response) {
        mView.closeProgressDialog();

        // Any status other than these three is ignored, though the dialog has already been closed.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onCopyBoardSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
        }
    }

    private void onCopyBoardSuccess(BaseModel<UserBoard> response) {
        mView.showMessage(response.getMessage());
        // A success with no body still notifies the view, with a null slug, so the view must
        // accept null.
        if (response.getResponse() != null) {
            mView.onSuccessCopyBoard(response.getResponse().getSlug());
        } else {
            mView.onSuccessCopyBoard(null);
        }
    }

    @Override
    public void copyBoard(BoardDetailCopy boardData) {
        // When this returns false, nothing is sent and no dialog is shown.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BoardsApi api = new BoardsApi();
            // Missing preferences fall back to empty strings, and the request is still sent.
            api.copyBoard(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), boardData, this, this);
        }
    }
}

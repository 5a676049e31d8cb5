/*
 * Sets or clears the featured flag of a board through BoardsApi. featureBoard sends the flag in a
 * request body, with the board id passed as its own argument, and saves both in fields. On success
 * onResponse broadcasts the board id, the new flag and a feature-changed status, so listening
 * screens can update their copy. It then shows the server message and notifies the view.
 */
package com.pridabex.views.boards.board;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.SetFeaturedVideo;

import java.net.HttpURLConnection;

public class FeaturedBoardPresenter extends ApiBasePresenter implements
        FeaturedBoardContract.Presenter,
        Response.Listener<BaseModel<String>>,
        Response.ErrorListener {

    private FeaturedBoardContract.View mView;
    private Context context;
    private int boardId;
    private boolean isFeatured;

    public FeaturedBoardPresenter(FeaturedBoardContract.View profileCommonView, Context context) {
        super(context, profileCommonView);
        mView = profileCommonView;
        this.context = context;
    }

    @Override
    public void featureBoard(int boardId, boolean isFeatured) {
        // Throws NullPointerException if the presenter lacks a context or a view.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        SetFeaturedVideo setFeaturedVideo = new SetFeaturedVideo();
        setFeaturedVideo.setIsFeatured(isFeatured);
        // Saved for the success broadcast. A second call before the response arrives overwrites
        // them.
        this.boardId = boardId;
        this.isFeatured = isFeatured;
        // The request is sent only when a connection is available. Otherwise the method ends
        // silently.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BoardsApi boardsApi = new BoardsApi();
            boardsApi.setUnsetFeaturedBoard(
                    getSharedPreferences().getString("key_private_access_token", ""),
                    boardId,
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    setFeaturedVideo, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // The dialog closes for every status. Statuses other than the three handled here cause no
        // further change.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_OK:
                onFeauredBoardSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                mView.onTokenExpired();
                break;
        }

    }

    /**
     * IS_FEATURED carries the value that was requested, not a value read back from the response.
     * Unlike the delete presenters, the message is shown before the view callback.
     */
    private void onFeauredBoardSuccess(BaseModel<String> baseModel) {
        Intent intent = new Intent("com.wooclub.BOARD_UPDATE_BOARDCAST");
        intent.putExtra("BOARD_ID", boardId);
        intent.putExtra("IS_FEATURED", isFeatured);
        intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.UpdateStatus.STATUS_FEATURE_CHANGED);
        context.sendBroadcast(intent);
        mView.showMessage(baseModel.getMessage());
        mView.onSuccessFeaturedBoard();
    }

}

/*
 * Deletes a whole board through BoardsApi and, on a 200 status in the response body, broadcasts
 * the board id with a delete status before notifying the view. deleteBoard saves the id in a field
 * for the asynchronous onResponse and sends the request only when a connection is available. Error
 * statuses show the server message, an unauthorized status reports token expiry, and any other
 * status only closes the progress dialog.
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

public class DeleteBoardPresenter extends ApiBasePresenter implements
        DeleteBoardContract.Presenter,
        Response.Listener<BaseModel<String>>,
        Response.ErrorListener {

    private DeleteBoardContract.View mView;
    private Context context;
    private int boardId;

    public DeleteBoardPresenter(DeleteBoardContract.View profileCommonView, Context context) {
        super(context, profileCommonView);
        mView = profileCommonView;
        this.context = context;
    }

    @Override
    public void deleteBoard(int boardId) {
        // Throws NullPointerException if the presenter lacks a context or a view.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        // Saved because onDeleteBoardSuccess reads it after the response arrives. A later call
        // overwrites it.
        this.boardId = boardId;
        SetFeaturedVideo setFeaturedVideo = new SetFeaturedVideo();
        setFeaturedVideo.setIsFeatured(true);
        // No connection means no request and no progress dialog.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BoardsApi boardsApi = new BoardsApi();
            boardsApi.deleteBoard(
                    getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    boardId, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // Closing the dialog first means it is dismissed whatever the status.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_OK:
                onDeleteBoardSuccess(response);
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
     * Listeners receive BOARD_ID with STATUS_DELETE under BOARD_ITEM_UPDATE_STATUS. The view
     * callback runs before the message is shown.
     */
    private void onDeleteBoardSuccess(BaseModel<String> baseModel) {
        Intent intent = new Intent("com.wooclub.BOARD_UPDATE_BOARDCAST");
        intent.putExtra("BOARD_ID", boardId);
        intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.UpdateStatus.STATUS_DELETE);
        context.sendBroadcast(intent);
        mView.onSuccessDeleteBoard();
        mView.showMessage(baseModel.getMessage());
    }

}

/*
 * Sends the edited video fields to the videos API and reports the outcome to the edit view.
 * editVideo shows a progress dialog and fires the request, with this object as both the success
 * and the error listener. onResponse closes the dialog and dispatches on the response status. On
 * success, a broadcast carries the returned video and the saved board id before the view is told
 * the edit is done.
 */
package com.pridabex.views.home.myprofile.videodetail.editdetails;

import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.EditVideoDetailResponse;
import io.swagger.client.model.VideoDetailEditRequest;

class EditVideoDetailPresenter
        extends ApiBasePresenter
        implements EditVideoDetailContract.Presenter,
        Response.Listener<BaseModel<EditVideoDetailResponse>>, Response.ErrorListener {
    private EditVideoDetailContract.View mView;
    private BaseActivity context;
    /**
     * Board id from the latest editVideo call, kept so the success broadcast can report it; the
     * fragment creates one presenter per save, so it matches that request.
     */
    private int currentBoardId;

    EditVideoDetailPresenter(BaseActivity context, EditVideoDetailContract.View mView) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void editVideo(int videoId, String title, String description, int boardId, boolean allowTagging) {
        // The request is built and sent only when isInternetConnectionAvailable returns true;
        // otherwise this method does nothing further itself.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            VideoDetailEditRequest infoRequest = new VideoDetailEditRequest();
            infoRequest.setDescription(description);
            infoRequest.setTitle(title);
            infoRequest.setBoard(boardId);
            currentBoardId = boardId;
            infoRequest.setAllowTagging(allowTagging);
            VideosApi videosApi = new VideosApi();
            videosApi.editVideoDetail(
                    getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                    videoId, infoRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<EditVideoDetailResponse> response) {
        mView.closeProgressDialog();
        // Statuses other than these three get no view callback beyond the closed dialog.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onEditSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    private void onEditSuccess(BaseModel<EditVideoDetailResponse> response) {
        mView.showMessage(context.getLangString(R.string.key_video_edited_successfully));
        Intent intent = new Intent("com.wooclub.USER_UPDATE_VIDEO");
        intent.putExtra("VIDEO_DETAIL", response.getResponse());
        intent.putExtra("BOARD_ID", currentBoardId);
        intent.putExtra("VIDEO_UPDATE_STATUS", Constants.UpdateStatus.STATUS_EDIT);
        // The broadcast is sent before onEditVideoSuccess, so it goes out before the edit screen
        // is popped.
        context.sendBroadcast(intent);
        mView.onEditVideoSuccess();
    }
}

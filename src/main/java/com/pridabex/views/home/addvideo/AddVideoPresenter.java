/*
 * Sends a new video, together with its tagged products, to the server and reports the outcome to
 * an AddVideoContract.View. addVideo builds the request from the video info and starts an
 * asynchronous VideosApi call, with this object as both the response and error listener.
 * onResponse then closes the progress dialog and dispatches on the response status. On success, a
 * broadcast carrying the board id goes out before the view is notified.
 */
package com.pridabex.views.home.addvideo;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.model.YouTubeVideoInfo;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddVideoPoduct;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.SearchProductResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>An Invisible worker</h1>
 * <p>
 *     This class is responsible for sending data to the server
 *     and sending the result to its view.
 *     It holds a reference of the View ( Contractual Communication ),
 *     which can be an Activity or Fragment.
 * </p>
 *
 * See : {@link ApiBasePresenter}
 *
 */


class AddVideoPresenter extends ApiBasePresenter
        implements AddVideoContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private AddVideoContract.View mView;
    /**
     * Kept from addVideo so that the success handler can read the board id; it is set before the
     * request is sent.
     */
    private YouTubeVideoInfo youTubeVideoInfo;
    /**
     * Request-side form of the tagged products, attached to the AddVideoRequest.
     */
    private List<AddVideoPoduct> taggedProductList = new ArrayList<>();

    AddVideoPresenter(Context context, AddVideoContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void addVideo(YouTubeVideoInfo youTubeVideoInfo, List<SearchProductResponse> list) {
        // Without a connection nothing is sent and no progress dialog is shown.
        if (!isInternetConnectionAvailable()) return;
        mView.showProgressDialog();
        this.youTubeVideoInfo = youTubeVideoInfo;
        AddVideoRequest mAddVideoRequest = new AddVideoRequest();
        mAddVideoRequest.setDescription(youTubeVideoInfo.getDescription());
        mAddVideoRequest.setTitle(youTubeVideoInfo.getTitle());
        mAddVideoRequest.setThumbnail(youTubeVideoInfo.getThumbnail());
        mAddVideoRequest.setHdThumbnail(youTubeVideoInfo.getHdThumbnail());
        mAddVideoRequest.setBoard(youTubeVideoInfo.getBoardId());
        mAddVideoRequest.setUrl(youTubeVideoInfo.getUrl());
        mAddVideoRequest.setAllowTagging(youTubeVideoInfo.isAllowTagging());
        mAddVideoRequest.setDuration(youTubeVideoInfo.getDuration());
        // A null or empty list sends the video with no new tagged products; each product
        // contributes only its frame time and its id.
        if (list != null && !list.isEmpty()) {
            for (SearchProductResponse youTubeTaggedProduct : list) {
                AddVideoPoduct tagProduct = new AddVideoPoduct();
                tagProduct.setFrameTime(youTubeTaggedProduct.getFrameTime());
                tagProduct.setProductId(youTubeTaggedProduct.getId());
                taggedProductList.add(tagProduct);
            }
        }
        mAddVideoRequest.setTaggedProducts(taggedProductList);
        VideosApi videosApi = new VideosApi();
        // The access token and the language are read from shared preferences; this presenter
        // receives both the success and the error callbacks.
        videosApi.addNewVideo(getSharedPreferences().getString("key_private_access_token", ""),
                getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                getCountryCode(), mAddVideoRequest, this, this);
    }

    @Override
    public void onResponse(BaseModel<String> baseModel) {
        mView.closeProgressDialog();
        // Statuses other than these three only close the dialog, with no message shown.
        switch (baseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onAddVideoSuccess(baseModel);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(baseModel.getMessage());
        }
    }

    /**
     * The broadcast lists the single board the video was added to; the view is told of success
     * before the server message is shown.
     */
    private void onAddVideoSuccess(BaseModel<String> baseModel) {
        Intent intent = new Intent("com.wooclub.ITEM_ADDED_TO_BOARD_BOARDCAST");
        ArrayList<Integer> boardids = new ArrayList<>();
        boardids.add(youTubeVideoInfo.getBoardId());
        intent.putIntegerArrayListExtra("LIST_OF_BOARDS", boardids);
        getContext().sendBroadcast(intent);
        mView.onAddVideoSuccess();
        mView.showMessage(baseModel.getMessage());
    }
}

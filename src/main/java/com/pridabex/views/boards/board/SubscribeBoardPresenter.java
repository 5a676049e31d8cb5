/*
 * Sets or clears a subscription to a board and announces the change by broadcast. subscribeBoard
 * saves the board id, the target state and the message flag in fields before sending, because the
 * success handler reads them from there rather than from the response. On success an Intent
 * carries those values and an update status to receivers. Errors show the server message, and an
 * expired token is passed to the view.
 */
package com.pridabex.views.boards.board;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.SubscribeRequest;

public class SubscribeBoardPresenter extends ApiBasePresenter implements SubscribeBoardContract.Presenter,Response.Listener<BaseModel<String>>, Response.ErrorListener {

	private SubscribeBoardContract.View mView;
	private Context context;
	/**
	 * These three fields hold the latest call's arguments; if a second call starts before the
	 * first answers, the broadcast for the first uses the newer values.
	 */
	private int boardId;
	private boolean isSubscribed;
	private boolean isShowSuccessMessage;
	public SubscribeBoardPresenter(SubscribeBoardContract.View mView, Context context) {
		super(context, mView);
		this.mView = mView;
		this.context = context;
	}

	@Override
	public void subscribeBoard(int boardId, boolean isSubscribed,boolean isShowSuccessMessage) {
		if (context == null || mView == null) {
			throw new NullPointerException();
		}

		SubscribeRequest subscribeBoardRequest = new SubscribeRequest();
		subscribeBoardRequest.setIsSubscribe(isSubscribed);
		subscribeBoardRequest.setBoardId(boardId);
		// The fields are stored even when no connection is available, and in that case no request
		// follows.
		this.boardId=boardId;
		this.isSubscribed=isSubscribed;
		this.isShowSuccessMessage=isShowSuccessMessage;

		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			new BoardsApi().subscribeBoard(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),getCountryCode(), subscribeBoardRequest, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<String> response) {
		mView.closeProgressDialog();
		switch (response.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				onSubscribeBoardSuccess(response);
				break;
			case Constants.ResponseStatus.STATUS_ERROR:
				mView.showMessage(response.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;
		}
	}

	// Notifies listeners that the board's subscription state changed
	private void onSubscribeBoardSuccess(BaseModel<String> response) {
		// Receivers read BOARD_ID, IS_SUBSCRIBED and BOARD_ITEM_UPDATE_STATUS; the last marks this
		// as a subscription change.
		Intent intent = new Intent("com.wooclub.BOARD_UPDATE_BOARDCAST");
		intent.putExtra("BOARD_ID", boardId);
		intent.putExtra("IS_SUBSCRIBED", isSubscribed);
        intent.putExtra("BOARD_ITEM_UPDATE_STATUS",Constants.UpdateStatus.STATUS_SUBSCRIPTION_CHANGED);
		context.sendBroadcast(intent);
		// The broadcast always goes out, but the server's message is shown only when the caller
		// asked for it.
		if(isShowSuccessMessage) {
			mView.showMessage(response.getMessage());
		}
	}
}

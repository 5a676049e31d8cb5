/*
 * Shares a board with another user by sending a ShareBoardRequest that holds the board slug and
 * the username. The request goes out without the connectivity check or progress dialog used by the
 * other board presenters. onResponse reacts only to error and expired-token statuses.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.ShareBoardRequest;

public class ShareBoardPresenter extends ApiBasePresenter implements ShareBoardContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

	private ShareBoardContract.View mView;
	private Context context;

	public ShareBoardPresenter(ShareBoardContract.View mView, Context context) {
		super(context, mView);
		this.mView = mView;
		this.context = context;
	}

	@Override
	public void shareBoard(String boardId, String username) {
		if (context == null || mView == null) {
			throw new NullPointerException();
		}

		ShareBoardRequest shareBoard = new ShareBoardRequest();
		shareBoard.setBoardSlug(boardId);
		shareBoard.setUsername(username);

		// Unlike the other board calls, this one passes no country code to the API.
		new BoardsApi().shareBoard(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE",""), shareBoard, this, this);
	}

	@Override
	public void onResponse(BaseModel<String> response) {
		// A success status triggers no view callback, and no dialog is closed because none was
		// opened.
		switch (response.getStatus()) {
			case Constants.ResponseStatus.STATUS_ERROR:
				mView.showMessage(response.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;
		}
	}
}

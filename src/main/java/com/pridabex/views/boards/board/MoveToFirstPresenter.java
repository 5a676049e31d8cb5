/*
 * Sends a request that moves a given board to the first position and reports the result to the
 * view. The request carries a MoveBoard body that holds the board slug. onResponse closes the
 * progress dialog, then reports success, shows the error message or signals an expired token.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.MoveBoard;

public class MoveToFirstPresenter extends ApiBasePresenter implements MoveToFirstContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

	private MoveToFirstContract.View mView;

	public MoveToFirstPresenter(Context context, MoveToFirstContract.View mView) {
		super(context, mView);
		this.mView = mView;
	}

	@Override
	public void moveBoardToFirstPosition(String boardId) {
		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			MoveBoard moveBoard = new MoveBoard();
			moveBoard.setBoardSlug(boardId);
			new BoardsApi().moveBoard(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE",""),getCountryCode(), moveBoard, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<String> response) {
		mView.closeProgressDialog();
		switch (response.getStatus()) {
			// On success the view is told first, and then the server's message is shown.
			case Constants.ResponseStatus.STATUS_SUCCESS:
				mView.onMoveToBoardSuccess();
				mView.showMessage(response.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ERROR:
				mView.showMessage(response.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;
		}
	}
}

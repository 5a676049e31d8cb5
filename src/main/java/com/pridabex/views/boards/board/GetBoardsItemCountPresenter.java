/*
 * Fetches how many items a board holds and passes that number to the view. getBoardItemsCount
 * sends the request only when a connection is available and shows a progress dialog. onResponse
 * closes the dialog before acting on the response status.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.ItemCount;

public class GetBoardsItemCountPresenter extends ApiBasePresenter implements GetBoardsItemCountContract.Presenter, Response.Listener<BaseModel<ItemCount>>, Response.ErrorListener {

	private GetBoardsItemCountContract.View mView;

	public GetBoardsItemCountPresenter(Context context, GetBoardsItemCountContract.View mView) {
		super(context, mView);
		this.mView = mView;
	}

	@Override
	public void getBoardItemsCount(String boardSlug, String username) {
		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			new BoardsApi().getBoardsItemCount(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE",""), getCountryCode(), boardSlug, username, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<ItemCount> response) {
		mView.closeProgressDialog();
		switch (response.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				// A success without a body closes the dialog but sends no count to the view.
				if (response.getResponse() != null)
					mView.onGetBoardsItemCountSuccess(response.getResponse().getBoardsItemCount());
				break;
			// Every error status is reported as a missing board, and the server's message is shown
			// as well.
			case Constants.ResponseStatus.STATUS_ERROR:
				mView.onBoardDoestNotExist();
				mView.showMessage(response.getMessage());
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;
		}
	}
}

/*
 * Loads a board's items one page at a time through the boards API, and this presenter is both the
 * success and the error listener for each request. getBoardItems stores the filter and resets to
 * page one. getNextBoardItems reuses that stored filter and moves the page forward, so it depends
 * on an earlier getBoardItems call.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.BoardItemList;

public class GetBoardItemsPresenter extends ApiBasePresenter
		implements GetBoardItemsContract.Presenter,Response.Listener<BaseModel<BoardItemList>>, Response.ErrorListener {
	/**
	 * pageNo is the page last requested and starts at 1; itemType holds -1 until getBoardItems
	 * stores a type.
	 */
	private int pageNo = 1, itemType=-1;
	private GetBoardItemsContract.View mView;
	private String boardSlug, userSlug;

	GetBoardItemsPresenter(Context context, GetBoardItemsContract.View mView) {
		super(context, mView);
		this.mView = mView;
	}

	@Override
	public void getBoardItems(int itemType, String userSlug, String boardSlug) {
		// With no connection nothing is stored, so a later getNextBoardItems keeps paging the
		// previous filter.
		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			this.itemType=itemType;
			this.boardSlug=boardSlug;
			this.userSlug=userSlug;
			this.pageNo=1;
			BoardsApi api = new BoardsApi();
			api.getBoardItems(getToken(),getSharedPreferences().getString("DEVICE_LANGUAGE",""),getCountryCode(),itemType, boardSlug, userSlug ,pageNo, this, this);
		}
	}

	@Override
	public void getNextBoardItems() {
		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			// The page is raised before the request, so the page sent matches the pageNo reported
			// on success; after page 1 loads, this asks for page 2.
			this.pageNo++;
			BoardsApi api = new BoardsApi();
			api.getBoardItems(getToken(),getSharedPreferences().getString("DEVICE_LANGUAGE",""),getCountryCode(),itemType, boardSlug, userSlug ,pageNo, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<BoardItemList> response) {
		mView.closeProgressDialog();
		BoardItemList boardItemList = response.getResponse();
		// Statuses other than these three only close the dialog.
		switch (response.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				// Passing pageNo lets the view tell a first page (1) from pages to append.
				mView.onBoardItemsGetSuccess(boardItemList.getResults(),pageNo);
				break;
			case Constants.ResponseStatus.STATUS_ERROR:
				// No further items: step back to the last loaded page
				if (pageNo != 1)
					pageNo=pageNo-1;
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				mView.onTokenExpired();
				break;

		}
	}
}

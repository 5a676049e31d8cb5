/*
 * Reports a board to the server by its numeric id and passes the result to the view. reportBoard
 * builds a ReportBoardRequest and sends it only when a connection is available. onResponse closes
 * the progress dialog, shows the server's message and, on success, calls onSuccessReport.
 */
package com.pridabex.views.boards.board;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.ReportBoardRequest;

public class ReportBoardPresenter extends ApiBasePresenter implements ReportBoardContract.Presenter,Response.Listener<BaseModel<String>>, Response.ErrorListener  {

	private ReportBoardContract.View mView;
	private Context context;

	public ReportBoardPresenter(ReportBoardContract.View mView, Context context) {
		super(context, mView);
		this.mView = mView;
		this.context = context;
	}

	@Override
	public void reportBoard(int boardId) {
		// A null context or view throws NullPointerException before any request is built.
		if (context == null || mView == null) {
			throw new NullPointerException();
		}

		ReportBoardRequest reportBoard = new ReportBoardRequest();
		reportBoard.setBoardId(boardId);

		if(isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			// The access token is read directly from shared preferences under its key, with an
			// empty string when it is absent, rather than through getToken.
			new BoardsApi().reportBoard(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE",""),getCountryCode(), reportBoard, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<String> response) {
		mView.closeProgressDialog();
		switch (response.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				mView.showMessage(response.getMessage());
				mView.onSuccessReport();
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

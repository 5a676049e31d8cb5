/*
 * Fetches how many boards the user has and hands the number to the view. When online,
 * getBoardsCount shows progress and calls BoardsApi with this object as both listeners. onResponse
 * closes progress and dispatches on the status. Unlike the other presenters here, its constructor
 * takes the context first.
 */
package com.pridabex.views.boards;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.BoardCount;

public class GetBoardsCountPresenter extends ApiBasePresenter implements GetBoardsCountContract.Presenter,
        Response.Listener<BaseModel<BoardCount>>, Response.ErrorListener{
    private GetBoardsCountContract.View mView;
    public GetBoardsCountPresenter(Context mContext, GetBoardsCountContract.View view) {
        super(mContext, view);
        this.mView = view;
    }

    @Override
    public void getBoardsCount() {
        if (isInternetConnectionAvailable()){
            mView.showProgressDialog();
            // The token comes from getToken here rather than straight from shared preferences.
            new BoardsApi().getUserBoardsCount(getToken(), getSharedPreferences().
                    getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), this ,this);
        }
    }

    @Override
    public void onResponse(BaseModel<BoardCount> response) {
        mView.closeProgressDialog();
        // A success with a null body matches none of the branches, so nothing follows the closing
        // of the dialog.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && response.getResponse() != null){
            mView.onGetBoardsCountSuccess(response.getResponse().getBoardsCount());
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR){
            // Errors are shown in a snackbar rather than through showMessage.
            mView.showSnackBar(response.getMessage());
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED){
            mView.onTokenExpired();
        }

    }
}

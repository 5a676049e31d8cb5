/*
 * Loads the user's boards, each flagged by whether it already holds the given product, for
 * AddProductToBoardFragment. getBoards shows progress and calls BoardsApi with this object as both
 * the success and the error listener. onResponse closes progress, then passes the list on success,
 * shows the message on error, or reports an expired token. Any other status does nothing more.
 */
package com.pridabex.views.boards;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.UserBoardForProduct;

import java.util.List;

class GetBoardsForProductPresenter extends ApiBasePresenter implements GetBoardsForProductContract.Presenter,
        Response.Listener<BaseModel<List<UserBoardForProduct>>>, Response.ErrorListener {

    private GetBoardsForProductContract.View mView;

    GetBoardsForProductPresenter(GetBoardsForProductContract.View view, Context mContext) {
        super(mContext, view);
        this.mView = view;
    }

    @Override
    public void onResponse(BaseModel<List<UserBoardForProduct>> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The list goes to onBoardListSuccess, which copies it into the fragment's own
                // list.
                mView.onBoardListSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }


    @Override
    public void getBoards(int productId) {
        // Offline, nothing is sent and no progress shows, so the fragment keeps its empty list.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // The token and language default to empty strings when absent from shared preferences.
            new BoardsApi().getUserBoardsForProduct(getSharedPreferences().getString
                            ("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), productId, this, this);
        }
    }
}

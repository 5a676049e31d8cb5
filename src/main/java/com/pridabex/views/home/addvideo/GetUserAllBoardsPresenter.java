package com.pridabex.views.home.addvideo;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.UserBoard;

import java.util.List;

/**
 * Loads every board of the signed-in user, for the board choice when adding or editing a video.
 */
public class GetUserAllBoardsPresenter extends ApiBasePresenter implements GetUserAllBoardsContract.Presenter,
        Response.Listener<BaseModel<List<UserBoard>>>, Response.ErrorListener {

    private GetUserAllBoardsContract.View mView;

    public GetUserAllBoardsPresenter(Context context, GetUserAllBoardsContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void getAllBoards() {
        // Without a connection nothing is sent and no dialog is shown.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            new BoardsApi().getUserAllBoards(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<List<UserBoard>> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onGetBoardsSuccess(response.getResponse());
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

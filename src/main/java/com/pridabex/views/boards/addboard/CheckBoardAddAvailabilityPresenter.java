/*
 * Asks the boards API whether the current user may add a board and turns the reply into a single
 * view call. checkBoardAddAvailability sends the request. onResponse, registered as the success
 * listener, closes the progress dialog and picks a view callback from the reply's status.
 */
package com.pridabex.views.boards.addboard;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.AddBoardAvailable;

public class CheckBoardAddAvailabilityPresenter extends ApiBasePresenter implements CheckBoardAddAvailabilityContract.Presenter,
        Response.Listener<BaseModel<AddBoardAvailable>>, Response.ErrorListener {

    private CheckBoardAddAvailabilityContract.View mView;

    public CheckBoardAddAvailabilityPresenter(BaseActivity activity, CheckBoardAddAvailabilityContract.View view) {
        super(activity, view);
        mView = view;
    }


    @Override
    public void checkBoardAddAvailability() {
        // Offline, nothing is sent, so no response arrives and the view gets no callback. The
        // token and device language come from shared preferences and fall back to empty strings.
        // This presenter is passed as both the success and the error listener.
        if (isInternetConnectionAvailable()) {
            BoardsApi apiInstance = new BoardsApi();
            apiInstance.getCanAddBoard(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<AddBoardAvailable> baseModel) {
        mView.closeProgressDialog();
        // Example: a success status with canAddBoard false shows the server message as a long
        // toast. A success status with a null response, or any status outside the three checked,
        // only closes the dialog.
        if (baseModel.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && baseModel.getResponse() != null) {
            if (baseModel.getResponse().getCanAddBoard()) {
                mView.boardAddAvailable();
            } else {
                mView.showLongToastMessage(baseModel.getMessage());
            }
        } else if (baseModel.getStatus() == Constants.ResponseStatus.STATUS_ERROR) {
            mView.showSnackBar(baseModel.getMessage());
        } else if (baseModel.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }
}

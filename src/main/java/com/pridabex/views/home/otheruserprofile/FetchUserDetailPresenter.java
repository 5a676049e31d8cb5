/*
 * Loads another user's profile by id and routes the answer to a FetchUserProfileContract.View.
 * getUserDetail shows a progress dialog and fires the ProfileApi request with this presenter as
 * callback. On success onResponse passes the profile body on. On error it closes the dialog, shows
 * the server message and leaves the screen. An expired token is handed to the view's
 * onTokenExpired.
 */
package com.pridabex.views.home.otheruserprofile;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.UserProfile;

public class FetchUserDetailPresenter extends ApiBasePresenter implements FetchUserProfileContract.Presenter,
        Response.Listener<BaseModel<UserProfile>> {

    private FetchUserProfileContract.View mView;

    /**
     * This is the constructor that receives the provided {@link View}
     *
     * @param context This is the current running {@link Context}
     * @param mView   This is the provided {@link View}
     */
    public FetchUserDetailPresenter(Context context, FetchUserProfileContract.View mView) {
        super(context, mView);
        this.mView = mView;
    }

    @Override
    public void getUserDetail(String userId) {
        // Check for network connection
        if (isInternetConnectionAvailable()) {
            // Shown only when a connection exists; offline, nothing is sent and the view gets no
            // callback.
            mView.showProgressDialog();

            new ProfileApi().getUserDetailByUserId(getToken(),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    userId,
                    this,
                    this);
        }
    }

    @Override
    public void onResponse(BaseModel<UserProfile> response) {
        switch (response.getStatus()) {

            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The body may be null; OtherUserProfileFragment checks for that before using it.
                mView.onUserDetailSuccess(response.getResponse());
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                // Error path closes the dialog, shows the message, then navigates back, which the
                // contract describes as the invalid-user case.
                mView.closeProgressDialog();
                mView.showMessage(response.getMessage());
                mView.goBack();
                break;

            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }
}

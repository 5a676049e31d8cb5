/*
 * Requests the signed-in user's follower total through UserApi and passes the number to the view,
 * with a progress dialog shown for the length of the call. The presenter is its own success and
 * error listener. The reply's status decides whether the view gets the count, the server's
 * message, or the expired-token signal.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.FollowersCount;

public class GetUserFollowerPresenter extends ApiBasePresenter implements GetUserFollowerContract.Presenter, Response.Listener<BaseModel<FollowersCount>>, Response.ErrorListener {
    private GetUserFollowerContract.View mView;

    public GetUserFollowerPresenter(Context context, GetUserFollowerContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getFollowersCount() {

        if (!isInternetConnectionAvailable()) {
            return;
        }

        mView.showProgressDialog();
        UserApi api = new UserApi();
        api.getFollowersCount(getSharedPreferences().getString("key_private_access_token", ""),
                getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                this, this);
    }


    @Override
    public void onResponse(BaseModel<FollowersCount> response) {

        mView.closeProgressDialog();

        // A success status with no body matches none of these branches, and neither does any
        // unlisted status. In those cases the view only sees the dialog close.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && response.getResponse() != null) {
            mView.onFollowerCountSuccess(response.getResponse().getTotalFollowers());

        } else if (Constants.ResponseStatus.STATUS_ERROR == response.getStatus()) {
            mView.showMessage(response.getMessage());

        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mView.onTokenExpired();
        }
    }

}

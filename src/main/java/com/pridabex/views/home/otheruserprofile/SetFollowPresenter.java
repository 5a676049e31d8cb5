/*
 * Sends a follow or unfollow request for a user. On success it broadcasts the change instead of
 * calling the view back. setFollow stores the user id in mUserId so onResponse can put it in the
 * intent. A later call overwrites that field. The progress dialog opened in setFollow is closed
 * for every response status.
 */
package com.pridabex.views.home.otheruserprofile;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProfileApi;
import io.swagger.client.model.SetFollowRequest;

public class SetFollowPresenter extends ApiBasePresenter implements SetFollowContract.Presenter,
        Response.Listener<BaseModel<String>> {

    /**
     * Kept for sendBroadcast in onResponse.
     */
    private Context mContext;
    private SetFollowContract.View mView;
    private int mUserId;

    /**
     * This is the constructor that receives the provided {@link View}
     *
     * @param context This is the current running {@link Context}
     * @param mView   This is the provided {@link View}
     */
    public SetFollowPresenter(Context context, SetFollowContract.View mView) {
        super(context, mView);
        this.mView = mView;
        this.mContext = context;
    }

    @Override
    public void setFollow(int userId, int isFollow) {
        // Check for network connection
        if (isInternetConnectionAvailable()) {
            // Shown only when connected; offline, nothing is sent and no callback follows.
            mView.showProgressDialog();
            SetFollowRequest setFollowRequest = new SetFollowRequest();
            setFollowRequest.setUserId(userId);
            setFollowRequest.setIsFollow(isFollow);
            // Saved before the request so the response handler can report which user changed.
            mUserId = userId;

            new ProfileApi().setFollowByUserId(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    setFollowRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // Closed before the status switch, so every status closes it.
        mView.closeProgressDialog();
        switch (response.getStatus()) {

            case Constants.ResponseStatus.STATUS_SUCCESS:
                // This class does not call onFollowSuccess; receivers of this action get only the
                // user id under USER_ID, not the new follow state.
                Intent intent = new Intent("com.wooclub.USER_FOLLOW_CHANGE");
                intent.putExtra("USER_ID", mUserId);
                mContext.sendBroadcast(intent);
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

/*
 * Fetches the signed-in user's wish lists and routes the outcome to the view. getUserWishList
 * checks connectivity, shows a progress dialog and starts the request, passing this presenter as
 * both the success and the error listener. onResponse later closes the dialog and dispatches on
 * the response status. The access token and device language are read from shared preferences, with
 * an empty string when either is absent.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.UserWishListResponse;

import java.util.List;

/**
 * the presenter class to get the user wish list.
 */
public class GetUserWishlistPresenter extends ApiBasePresenter implements GetUserWishlistContract.Presenter, Response.Listener<BaseModel<List<UserWishListResponse>>>, Response.ErrorListener {

    /**
     * The same view that is given to the base presenter, kept with its contract type so onSuccess
     * can be called on it.
     */
    private GetUserWishlistContract.View wishListContractView;

    public GetUserWishlistPresenter(GetUserWishlistContract.View wishListContractView, Context context) {
        super(context, wishListContractView);
        this.wishListContractView = wishListContractView;
    }

    @Override
    public void onResponse(BaseModel<List<UserWishListResponse>> response) {
        // Closed before the status check so the dialog goes away for every status, including
        // unknown ones that fall to the default branch.
        wishListContractView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                wishListContractView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                wishListContractView.onSuccess(response.getResponse());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                wishListContractView.onTokenExpired();
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserWishList() {
        // When this check fails, no progress dialog is shown and no request starts.
        if (isInternetConnectionAvailable()) {
            wishListContractView.showProgressDialog();
            new WishlistApi().getUserWishlist(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), this, this);
        }
    }
}

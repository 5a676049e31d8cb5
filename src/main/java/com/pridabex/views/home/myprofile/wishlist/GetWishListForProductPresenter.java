/*
 * Loads the wish lists for one product, optionally scoped to a board and a video tag, and forwards
 * the outcome to a view. getWishLists keeps the tagged id and sends the request. onResponse uses
 * that kept id when the server reports status 301, so the two methods share state across the
 * asynchronous call.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.WishlistApi;
import io.swagger.client.model.UserWishListResponse;

import java.util.List;

/**
 * GetWishListForProductPresenter provide hooks to update view on UI for API Calls
 */

class GetWishListForProductPresenter extends ApiBasePresenter implements
        GetWishListForProductContract.Presenter,
        Response.Listener<BaseModel<List<UserWishListResponse>>>,
        Response.ErrorListener {

    private GetWishListForProductContract.View mView;
    /**
     * Holds the id from the latest request; both 0 and -1 mean no tag.
     */
    private int taggedId = -1;

    GetWishListForProductPresenter(GetWishListForProductContract.View view, Context context) {
        super(context, view);
        mView = view;
    }

    @Override
    public void onResponse(BaseModel<List<UserWishListResponse>> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSuccess(response.getResponse());
                break;

            // Tagged product no longer available
            case 301:
                mView.tagNotAvailable(taggedId);
                // Example: a taggedId of 12 only tells the view, while an untagged request (0 or
                // -1) also shows the server message.
                if(taggedId == 0 || (taggedId == -1))
                    mView.showMessage(response.getMessage());
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;

            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
        }
    }

    @Override
    public void getWishLists(int productId, int taggedId, int boardId) {
        // Without a connection no request is made and the view gets no callback.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            this.taggedId = taggedId;
            // Board ids of 0 or less and tag ids of 0 or -1 are sent as null, so boardId -1 with
            // taggedId 0 omits both filters.
            new WishlistApi().getWishlistForProduct(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), productId,
                    boardId > 0 ? Integer.valueOf(boardId) : null,
                    (taggedId != 0 && taggedId != -1) ? Integer.valueOf(taggedId) : null,
                    this, this);
        }
    }
}

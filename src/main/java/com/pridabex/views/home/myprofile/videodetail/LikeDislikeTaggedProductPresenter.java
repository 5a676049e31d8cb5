/*
 * Sends a like or dislike for one tagged product and routes the server's answer to the view.
 * likeDislikeTaggedProduct builds the request from the tagged id, like and status, stores the id
 * and sends it with this presenter as both listeners. onResponse branches on the status: success
 * notifies the view, 301 reports the stored id as not available along with the server message, and
 * the other handled codes expire the session or show the message. No progress dialog is shown or
 * closed for this request.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.ProductLikeDislikeRequest;

class LikeDislikeTaggedProductPresenter extends ApiBasePresenter implements LikeDislikeTaggedProductContract.Presenter,
        Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private LikeDislikeTaggedProductContract.View mView;
    private Context context;
    /**
     * Holds the id from the most recent call, so a response reports that id to tagNotAvailable.
     */
    private int taggedId;

    LikeDislikeTaggedProductPresenter(LikeDislikeTaggedProductContract.View mView, Context context) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void likeDislikeTaggedProduct(int taggedId, int like, int status) {
        // Fails at the call rather than inside the later response callback when either reference
        // is missing.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        // Without a connection nothing is built or sent and onResponse does not run for this call.
        if (isInternetConnectionAvailable()) {
            ProductLikeDislikeRequest productLikeDislikeRequest = new ProductLikeDislikeRequest();
            productLikeDislikeRequest.setTagged(taggedId);
            productLikeDislikeRequest.setLike(like);
            productLikeDislikeRequest.setStatus(status);
            // Stored just before sending so the 301 branch can tell the view which tag it
            // concerns.
            this.taggedId = taggedId;
            ProductsApi productsApi = new ProductsApi();
            // A missing stored token or language is sent as an empty string.
            productsApi.productLikeDislike(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), productLikeDislikeRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                mView.onSuccess();
                break;
            // Status 301 both marks the stored tagged id unavailable in the view and shows the
            // server's message, in that order.
            case 301:
                mView.tagNotAvailable(taggedId);
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                // A status matching none of the cases is ignored here.
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;

        }
    }
}

/*
 * Tags a product to a video frame, either through the server or, when a list of existing tags is
 * supplied, locally after a clash check. tagProduct stores its arguments in fields that the later
 * steps and the reply handler read, so a second call before a reply arrives overwrites what that
 * reply uses. The local path scans the list for the same product within six seconds of the
 * requested time and, if there is none, broadcasts the new tag. The server path shows a progress
 * dialog and, on success, broadcasts using the tagged value from the reply.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.ProductsApi;
import io.swagger.client.model.ProductDetail;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.TagVideoPoduct;

import java.util.List;
import java.util.Locale;

class TagProductPresenter extends ApiBasePresenter implements TagProductContract.Presenter,
        Response.Listener<BaseModel<SearchProductResponse>>, Response.ErrorListener {

    private TagProductContract.View mView;
    /**
     * Request values copied in tagProduct; the web call and the broadcast read these fields rather
     * than taking parameters.
     */
    private ProductDetail productDetail;
    private int videoId;
    private int frameSeconds;
    private int frameIndex;
    /**
     * Frame time of the first matching existing tag, written only when a clash is found and
     * formatted into the dialog text.
     */
    private int obstacleTime;
    private String taggedImage;
    /**
     * Cleared before each offline tag and set by checkIfVideoCanBeAdded when a clash is found.
     */
    private boolean isFound = false;


    TagProductPresenter(TagProductContract.View mView, Context mContext) {
        super(mContext, mView);
        this.mView = mView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        mView.showMessage(error.getMessage());
    }

    @Override
    public void tagProduct(ProductDetail productDetail, int videoId, int frameSeconds, String taggedImage,
                           int frameIndex, List<SearchProductResponse> productsList) {
        // A null context or view fails before any field is overwritten.
        if (getContext() == null || mView == null)
            throw new NullPointerException();
        this.productDetail = productDetail;
        this.videoId = videoId;
        this.frameSeconds = frameSeconds;
        this.frameIndex = frameIndex;
        this.taggedImage = taggedImage;

        // A null list sends the tag to the server; any list, even an empty one, takes the local
        // path with no network call.
        if (productsList == null) {
            makeWebCallForTaggingProduct();
        } else {
            isFound = false;
            // An empty list skips the scan, so the tag is accepted locally with nothing to compare
            // against.
            if (!productsList.isEmpty())
                checkIfVideoCanBeAdded(frameSeconds, productsList, productDetail.getId());
            tagProductOffline();
        }
    }

    private void makeWebCallForTaggingProduct() {
        // Without a connection no dialog is shown and no request is sent.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            TagVideoPoduct tagVideoPoduct = new TagVideoPoduct();
            tagVideoPoduct.setProduct(productDetail.getId());
            tagVideoPoduct.setFrameTime(frameSeconds);
            tagVideoPoduct.setVideo(videoId);
            tagVideoPoduct.setTaggedImage(taggedImage);
            tagVideoPoduct.setFrameIndex(frameIndex);
            ProductsApi productsApi = new ProductsApi();
            productsApi.tagProductToVideo(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), tagVideoPoduct, this, this);
        }
    }

    private void tagProductOffline() {
        // Passing 0 leaves the tagged value unset on the broadcast entry.
        if (!isFound)
            sendBroadCastAfterTaggingProduct(0);
        else {
            // A clash at 3725 seconds, for example, puts 01:02:05 between the two localized
            // strings.
            String spantime = getObstacleTime(obstacleTime);
            mView.openSelectSomeOtherProductDialog(getLangString(R.string.key_product_already_tagged) + " " + spantime + " " +
                    getLangString(R.string.key_same_can_not_be_tagged_again));
        }
    }

    /**
     * Builds a list entry for the new tag from the stored fields, broadcasts it together with the
     * video id, then tells the view; both the local path and a server success end here.
     */
    private void sendBroadCastAfterTaggingProduct(int composite) {

        SearchProductResponse responseData = new SearchProductResponse();
        responseData.setFrameTime(frameSeconds);
        responseData.setProductName(productDetail.getProductName());
        responseData.setId(productDetail.getId());

        // The first product image becomes the entry's image, and a null or empty image list gives
        // an empty string.
        if (productDetail.getProductImages() != null && !productDetail.getProductImages().isEmpty()) {
            responseData.setProductImage(productDetail.getProductImages().get(0).getImage());
        } else {
            responseData.setProductImage("");
        }

        // The owner is the saved user id, or -1 when none is stored.
        responseData.setProductOwner(getSharedPreferences().getInt("KEY_USER_ID", -1));

        // Zero stands for no server value, so setTagged is skipped for offline tags.
        if (composite != 0) {
            responseData.setTagged(composite);
        }

        Intent intent = new Intent("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST");
        intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", responseData);
        intent.putExtra("VIDEO_ID", videoId);
        getContext().sendBroadcast(intent);

        mView.successProductTagged();
    }


    // The same product may not be tagged again within 6 seconds of an existing tag
    private void checkIfVideoCanBeAdded(double tagTime, List<SearchProductResponse> productsList, int productId) {
        // With tagTime 20, the same product at 15 matches because 15 > 14 and 15 < 26, but one at
        // 14 or 26 does not since both bounds are strict; the scan stops at the first match.
        for (SearchProductResponse details : productsList) {
            if (details.getId() == productId && (details.getFrameTime() > (tagTime - 6.0))
                    && (details.getFrameTime() < (tagTime + 6.0))) {
                obstacleTime = details.getFrameTime();
                isFound = true;
                break;
            }
        }
    }

    private String getObstacleTime(int secondsOnly) {
        // Splits a second count into hours, minutes and seconds: 3725 gives 1, 2 and 5, printed as
        // 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00, and Locale.US keeps the digits
        // ASCII.
        int seconds = secondsOnly % 60;
        int minutes = (secondsOnly % 3600) / 60;
        int hours = secondsOnly / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public void onResponse(BaseModel<SearchProductResponse> response) {
        mView.closeProgressDialog();
        // Each refusal status opens its own dialog with the server message; statuses not listed
        // only close the progress dialog.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SAME_PRODUCT_TAGGED:
                mView.openSelectSomeOtherProductDialog(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SAME_FRAME_OCCUPIED:
                mView.openSelectSomeOtherFrameDialog(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_NOT_ALLOWED_TAGGING:
                mView.openNotAllowedTaggingMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showSnackBar(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The reply's tagged value goes into the broadcast entry, and a zero is treated
                // like an offline tag and not set.
                sendBroadCastAfterTaggingProduct(response.getResponse().getTagged());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }
}

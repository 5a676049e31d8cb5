/*
 * Loads one blog post's detail through BlogApi and routes the result to a GetBlogDetailContract
 * view. The presenter passes itself as both success and error listener. onResponse closes the
 * progress dialog before it dispatches on the response status.
 */
package com.pridabex.views.boards.board.blog;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.BlogDetail;

class GetBlogPagePresenter extends ApiBasePresenter implements GetBlogDetailContract.Presenter, Response.Listener<BaseModel<BlogDetail>>, Response.ErrorListener {
    private GetBlogDetailContract.View gView;

    GetBlogPagePresenter(Context context, GetBlogDetailContract.View view) {
        super(context, view);
        this.gView = view;
    }

    @Override
    public void getBlogDetail(String blogSlug) {
        // Without a connection nothing is sent and no callback fires, so the view never sees a
        // progress dialog either.
        if (isInternetConnectionAvailable()) {
            gView.showProgressDialog();
            BlogApi blogApi = new BlogApi();
            blogApi.blogDetail(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), blogSlug, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<BlogDetail> response) {
        gView.closeProgressDialog();
        // A success with an empty body, or any unlisted status, ends with only the dialog closed.
        // An error shows the server message, then calls onBlogNotAvailable.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                if (response.getResponse() != null) {
                    gView.onGettingBlogDetailSuccess(response.getResponse());
                }
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                gView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                gView.showMessage(response.getMessage());
                gView.onBlogNotAvailable();
                break;
        }
    }
}

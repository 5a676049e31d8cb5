/*
 * Loads a blog's comments for a view, starting with the first page and then fetching further pages
 * keyed by the last comment id, and routes each reply by its status. getBlogComments records the
 * blog id and resets the page counter. getNextBlogComments reuses that stored id, so it must
 * follow a first load. Both methods register this presenter as the listener, so onResponse
 * receives every reply.
 */
package com.pridabex.views.boards.board.blog.comment;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.BlogCommentList;

import java.util.ArrayList;

public class GetBlogCommentsPresenter extends ApiBasePresenter implements GetBlogCommentsContract.Presenter,
        Response.ErrorListener, Response.Listener<BaseModel<BlogCommentList>> {

    private GetBlogCommentsContract.View mView;
    /**
     * pageNo counts the pages fetched for the current blog and is handed to the view with each
     * result; mBlogId stays -1 until getBlogComments runs.
     */
    private int pageNo = 1, mBlogId = -1;

    public GetBlogCommentsPresenter(BaseActivity mActivity, GetBlogCommentsContract.View mView) {
        super(mActivity, mView);
        this.mView = mView;
    }


    @Override
    public void getBlogComments(int blogId) {
        if (isInternetConnectionAvailable()) {
            mBlogId = blogId;
            pageNo = 1;
            mView.showProgressDialog();
            // Passes -1 in the slot where getNextBlogComments passes the last comment id.
            new BlogApi().getComments(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), blogId, -1, this, this);
        }
    }

    @Override
    public void getNextBlogComments(int lastCommentId) {
        if (isInternetConnectionAvailable()) {
            // The counter rises before the request, and onBlogCommentsError undoes it on failure,
            // so after a failed page 2 the next success is reported as page 2 again.
            pageNo++;
            new BlogApi().getComments(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), mBlogId, lastCommentId, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<BlogCommentList> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onBlogCommentsSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                onBlogCommentsError(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    private void onBlogCommentsError(BaseModel<BlogCommentList> response) {
        // A failed later page only rolls the counter back, while a failed first load shows the
        // server message and tells the view the blog is not available.
        if (pageNo != 1) {
            pageNo--;
        } else {
            mView.showMessage(response.getMessage());
            mView.onBlogNotAvailable();
        }
    }

    private void onBlogCommentsSuccess(BaseModel<BlogCommentList> response) {
        // Null or empty results both reach the view as an empty list, never as null.
        if (response.getResponse().getResults() != null && !response.getResponse().getResults().isEmpty()) {
            mView.onGetBlogCommentsSuccess(response.getResponse().getResults(), pageNo);
        } else
            mView.onGetBlogCommentsSuccess(new ArrayList<>(), pageNo);
    }
}

/*
 * Sends a like or unlike request through BlogApi. On success it broadcasts the change within the
 * app and then tells the view. The blog id and like flag are kept in fields because the response
 * handler needs them for the broadcast; each call overwrites them.
 */
package com.pridabex.views.boards.board.blog;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.Blog;
import io.swagger.client.model.LikeBlogRequest;

class LikeDislikeBlogPresenter extends ApiBasePresenter implements LikeDislikeBlogContract.Presenter, Response.Listener<BaseModel<Blog>>, Response.ErrorListener {

    private LikeDislikeBlogContract.View mView;
    private int blogId;
    private boolean isLike = false;
    private Context context;

    LikeDislikeBlogPresenter(LikeDislikeBlogContract.View view, Context context) {
        super(context, view);
        this.mView = view;
        this.context = context;
    }

    @Override
    public void likeDislikeBlog(int blogId, boolean isLike) {
        // Both the view and the context must be given at construction; a missing one throws before
        // any request is made.
        if (context == null || mView == null)
            throw new NullPointerException();

        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            LikeBlogRequest request = new LikeBlogRequest();
            request.setBlogId(blogId);
            request.setIsLike(isLike);
            this.blogId = blogId;
            this.isLike = isLike;
            BlogApi blogApi = new BlogApi();
            // The token is read from preferences under key_private_access_token and is empty when
            // absent.
            blogApi.likeBlog(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), request, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<Blog> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onLikeDislikeBlogSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                mView.onBlogNotAvailable();
                break;
        }
    }

    private void onLikeDislikeBlogSuccess(BaseModel<Blog> response) {
        // The broadcast is limited to this app's package. It carries BLOG_ID and LIKE_STATUS, plus
        // LIKES_COUNT when the body is present. Screens registered for this action,
        // BlogDetailFragment among them, update from it before the view's own success callback
        // runs.
        Intent intent = new Intent("com.wooclub.BLOG_LIKE_CHANGE");
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("BLOG_ID", blogId);
        intent.putExtra("LIKE_STATUS", isLike);
        if (response.getResponse() != null)
            intent.putExtra("LIKES_COUNT", response.getResponse().getTotalLikesCount());
        getContext().sendBroadcast(intent);
        mView.onLikeUnlikeSuccess(isLike);
    }
}

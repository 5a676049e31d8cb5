/*
 * Posts one comment to a blog and reports the outcome to a view. postComment sends the request
 * with this presenter as both listeners. onResponse then closes the progress dialog and acts on
 * the status. On success it notifies the view and broadcasts the created comment inside the app;
 * on error it shows the server message and marks the blog unavailable; on an expired token it
 * defers to the view.
 */
package com.pridabex.views.boards.board.blog.comment;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.AddCommentRequest;
import io.swagger.client.model.BlogComment;

class PostBlogCommentPresenter extends ApiBasePresenter implements PostBlogCommentContract.Presenter,
        Response.Listener<BaseModel<BlogComment>>, Response.ErrorListener {

    private PostBlogCommentContract.View postBlogView;

    PostBlogCommentPresenter(Context mContext, PostBlogCommentContract.View postBlogView) {
        super(mContext, postBlogView);
        this.postBlogView = postBlogView;
    }

    @Override
    public void postComment(int blogId, String comment) {
        // Without a connection nothing is sent and no dialog is shown.
        if (isInternetConnectionAvailable()) {
            postBlogView.showProgressDialog();
            AddCommentRequest addCommentRequest = new AddCommentRequest();
            addCommentRequest.setId(blogId);
            addCommentRequest.setComment(comment);
            new BlogApi().addCommentToBlog(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), addCommentRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<BlogComment> response) {
        postBlogView.closeProgressDialog();
        // Statuses other than the three handled only close the dialog.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onPostBlogCommentSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                postBlogView.showMessage(response.getMessage());
                postBlogView.onBlogNotAvailable();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                postBlogView.onTokenExpired();
                break;
        }
    }

    private void onPostBlogCommentSuccess(BaseModel<BlogComment> response) {
        // A success with no comment payload sends neither the view callback nor the broadcast.
        if (response.getResponse() != null) {
            postBlogView.onPostCommentSuccess();
            Intent intent = new Intent("com.wooclub.BLOG_COMMENT_POSTED_BROADCAST");
            // setPackage limits delivery to receivers in this app's own package, and the posted
            // comment travels in the BROADCAST_MESSAGE extra.
            intent.setPackage(getContext().getPackageName());
            intent.putExtra("BROADCAST_MESSAGE", response.getResponse());
            getContext().sendBroadcast(intent);
        }
    }
}

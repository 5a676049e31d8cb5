/*
 * Sends a delete-comment request with the stored access token, language and country code, and
 * turns the reply into view callbacks. A successful delete also sends the comment-deleted
 * broadcast carrying the blog id and comment id, which the comment screen listens for. Each
 * instance keeps the ids of its latest request in fields for the response to use.
 */
package com.pridabex.views.boards.board.blog.comment;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.DeleteCommentRequest;

/**
 * Delete comment presenter
 */

class DeleteCommentPresenter extends ApiBasePresenter implements DeleteCommentContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {
    private DeleteCommentContract.View mView;
    private int commentId;
    private int mBlogId;

    DeleteCommentPresenter(DeleteCommentContract.View view, Context context) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void deleteComment(int id, int blogId) {
        // A missing context or view makes this throw NullPointerException instead of failing
        // later.
        if (getContext() == null || mView == null){
            throw new NullPointerException();
        }
        // Without a connection nothing is sent and no progress dialog opens.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            this.mBlogId = blogId;
            this.commentId = id;
            DeleteCommentRequest request = new DeleteCommentRequest();
            request.setId(id);
            new BlogApi().deleteComment(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), request, this, this);
        }
    }

    /**
     * The progress dialog closes first. An error shows the server message and then reports the
     * blog as unavailable; statuses other than the three listed get no further handling.
     */
    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        switch (response.getStatus()){
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onDeleteCommentSuccess();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                mView.onBlogNotAvailable();
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    /**
     * The view is told first, then the broadcast goes out with the ids saved when the request was
     * made.
     */
    private void onDeleteCommentSuccess() {
        mView.onDeleteCommentSuccess(commentId);
        Intent intent = new Intent("com.wooclub.BLOG_COMMENT_DELETED_BROADCAST");
        intent.putExtra("BLOG_ID", mBlogId);
        intent.putExtra("BLOG_COMMENT_ID", commentId);
        getContext().sendBroadcast(intent);
    }
}

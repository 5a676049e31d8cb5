/*
 * Delivers a newly posted blog comment from a broadcast to the listener, but only when the extra
 * holds a BlogComment.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.swagger.client.model.BlogComment;

public class OnPostBlogCommentReceiver extends BroadcastReceiver {
    /**
     * The key string is the same one OnPostBroadCastMessageReceiver uses, so the instanceof test
     * in onReceive keeps a message payload from reaching this listener.
     */
    public static final String BLOG_COMMENT = "BROADCAST_MESSAGE";

    private PostBlogCommentListener postBlogCommentListener;

    public OnPostBlogCommentReceiver(PostBlogCommentListener connectivityReceiverListener) {
        this.postBlogCommentListener = connectivityReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null or non-BlogComment value skips the listener, so the cast below cannot throw.
        if (postBlogCommentListener != null && intent.getSerializableExtra(BLOG_COMMENT) != null && intent.getSerializableExtra(BLOG_COMMENT) instanceof BlogComment) {
            postBlogCommentListener.onPostBlogComment((BlogComment) intent.getSerializableExtra(BLOG_COMMENT));
        }
    }

    @FunctionalInterface
    public interface PostBlogCommentListener {
        void onPostBlogComment(BlogComment blogComment);
    }
}

/*
 * Forwards the blog id and comment id of a deleted blog comment from a broadcast to the listener
 * held in connectivityReceiverListener.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnDeleteBlogCommentReceiver extends BroadcastReceiver {
    public static final String BLOG_ID = "BLOG_ID";
    public static final String BLOG_COMMENT_ID = "BLOG_COMMENT_ID";

    private OnDeleteBlogCommentListener connectivityReceiverListener;

    public OnDeleteBlogCommentReceiver(OnDeleteBlogCommentListener connectivityReceiverListener) {
        this.connectivityReceiverListener = connectivityReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            // Each id falls back to -1 when its extra is absent, and both must be stored as ints
            // to be read.
            connectivityReceiverListener.onDeleteBlogComment(intent.getIntExtra(BLOG_ID, -1), intent.getIntExtra(BLOG_COMMENT_ID, -1));
        }
    }

    @FunctionalInterface
    public interface OnDeleteBlogCommentListener {
        void onDeleteBlogComment(int blogId, int blogCommentId);
    }
}

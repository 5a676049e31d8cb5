/*
 * Unpacks a blog like or dislike change (blog id, like count and like status) from a broadcast and
 * passes all three values to the listener.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnLikeDislikeBlogChangeReceiver extends BroadcastReceiver {
    public static final String BLOG_ID = "BLOG_ID";
    /**
     * The count is read with getLongExtra, so senders must store it as a long; a count stored as
     * an int is read back as the default -1.
     */
    public static final String LIKES_COUNT = "LIKES_COUNT";
    public static final String LIKE_STATUS = "LIKE_STATUS";

    private LikeBlogChangeListener connectivityReceiverListener;

    public OnLikeDislikeBlogChangeReceiver(LikeBlogChangeListener connectivityReceiverListener) {
        this.connectivityReceiverListener = connectivityReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            // Missing extras give a blog id of -1, a count of -1 and a status of false.
            connectivityReceiverListener.onLikeBlogChange(intent.getIntExtra(BLOG_ID, -1), intent.getLongExtra(LIKES_COUNT, -1), intent.getBooleanExtra(LIKE_STATUS, false));
        }
    }

    @FunctionalInterface
    public interface LikeBlogChangeListener {
        void onLikeBlogChange(int blogId, long likesCount, boolean likeStatus);
    }
}

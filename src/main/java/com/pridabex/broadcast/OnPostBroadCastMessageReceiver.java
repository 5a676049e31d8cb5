/*
 * Delivers a posted broadcast message, read as a MessageListElement extra, to the listener
 * supplied at construction.
 */
package com.pridabex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.swagger.client.model.MessageListElement;

public class OnPostBroadCastMessageReceiver extends BroadcastReceiver {
    /**
     * The key string is shared with OnPostBlogCommentReceiver.BLOG_COMMENT, so a BlogComment sent
     * under it fails the instanceof test here and is dropped.
     */
    public static final String BROADCAST_MESSAGE = "BROADCAST_MESSAGE";

    private PostBroadCastMessageListener postBroadCastMessageListener;

    public OnPostBroadCastMessageReceiver(PostBroadCastMessageListener connectivityReceiverListener) {
        this.postBroadCastMessageListener = connectivityReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null or wrongly typed extras are ignored rather than passed on, so the cast on the next
        // line cannot throw.
        if (postBroadCastMessageListener != null && intent.getSerializableExtra(BROADCAST_MESSAGE) != null && intent.getSerializableExtra(BROADCAST_MESSAGE) instanceof MessageListElement) {
            postBroadCastMessageListener.onPostBroadCastMessage((MessageListElement) intent.getSerializableExtra(BROADCAST_MESSAGE));
        }
    }

    @FunctionalInterface
    public interface PostBroadCastMessageListener {
        void onPostBroadCastMessage(MessageListElement messageListElement);
    }
}

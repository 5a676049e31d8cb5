/*
 * Pairs the send-message screen with its presenter: the presenter posts text, and the view
 * receives the created message on success.
 */
package com.pridabex.views.home.myprofile.settings.messages.postmessage;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.MessageListElement;

interface SendMessageContract {
    interface View extends BaseViews {
        void onPostMessageSuccess(MessageListElement response);
    }

    @FunctionalInterface
    interface Presenter {
        void postMessage(String message);
    }
}

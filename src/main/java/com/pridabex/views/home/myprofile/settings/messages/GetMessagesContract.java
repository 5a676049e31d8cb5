/*
 * Declares the broadcast messages screen's contract: the presenter loads the first page or the
 * next page, and the view receives each page with its page number.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.MessageListElement;

import java.util.List;

public interface GetMessagesContract {

    interface View extends BaseViews {
        void onMessageResponseSuccess(List<MessageListElement> messageList, int currentPageNo);

    }

    interface Presenter {

        void getMessagesList();

        void getNextMessagesList();


    }
}

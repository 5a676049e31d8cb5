/*
 * Declares the contract for deleting one message by id and handing the removed id back.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import com.pridabex.views.BaseViews;

interface RemoveMessageContract {

    @FunctionalInterface
    interface Presenter {

        void removeMessage(int mMessageId);
    }

    interface View extends BaseViews {

        void onRemoveMessageSuccess(int mMessageId);
    }
}

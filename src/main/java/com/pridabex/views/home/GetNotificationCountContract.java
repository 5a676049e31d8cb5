/*
 * Pairs the view callback that receives new notification and message counts with the presenter
 * method that requests them.
 */
package com.pridabex.views.home;

import com.pridabex.views.BaseViews;

public interface GetNotificationCountContract {

    interface View extends BaseViews {
        void onGetNewNotificationCount(int newNotificationCount, int newMsgCount);
    }

    @FunctionalInterface
    interface Presenter {
        void getNewNotificationCount();
    }
}

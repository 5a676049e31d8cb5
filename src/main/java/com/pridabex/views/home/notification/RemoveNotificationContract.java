package com.pridabex.views.home.notification;

import com.pridabex.utils.Constants;
import com.pridabex.views.BaseViews;

/**
 * Contract between the notification screen and the presenter that deletes one notification or all
 * of them.
 */
interface RemoveNotificationContract {

    interface View extends BaseViews {

        /**
         * Receives the id that was sent in the request, or -1 when all notifications were removed.
         */
        void onRemoveNotificationSuccess(int notificationId);

    }

    @FunctionalInterface
    interface Presenter {

        /**
         * This method will remove notification
         *
         * @param notificationId Notification id to remove if isAllDelete is 0, if isAllDelete value 1 then pass -1 in notificationId
         * @param isAllDelete    isAllDelete value 1 then this will check for removal all notifications, if isAllDelete is 0 then it will check for removal single notification
         */
        void removeNotification(int notificationId, @Constants.PriceAlert int isAllDelete, boolean showLoader);

    }

}

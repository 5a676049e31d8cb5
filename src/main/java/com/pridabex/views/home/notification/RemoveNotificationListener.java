/*
 * Callback that passes a notification id back for deletion.
 */
package com.pridabex.views.home.notification;

@FunctionalInterface
public interface RemoveNotificationListener {
    void onRemoveNotification(int notificationId);
}

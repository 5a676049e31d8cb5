/*
 * Connects the notification screen to a presenter that loads the first page or the next page;
 * onSuccess gets a page of notifications and a callType that the presenter fills with the page
 * number.
 */
package com.pridabex.views.home.notification;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.Notification;

import java.util.List;

public interface GetNotificationsContract {

	interface View extends BaseViews {

		void onSuccess(List<Notification> notificationList, int callType);
	}

	interface Presenter {

		void getNextNotifications();

		void getNotifications();

	}
}

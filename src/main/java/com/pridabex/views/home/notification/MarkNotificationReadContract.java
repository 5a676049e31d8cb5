/*
 * A minimal pair for marking one notification read: the presenter takes the id, and the view only
 * needs to hear about an expired access token.
 */
package com.pridabex.views.home.notification;

public interface MarkNotificationReadContract {

	@FunctionalInterface
	interface View {

		void onTokenExpired();
	}

	@FunctionalInterface
	interface Presenter {

		void readNotification(int notificationId);

	}

}

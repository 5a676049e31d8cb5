/*
 * Loads notifications page by page through NotificationApi. pageNo is the page last requested:
 * getNotifications resets it to 1 and shows progress, while getNextNotifications increments it
 * before sending and shows no dialog. Every failure path on a page above 1 decrements it so a
 * later call asks for the same page again. For example, at page 2 a failed next request rolls back
 * to 2 from 3, and the retry asks for 3 again. onSuccess receives pageNo so the view can tell
 * which page arrived.
 */
package com.pridabex.views.home.notification;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.NotificationApi;
import io.swagger.client.model.NotificationList;

public class GetNotificationsPresenter extends ApiBasePresenter implements GetNotificationsContract.Presenter,
	Response.Listener<BaseModel<NotificationList>>, Response.ErrorListener {

	private GetNotificationsContract.View mView;
	/**
	 * Page last requested; starts at 1 and never goes below 1.
	 */
	private int pageNo = 1;

	public GetNotificationsPresenter(GetNotificationsContract.View view, Context context) {

		super(context, view);
		mView = view;
	}

	@Override
	public void onResponse(BaseModel<NotificationList> notificationListBaseModel) {

		mView.closeProgressDialog();
		switch (notificationListBaseModel.getStatus()) {
			case Constants.ResponseStatus.STATUS_SUCCESS:
				// Assumes getResponse() is non-null on success.
				mView.onSuccess(notificationListBaseModel.getResponse().getResults(), pageNo);
				break;
			case Constants.ResponseStatus.STATUS_ERROR:
				onGetNotificationsError(notificationListBaseModel);
				break;
			case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
				if (pageNo != 1) {
					pageNo--;
				}
				mView.onTokenExpired();
				break;
			default:
				if (pageNo != 1) {
					pageNo--;
				}
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The base class reports the network error before the page counter is rolled back.
		super.onErrorResponse(error);
		if (pageNo != 1) {
			pageNo--;
		}
	}

	private void onGetNotificationsError(BaseModel<NotificationList> notificationListBaseModel) {

		// A failed next page rolls the page counter back silently
		if (pageNo != 1) {
			pageNo--;
		} else {
			// Only a first-page error is shown to the user; later pages fail without a message.
			mView.showMessage(notificationListBaseModel.getMessage());
		}
	}

	@Override
	public void getNextNotifications() {

		if (isInternetConnectionAvailable()) {
			pageNo++;
			new NotificationApi().getNotificationList(getSharedPreferences().getString("key_private_access_token", "")
				, getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
		}
	}

	@Override
	public void getNotifications() {

		if (isInternetConnectionAvailable()) {
			mView.showProgressDialog();
			pageNo = 1;
			new NotificationApi().getNotificationList(getSharedPreferences().getString("key_private_access_token", "")
				, getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), pageNo, this, this);
		}
	}
}

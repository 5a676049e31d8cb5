/*
 * Sends a request to mark one notification read and reports back only an expired token. It shows
 * no progress or messages, and logs Volley errors to Crashlytics. Unlike the other presenters it
 * does not extend ApiBasePresenter and reads the connectivity flag, token, language and catalog
 * country directly from SharedPreferenceManager.
 */
package com.pridabex.views.home.notification;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

import io.swagger.client.BaseModel;
import io.swagger.client.api.NotificationApi;
import io.swagger.client.model.NotificationRequest;

public class MarkNotificationReadPresenter implements MarkNotificationReadContract.Presenter,
	Response.Listener<BaseModel<String>>, Response.ErrorListener {

	private MarkNotificationReadContract.View mView;
	private Context mContext;
	private SharedPreferenceManager spm;

	public MarkNotificationReadPresenter(MarkNotificationReadContract.View view, Context context) {

		mView = view;
		mContext = context;
		spm = SharedPreferenceManager.getInstance(context);
	}

	@Override
	public void readNotification(int notificationId) {

		// Fails early with a NullPointerException if the presenter was built with a null view or
		// context.
		if (mContext == null || mView == null) {
			throw new NullPointerException();
		}

		// Uses a stored connectivity flag instead of a live check; with no stored value the
		// default false means no request is sent.
		if (spm.getBoolean("IS_NETWORK_CONNECTION_AVAILABLE", false)) {

			NotificationRequest request = new NotificationRequest();
			request.setNotificationId(notificationId);

			// The country is sent as the string form of a stored int, so a missing value becomes
			// "0".
			new NotificationApi().readNotification(spm.getString("key_private_access_token", "")
				, spm.getString("DEVICE_LANGUAGE", ""),
				String.valueOf(spm.getInt("KEY_CATALOG_COUNTRY", 0)), request, this, this);
		}
	}

	@Override
	public void onResponse(BaseModel<String> stringBaseModel) {

		// Every other status, success or error, is ignored.
		if (stringBaseModel.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
			mView.onTokenExpired();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		Crashlytics.logException(error);
	}
}

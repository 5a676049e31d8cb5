package com.pridabex.views;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.pridabex.WooClubApplication;
import com.pridabex.utils.SharedPreferenceManager;

/**
 * Base presenter that also serves as the Volley error listener. Any failed request is logged to
 * Crashlytics and hides the view's progress dialog.
 */
public class ApiBasePresenter implements Response.ErrorListener {
    private Context mContext;
    private BaseViews mView;
    private SharedPreferenceManager spm;

    public ApiBasePresenter(Context context, BaseViews view) {
        this.mView = view;
        this.mContext = context;
        spm = SharedPreferenceManager.getInstance(context);
    }

    protected SharedPreferenceManager getSharedPreferences() {
        return spm;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Crashlytics.logException(volleyError);
        mView.closeProgressDialog();

    }

    /**
     * Reads a stored flag instead of querying the system. If the flag was never written it
     * defaults to false, so the no-internet dialog is shown.
     */
    protected boolean isInternetConnectionAvailable() {
        boolean isNetworkConnectionAvailable =
                getSharedPreferences().getBoolean("IS_NETWORK_CONNECTION_AVAILABLE", false);
        if (!isNetworkConnectionAvailable) {
            mView.showNoInternetConnectionDialog();
        }
        return isNetworkConnectionAvailable;
    }

    /**
     * Prefers the private token and falls back to the public one only when the private one is
     * empty. Returns "" when neither is stored.
     */
    public String getToken() {
        return getSharedPreferences().getString("key_private_access_token", "").isEmpty() ? getSharedPreferences().getString("key_public_access_token", "")
                : getSharedPreferences().getString("key_private_access_token", "");
    }

    /**
     * Returns "0" when no country is stored.
     */
    public String getCountryCode() {
        return String.valueOf(getSharedPreferences().getInt("KEY_CATALOG_COUNTRY", 0));
    }

    public Context getContext() {
        return mContext;
    }

    public String getLangString(int resourceId) {
        return ((WooClubApplication) getContext().getApplicationContext())
                .getLanguageString(getContext().getResources().getString(resourceId));
    }
}

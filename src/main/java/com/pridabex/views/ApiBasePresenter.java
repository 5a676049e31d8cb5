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
    /** Counts the queries started with newQueryListener. */
    private int queryGeneration;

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

    /**
     * Starts a new query: answers to requests made for an earlier query no longer reach their
     * listener. Returns listener wrapped for this query's first request.
     */
    protected <T> Response.Listener<T> newQueryListener(Response.Listener<T> listener) {
        queryGeneration++;
        return currentQueryListener(listener);
    }

    /**
     * Wraps listener so that it hears the answer only while no newer query has started, for the
     * later pages of the current query.
     */
    protected <T> Response.Listener<T> currentQueryListener(final Response.Listener<T> listener) {
        final int generation = queryGeneration;
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                if (generation == queryGeneration) {
                    listener.onResponse(response);
                }
            }
        };
    }

    public Context getContext() {
        return mContext;
    }

    public String getLangString(int resourceId) {
        return ((WooClubApplication) getContext().getApplicationContext())
                .getLanguageString(getContext().getResources().getString(resourceId));
    }
}

/*
 * Asks the server whether the installed build is current. It reads this package's versionCode,
 * sends it with the public access token and language, and passes the server's versionCheck value
 * to the view. A response with no body is treated as STATUS_NO_UPDATE; a body without versionCheck
 * gives no callback at all.
 */
package com.pridabex.views.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VersionApi;
import io.swagger.client.model.AppVersion;
import io.swagger.client.model.VersionOfApp;

class CheckVersionPresenter extends ApiBasePresenter implements CheckVersionContract.Presenter,
        Response.Listener<BaseModel<AppVersion>>, Response.ErrorListener {

    private CheckVersionContract.View checkVersionView;
    private Context context;

    CheckVersionPresenter(Context context, CheckVersionContract.View checkVersionView) {
        super(context, checkVersionView);
        this.checkVersionView = checkVersionView;
        this.context = context;
    }

    @Override
    public void isVersionUpToDate() {
        VersionOfApp version = new VersionOfApp();
        try {
            // Looks up this app's own package; if that fails, the error is logged and no request
            // is sent.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version.setAppVersion(pInfo.versionCode);
            // With no connection nothing is sent and the view never hears back.
            if(isInternetConnectionAvailable()) {
                // This timestamp and the one in onResponse bracket the round trip in the debug
                // log.
                Log.d(">>>CheckVersionPresenter>>>", String.valueOf(System.currentTimeMillis()));

                VersionApi versionApi = new VersionApi();
                versionApi.appVersion(
                        getSharedPreferences().getString("key_public_access_token",""),
                        getSharedPreferences().getString("DEVICE_LANGUAGE",""),
                        version,
                        this,
                        this);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void onResponse(BaseModel<AppVersion> response) {
        Log.d(">>>CheckVersionPresenter>>>", String.valueOf(System.currentTimeMillis()));
        // A missing body lets the splash continue as if no update were needed.
        if(response.getResponse() == null) {
            checkVersionView.onVersionSuccess(Constants.VersionStatus.STATUS_NO_UPDATE);
        } else if(response.getResponse().getVersionCheck() != null) {
            checkVersionView.onVersionSuccess(response.getResponse().getVersionCheck());
        }
    }

}

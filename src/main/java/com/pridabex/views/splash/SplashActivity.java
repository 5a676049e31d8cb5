/*
 * Runs the start-up checks in a fixed chain, where each step's success callback starts the next.
 * First a public access token is fetched unless one is already stored. Then the app version is
 * checked, the country is looked up and translations are loaded. Last, a stored member token is
 * refreshed when present. Any step can end the chain: an update prompt closes the app, and the
 * last step replaces this screen with the home or login screen.
 */
package com.pridabex.views.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.GetLanguageDetails;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.CustomAlertInterface;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.LoginActivity;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.views.splash.token.AuthTokenPresenter;

/**
 * Start screen. In order: public token (when none is stored), app version, current country and
 * translations; then a stored member token is checked with the server. A member goes on to
 * HomeActivity; without a member token LoginActivity opens, which picks onboarding or sign-in.
 */
public class SplashActivity extends BaseActivity implements AuthTokenContract.View, CheckVersionContract.View,
        GetCountryIdContract.View, LanguageContract.View, CheckUserTokenContract.View {

    /**
     * The logo shows this long; by then the connectivity broadcast has stored the network state that
     * the presenters read.
     */
    private static final int SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Strings stored by earlier runs are loaded before anything is shown.
        new GetLanguageDetails(this, getPreferenceManager().getString("DEVICE_LANGUAGE", "en")).execute();
        // The checks start only after the delay, once the splash layout has been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startChecks();
            }
        }, SPLASH_DELAY);
    }

    private void startChecks() {
        // A stored public token skips the network call and moves straight to the version check.
        if (getPreferenceManager().getString("key_public_access_token", "").isEmpty()) {
            new AuthTokenPresenter(this, this).getAccessToken();
        } else {
            onAccessTokenSuccess();
        }
    }

    @Override
    public void onAccessTokenSuccess() {
        // Runs after a public token exists, so the version request can be sent with it.
        new CheckVersionPresenter(this, this).isVersionUpToDate();
    }

    /**
     * 0 means the installed version may go on; any other value asks for the update, which only the
     * store can give, so the app closes either way.
     */
    @Override
    public void onVersionSuccess(int versionCheck) {
        if (versionCheck == Constants.VersionStatus.STATUS_NO_UPDATE) {
            new GetCountryIdPresenter(this, this).getCountryId();
        } else {
            showAlert(getLangString(R.string.key_update_title), getLangString(R.string.key_update_message),
                    getLangString(R.string.key_update), getLangString(R.string.key_cancel), new CustomAlertInterface() {
                        @Override
                        public void btnAllowClick() {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_URL)));
                            finish();
                        }

                        @Override
                        public void btnDenyClick() {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onGettingCountryIdSuccess(int countryId) {
        // Translations are requested for the stored device language, English when none is stored.
        new LanguagePresenter(this, this).getLanguage(getPreferenceManager().getString("DEVICE_LANGUAGE", "en"));
    }

    @Override
    public void onErrorGettingCountryId() {
        new LanguagePresenter(this, this).getLanguage(getPreferenceManager().getString("DEVICE_LANGUAGE", "en"));
    }

    @Override
    public void onLanguageDone() {
        // When isPublicAccess reports only public access, there is no member token to refresh, so
        // the login screen opens.
        if (!isPublicAccess()) {
            new CheckUserTokenPresenter(this, this).getNewAccessToken();
        } else {
            openScreen(LoginActivity.class);
        }
    }

    @Override
    public void getNewAppToken() {
        openScreen(HomeActivity.class);
    }

    private void openScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // Clearing the task removes the splash screen from the back stack, so Back from the next
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRetryClick() {
        // A retry restarts the whole chain, beginning with the public token check.
        startChecks();
    }

    @Override
    public void onBackPress() {
        finish();
    }
}

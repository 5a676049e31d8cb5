/*
 * Hosts the login flow. On creation it shows either the onboarding pager or the sign-in screen,
 * chosen by a stored first-run flag. OnBoardingFragment clears that flag when it moves on, so
 * later launches go straight to sign-in. Back press closes the activity instead of popping
 * fragments. Permission results are passed on to the current fragment.
 */
package com.pridabex.views.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.login.prelogin.OnBoardingFragment;
import com.pridabex.views.login.signin.SignInFragment;

public class LoginActivity extends BaseActivity {

    public static final String KEY_IS_REFRESH = "KEY_IS_REFRESH";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showOrPushNewFragment();
    }

    @Override
    public void onBackPress() {
        finish();
    }

    private void showOrPushNewFragment() {
        // A missing key counts as a first run, so a fresh install sees onboarding.
        boolean isFirstTimeUser = getPreferenceManager().getBoolean("IS_FIRST_TIME", true);
        Fragment fragment;
        if (isFirstTimeUser) {
            fragment = OnBoardingFragment.getFragment();
        } else {
            fragment = SignInFragment.getFragment();

        }
        pushFragments(fragment, null, false, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on by hand so the visible fragment can handle the result of its own permission
        // request.
        getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.d("nothing to do. ");
    }
}

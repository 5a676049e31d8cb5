/*
 * Shows the profile options screen as a full-width menu and reports the chosen option back to the
 * activity that started it. The caller passes an "IsUser" extra: when false, only the share row
 * stays visible and its text switches to sharing someone else's profile. Tapping share, purchase,
 * analytics or settings returns RESULT_OK with the matching Constants.Settings code under the
 * key_settings extra, then closes with a slide-down animation. Logout is handled here instead: it
 * goes through LogOutPresenter, and onLogOutSuccess clears the stored session and restarts the app
 * at SplashActivity.
 */
package com.pridabex.views.home.myprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.splash.SplashActivity;
import com.pridabex.widgets.AppSpannableTextView;

public class SettingsOptionActivity extends BaseActivity implements View.OnClickListener, LogOutContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_options);

        // This is to make width is maximum.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copying the current attributes first keeps the window's other settings and changes only
        // width and height.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        Intent intent = getIntent();
        // A missing extra counts as false, so a caller that omits it gets the reduced, share-only
        // menu.
        final boolean isUser = intent.getBooleanExtra("IsUser", false);
        AppSpannableTextView share = (AppSpannableTextView) findViewById(R.id.activity_settings_option_share);
        if (!isUser) {
            share.setText(getLangString(R.string.key_share_this_profile));
            findViewById(R.id.activity_settings_option_purchase).setVisibility(View.GONE);
            findViewById(R.id.activity_settings_option_analytics).setVisibility(View.GONE);
            findViewById(R.id.activity_settings_option_settings).setVisibility(View.GONE);
            findViewById(R.id.activity_settings_option_logout).setVisibility(View.GONE);
        } else {
            share.setText(getLangString(R.string.key_share_my_profile));
        }
        share.setOnClickListener(this);
        // Listeners are set even on rows hidden above; a GONE view cannot be tapped, so those
        // handlers only fire in the user case.
        findViewById(R.id.activity_settings_option_purchase).setOnClickListener(this);
        findViewById(R.id.activity_settings_option_analytics).setOnClickListener(this);
        findViewById(R.id.activity_settings_option_settings).setOnClickListener(this);
        findViewById(R.id.activity_settings_option_logout).setOnClickListener(this);
        // The parent layout is clickable too, so a tap outside the option rows closes the screen
        // without choosing anything.
        findViewById(R.id.activity_settings_option_rl_parent).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // An exit animation of 0 for the incoming screen plus slide_down_slow makes this screen
        // slide down like a sheet; every close path here uses the same pair.
        overridePendingTransition(0, R.anim.slide_down_slow);
    }

    @Override
    public void onClick(View v) {
        // For each option the result Intent carries one int under key_settings, and the caller
        // tells options apart by that value.
        if (v != null) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.activity_settings_option_share: {
                    intent.putExtra(getString(R.string.key_settings), Constants.Settings.SHARE);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_slow);
                    break;
                }
                case R.id.activity_settings_option_purchase: {
                    intent.putExtra(getString(R.string.key_settings), Constants.Settings.MY_PURCHASE);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_slow);
                    break;
                }
                case R.id.activity_settings_option_analytics: {
                    intent.putExtra(getString(R.string.key_settings), Constants.Settings.ANALYTICS);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_slow);
                    break;
                }
                case R.id.activity_settings_option_settings: {
                    intent.putExtra(getString(R.string.key_settings), Constants.Settings.USER_SETTINGS);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_slow);
                    break;
                }
                case R.id.activity_settings_option_logout: {
                    // Unlike the other options, logout neither sets a result nor finishes here;
                    // the screen stays open until the presenter reports back through
                    // onLogOutSuccess.
                    new LogOutPresenter(this, this).logOut();
                    break;
                }
                case R.id.activity_settings_option_rl_parent: {
                    // No setResult call on this path, so the caller receives Android's default
                    // RESULT_CANCELED and no option code.
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_slow);
                    break;
                }

            }
        }
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onLogOutSuccess() {
        // Each stored session value is overwritten with an empty or default value rather than
        // removed, and the language goes back to "en".
        getPreferenceManager().setString("key_private_access_token", "");
        getPreferenceManager().setString("key_user_email", "");
        getPreferenceManager().setString("DEVICE_LANGUAGE", "en");
        getPreferenceManager().setInt("KEY_USER_ID", 0);
        getPreferenceManager().setBoolean("IS_ALL_PRODUCTS", false);
        getPreferenceManager().setString("KEY_USER_NAME", "");
        getPreferenceManager().setInt("KEY_CATALOG_COUNTRY", 0);
        getPreferenceManager().setBoolean("IS_SOCIAL_LOGIN", false);
        getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", false);
        getPreferenceManager().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0L);
        getPreferenceManager().setBoolean("IS_NICE_ID_VERIFIED", false);
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen becomes
        // its root and Back cannot return to screens from the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

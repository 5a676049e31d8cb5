/*
 * Hosts the settings flow. onCreate sets the layout and pushes ProfileSettingFragment with the
 * profile taken from the "user_profile" intent extra. Permission results are forwarded to
 * whichever fragment is currently shown.
 */
package com.pridabex.views.home.myprofile.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;

import io.swagger.client.model.UserProfile;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The caller must put the profile under "user_profile", because ProfileSettingFragment
        // uses it without a null check.
        pushFragments(ProfileSettingFragment.getFragment((UserProfile) getIntent().getSerializableExtra("user_profile")), null,false,false);
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the fragment on screen react to permission requests routed through this
        // activity.
        getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}

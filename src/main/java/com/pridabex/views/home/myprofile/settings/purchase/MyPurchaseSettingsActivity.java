/*
 * Hosts the purchase settings screen: onCreate sets the settings layout and pushes
 * MyPurchaseSettingsFragment as the first fragment.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;

/**
 * Describes : starting point of settings fragment
 */

public class MyPurchaseSettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        pushFragments(MyPurchaseSettingsFragment.getFragment(), null, false, false);
    }
    /**
     * The retry and back-press callbacks are left empty, so these base hooks do nothing for this
     * activity.
     */
    @Override
    public void onRetryClick() {

    }

    @Override
    public void onBackPress() {
    }
}

/*
 * Entry screen of the transfer details flow, showing a localized title, a back button and a setup
 * button. Tapping setup pushes AccountTypeFragment, where the account type is chosen before
 * verification, and back hands control to the hosting activity. The fragment keeps no state, so
 * getFragment only creates a new instance.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.widgets.AppSpannableTextView;

public class TransferDetailsFragment extends BaseFragment implements View.OnClickListener {


    public static Fragment getFragment() {
        return new TransferDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppSpannableTextView tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar)
                .findViewById(R.id.toolbar_title);
        tvTitle.setText(getLangString(R.string.key_transfer_details));


        // This fragment is the single listener for both the setup button and the back button, and
        // onClick tells them apart by view id.
        view.findViewById(R.id.fragment_transfer_details_tv_setup_account)
                .setOnClickListener(this);

        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_transfer_details_tv_setup_account:
                // Pushes with a null second argument, whereas AccountVerificationFragment passes
                // this class's simple name when it pushes the details screen after a successful
                // verification.
                getBaseActivity().pushFragments(
                        AccountTypeFragment.getFragment(), null, true, false);
                break;
        }
    }
}

/*
 * Lets the user choose between a corporate and a personal account before entering verification
 * details. onCreateView inflates the selection layout, and onViewCreated sets the localized
 * toolbar title and makes this fragment the click listener for both choice rows and the back
 * button. onClick then routes each tap by view id. Picking a row pushes an
 * AccountVerificationFragment built with the matching account-type constant, and that screen
 * decides which form to show from the value chosen here.
 */
package com.pridabex.views.home.myprofile.settings.transferdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.widgets.AppSpannableTextView;

public class AccountTypeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Takes no arguments because the fragment keeps no state of its own, so a plain new instance
     * is enough.
     */
    public static Fragment getFragment() {
        AccountTypeFragment fragment = new AccountTypeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_account_type, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppSpannableTextView tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar)
                .findViewById(R.id.toolbar_title);
        tvTitle.setText(getLangString(R.string.key_select_account_type));

        // Both rows share the one onClick, which tells them apart by view id.
        view.findViewById(R.id.fragment_select_account_type_ll_corporate).setOnClickListener(this);
        view.findViewById(R.id.fragment_select_account_type_ll_personal).setOnClickListener(this);

        // The back button is looked up twice, once to attach the listener and once to make it
        // visible.
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                // Back is handed to the hosting activity, so it behaves like the system back
                // action.
                getBaseActivity().onBackPressed();
                break;

            // account type 1: corporate
            case R.id.fragment_select_account_type_ll_corporate:
                // The constant goes into the new fragment's arguments, and
                // AccountVerificationFragment treats any value other than the corporate constant
                // as personal.
                getBaseActivity().pushFragments(AccountVerificationFragment.getFragment(Constants.AccountType.CORPORATE_TYPE),
                        null, true, false);
                break;

            // account type 2: personal
            case R.id.fragment_select_account_type_ll_personal:
                getBaseActivity().pushFragments(AccountVerificationFragment.getFragment(Constants.AccountType.PRIVATE_TYPE),
                        null, true, false);
                break;
        }
    }
}

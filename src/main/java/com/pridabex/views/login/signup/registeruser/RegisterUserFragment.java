/*
 * Hosts a three-page sign-up wizard in a ViewPager, with pages for account, social links and
 * interests, and a matching step indicator above it. The page fragments get this fragment as their
 * OnStepCompleteListener and report back through onStepComplete. That call stores the returned
 * model, recolours the indicator through the makeStepNActive methods and moves to the next page.
 * After the third step it pushes the suggestions screen. Arguments are read and views bound in
 * onViewCreated, which must run before onActivityCreated builds the adapter, because the adapter
 * reads mUserModel and isSocial. Back presses and indicator taps only ever move to an earlier
 * step.
 */
package com.pridabex.views.login.signup.registeruser;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.CustomAlertInterface;
import com.pridabex.views.login.signup.createaccount.CreateAccountFragment;
import com.pridabex.views.login.signup.createaccount.socialchannels.AddSocialLinksFragment;
import com.pridabex.views.login.signup.createaccount.socialchannels.addinterests.AddInterestsFragment;
import com.pridabex.views.login.suggestions.SuggestionsFragment;

import io.swagger.client.model.SignupUser;

import java.util.ArrayList;

public class RegisterUserFragment extends BaseFragment implements OnStepCompleteListener, View.OnClickListener {

    private static final String USER_DETAIL = "USER_DETAIL";
    private static final String IS_SOCIAL = "IS_SOCIAL";

    private ViewPager mViewPager;
    private View vStep1, vStep2;
    private TextView tvStep2, tvStep3, tvStep1;
    private ImageView ivStep1, ivStep2, ivStep3;

    private SignupUser mUserModel;

    private boolean isSocial;

    /**
     * Packs the user model and the social flag into the arguments; onViewCreated reads them back
     * under the same keys.
     */
    public static Fragment getFragment(SignupUser user, boolean isSocial) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DETAIL, user);
        bundle.putBoolean(IS_SOCIAL, isSocial);
        Fragment fragment = new RegisterUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_user, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The model is read from the arguments here, and onStepComplete later replaces it with the
        // one each step returns.
        mUserModel = (SignupUser) getArguments().getSerializable(USER_DETAIL);
        isSocial = getArguments().getBoolean(IS_SOCIAL);
        mViewPager = v.findViewById(R.id.fragment_register_user_vp);
        vStep1 = v.findViewById(R.id.layout_sign_up_steps_v_step_1);
        vStep2 = v.findViewById(R.id.layout_sign_up_steps_v_step_2);
        tvStep2 = v.findViewById(R.id.layout_sign_up_steps_tv_step_2);
        tvStep3 = v.findViewById(R.id.layout_sign_up_steps_tv_step_3);
        tvStep1 = v.findViewById(R.id.layout_sign_up_steps_tv_step_1);
        ivStep1 = v.findViewById(R.id.layout_sign_up_steps_iv_step_1);
        ivStep2 = v.findViewById(R.id.layout_sign_up_steps_iv_step_2);
        ivStep3 = v.findViewById(R.id.layout_sign_up_steps_iv_step_3);
    }

    public void setTextToTitles() {
        tvStep2.setText(getLangString(R.string.key_step_2));
        tvStep3.setText(getLangString(R.string.key_step_3));
        tvStep1.setText(getLangString(R.string.key_step_1));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTextToTitles();

        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created and
        // kept.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // The indicator is set to step 1 before the listener is added, so this first selection
        // gets no delayed refresh.
        makeStep1Active();
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The delayed refresh is posted only while the activity's current fragment is
                // attached.
                if (!getBaseActivity().getCurrentFragment().isDetached()) {
                    // The 100 ms delay lets the page change settle before the runnable runs.
                    new Handler().postDelayed(new UiHandler(position), 100);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Runs after a page change and acts on position 1 only, calling refreshThisFragment on the
     * social links page; other positions do nothing.
     */
    private class UiHandler implements Runnable {

        int pos;

        UiHandler(int pos) {
            this.pos = pos;
        }

        @Override
        public void run() {
            switch (pos) {
                case 1:
                    ((AddSocialLinksFragment) ((FragmentStatePagerAdapter) mViewPager.getAdapter()).getItem(pos)).refreshThisFragment();
                    break;
            }
        }
    }

    /**
     * Only step 1 is highlighted. Step 1 and step 2 lose their click listeners, so the indicator
     * cannot be used to jump anywhere.
     */
    void makeStep1Active() {
        vStep1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        vStep2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        tvStep1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        tvStep3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        ivStep1.setImageResource(R.drawable.ic_radio_button_active);
        ivStep2.setImageResource(R.drawable.ic_radio_button_inactive);
        ivStep3.setImageResource(R.drawable.ic_radio_button_inactive);
        tvStep1.setOnClickListener(null);
        ivStep1.setOnClickListener(null);
        tvStep2.setOnClickListener(null);
        ivStep2.setOnClickListener(null);
    }

    /**
     * Steps 1 and 2 are highlighted. Step 1 becomes clickable to go back, and step 2, the current
     * step, is not clickable.
     */
    void makeStep2Active() {
        vStep1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        vStep2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        tvStep1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepInactive));
        ivStep1.setImageResource(R.drawable.ic_radio_button_active);
        ivStep2.setImageResource(R.drawable.ic_radio_button_active);
        ivStep3.setImageResource(R.drawable.ic_radio_button_inactive);
        tvStep1.setOnClickListener(this);
        ivStep1.setOnClickListener(this);
        tvStep2.setOnClickListener(null);
        ivStep2.setOnClickListener(null);
    }

    /**
     * All three steps are highlighted and step 2 becomes clickable. Step 1 keeps whatever listener
     * it had, which is set when this is reached from step 2.
     */
    void makeStep3Active() {
        vStep1.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        vStep2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        tvStep3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorStepActive));
        ivStep1.setImageResource(R.drawable.ic_radio_button_active);
        ivStep2.setImageResource(R.drawable.ic_radio_button_active);
        ivStep3.setImageResource(R.drawable.ic_radio_button_active);
        tvStep2.setOnClickListener(this);
        ivStep2.setOnClickListener(this);
    }

    @Override
    public void onStepComplete(int completedStep, SignupUser userModel) {
        // The returned model replaces the held one before branching, so the last completed step's
        // data is kept even on the default branch.
        mUserModel = userModel;
        switch (completedStep) {
            case 1: //Create account step completed
                //Move to next step.
                makeStep2Active();
                mViewPager.setCurrentItem(1);
                break;

            case 2: //Add social links step completed
                makeStep3Active();
                mViewPager.setCurrentItem(2);
                break;
            case 3: //Add interests step completed
                // The third step leaves the wizard by pushing the suggestions screen, not by
                // changing pages.
                getBaseActivity().pushFragments(SuggestionsFragment.getFragment(), RegisterUserFragment.class.getSimpleName(), false, false);
                break;

            default:
                // Any step number outside 1 to 3 only shows a message and changes neither the page
                // nor the indicator.
                showMessage(getLangString(R.string.key_under_construction));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps lead only backwards, since step 3 never gets a listener and each step's own
        // indicator has none while it is current.
        switch (view.getId()) {
            case R.id.layout_sign_up_steps_iv_step_1:
            case R.id.layout_sign_up_steps_tv_step_1:
                makeStep1Active();
                mViewPager.setCurrentItem(0);
                break;
            case R.id.layout_sign_up_steps_iv_step_2:
            case R.id.layout_sign_up_steps_tv_step_2:
                makeStep2Active();
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // On page 2 or 1, back moves one page earlier. On page 0, or any other value, the default
        // branch asks whether to quit.
        switch (mViewPager.getCurrentItem()) {
            default:
                onSignUpQuit();
                break;
            case 1:
                makeStep1Active();
                mViewPager.setCurrentItem(0);
                break;
            case 2:
                makeStep2Active();
                mViewPager.setCurrentItem(1);
                break;
        }
        // Always returns true, so the back press is reported as handled on every page.
        return true;
    }

    private void onSignUpQuit() {
        // Yes finishes the hosting activity, and No closes the alert with nothing else done.
        getBaseActivity().showAlert("", getLangString(R.string.key_message_activity_sign_up_quit), getLangString(R.string.key_message_alert_yes), getLangString(R.string.key_message_alert_no), new CustomAlertInterface() {
            @TargetApi(16)
            @Override
            public void btnAllowClick() {
                getBaseActivity().finish();
            }

            @Override
            public void btnDenyClick() {

            }
        });
    }

    /**
     * Builds all three page fragments once, in its constructor, from the current mUserModel and
     * isSocial. getItem returns these same instances for positions 0 to 2.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The count matches the three fragments added in the constructor; a larger count would
         * make getItem fail on the list.
         */
        private static final int NUM_PAGES = 3;
        ArrayList<BaseFragment> homeFragments = new ArrayList<>();


        private PagerAdapter(FragmentManager fm) {
            super(fm);
            homeFragments.add(CreateAccountFragment.getFragment(mUserModel, isSocial, RegisterUserFragment.this));
            homeFragments.add(AddSocialLinksFragment.getFragment(mUserModel, isSocial, RegisterUserFragment.this));
            homeFragments.add(AddInterestsFragment.getFragment(mUserModel, isSocial, RegisterUserFragment.this));
        }

        @Override
        public Fragment getItem(int position) {
            return homeFragments.get(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((FragmentStatePagerAdapter) mViewPager.getAdapter()).getItem(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

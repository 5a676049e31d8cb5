/*
 * Sign-up step that collects optional links to six social profiles and passes the signup user on
 * to the next step. getFragment stores the SignupUser and a social flag in the arguments;
 * onViewCreated binds the six text fields and the continue and skip buttons to onClick. On
 * continue, each non-empty field must be a valid URL; otherwise the first bad field gets an error
 * and focus, and nothing is submitted. On skip, all six links are set to empty strings. In both
 * cases the user from the arguments receives the Social object and the listener is told that step
 * 2 is complete.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.EmailPasswordErrorBaseFragment;
import com.pridabex.views.login.signup.registeruser.OnStepCompleteListener;
import com.pridabex.widgets.AppEditText;

import io.swagger.client.model.SignupUser;
import io.swagger.client.model.Social;

import java.net.MalformedURLException;
import java.net.URL;

public class AddSocialLinksFragment extends EmailPasswordErrorBaseFragment implements View.OnClickListener {

    private static final String USER_DETAIL = "USER_DETAIL";
    private static final String IS_SOCIAL = "IS_SOCIAL";
    private OnStepCompleteListener mListener;

    //edit text
    private EditText etFacebookUrl, etTwitterUrl, etPinInterestUrl, etInstagramUrl, etKakaoUrl, etNaverUrl;

    public AddSocialLinksFragment() {
    }

    /**
     * Create the fragment for the given signup user
     *
     * @param userIdentity User being signed up
     * @return fragment instance
     */
    public static BaseFragment getFragment(SignupUser userIdentity, boolean isSocial, OnStepCompleteListener listener) {
        // The listener is set on the instance rather than in the bundle. A fragment the system
        // recreates takes it from the sign-up pager in onViewCreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DETAIL, userIdentity);
        bundle.putBoolean(IS_SOCIAL, isSocial);
        AddSocialLinksFragment fragment = new AddSocialLinksFragment();
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnStepCompleteListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_social_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page the system recreates has lost its listener: the sign-up pager holding it is that
        // listener.
        if (mListener == null) mListener = (OnStepCompleteListener) getParentFragment();

        //register listener
        etFacebookUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_facebook_url);
        etTwitterUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_twitter_url);
        etPinInterestUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_pinterest_url);
        etInstagramUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_instagram_url);
        etKakaoUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_kakao_url);
        etNaverUrl = (AppEditText) view.findViewById(R.id.fragment_add_social_channels_et_naver_url);
        view.findViewById(R.id.fragment_add_social_channels_tv_continue).setOnClickListener(this);
        view.findViewById(R.id.fragment_add_social_channels_tv_skip_this).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The user is read again from the arguments on each click. When it is null, neither button
        // advances the step, though continue still validates the fields and hides the keyboard.
        SignupUser userModel = (SignupUser) getArguments().getSerializable(USER_DETAIL);
        if (v.getId() == R.id.fragment_add_social_channels_tv_continue) {
            // The Social object is filled before validation, so it is built even when the input is
            // then rejected and thrown away.
            Social social = new Social();
            social.setFacebookUrl(etFacebookUrl.getText().toString().trim());
            social.setTwitterUrl(etTwitterUrl.getText().toString().trim());
            social.setPinterestUrl(etPinInterestUrl.getText().toString().trim());
            social.setInstagramUrl(etInstagramUrl.getText().toString().trim());
            social.setKakaoUrl(etKakaoUrl.getText().toString().trim());
            social.setNaverUrl(etNaverUrl.getText().toString().trim());
            // The checks run in order from Facebook to Naver. Once one fails, the false result
            // skips all later checks, so only the first invalid field shows an error and takes
            // focus. Example: a valid Facebook link and "abc" in the Twitter field leave Pinterest
            // through Naver unchecked.
            if (!checkHttpText(checkHttpText(checkHttpText(checkHttpText(checkHttpText(checkHttpText(true, etFacebookUrl), etTwitterUrl), etPinInterestUrl), etInstagramUrl), etKakaoUrl), etNaverUrl)) {
            } else if (userModel != null) {
                userModel.setSocialUrls(social);
                // Step index 2 marks this page as done; the interests page reports 3.
                mListener.onStepComplete(2, userModel);
            }
            hideKeyboard();
        } else if (v.getId() == R.id.fragment_add_social_channels_tv_skip_this && userModel != null) {
            Social social = new Social();
            // Skipping stores empty strings rather than leaving the links unset, the same value
            // continue sends for a blank field.
            social.setFacebookUrl("");
            social.setTwitterUrl("");
            social.setPinterestUrl("");
            social.setInstagramUrl("");
            social.setKakaoUrl("");
            social.setNaverUrl("");
            userModel.setSocialUrls(social);
            mListener.onStepComplete(2, userModel);
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        // Uses the root view's window token; if the view is gone or the service is missing, the
        // keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Takes the result of the previous check so calls can be nested. An empty or whitespace-only
     * field counts as valid, because the links are optional.
     */
    private boolean checkHttpText(boolean isValid, EditText editText) {
        //check http regex
        if (!isValid) {
            return false;
        }
        if (!editText.getText().toString().trim().isEmpty() && !isValid(editText.getText().toString().trim())) {
            editText.setError(getLangString(R.string.key_error_not_valid_url));
            requestFocus(editText);
            isValid = false;
        }
        return isValid;
    }

    private boolean isValid(String url) {
        if (url == null) {
            return false;
        }
        try {
            new URL(url);
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException e) {
            AppLogger.e(e, false);
            return false;
        }
    }

    /**
     * Refreshes through the child fragment manager of the activity's current fragment, and does
     * nothing while getBaseActivity() returns null.
     */
    public void refreshThisFragment() {
        if (getBaseActivity() != null) {
            FragmentManager fragmentManager = getBaseActivity().getCurrentFragment()
                    .getChildFragmentManager();
            refreshFragment(fragmentManager);
        }
    }

}

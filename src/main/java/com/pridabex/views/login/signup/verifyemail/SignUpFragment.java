/*
 * Runs the email sign-up screen, passing the trimmed email and password to SignUpPresenter, which
 * validates them and reports back through the view callbacks. Views are found in onViewCreated,
 * and the presenter, click listeners and link text are set up later in onActivityCreated. On
 * success it pushes the OTP verification screen with the same email and password. The "log in"
 * link goes back, and the terms and privacy links open TermConditionFragment with a
 * language-specific URL. When the presenter has to fetch an access token first,
 * onAccessTokenSuccess repeats the sign-up call. onRetryClick replays the last clicked view.
 */
package com.pridabex.views.login.signup.verifyemail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.home.search.SearchFragment;
import com.pridabex.views.login.signin.FbAndGoogleBaseFragment;
import com.pridabex.views.login.signup.termsnconditions.TermConditionFragment;
import com.pridabex.views.login.signup.verifywithotp.VerifyOtpFragment;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

public class SignUpFragment extends FbAndGoogleBaseFragment implements SignUpContract.View, View.OnClickListener, AuthTokenContract.View {

    /**
     * Created in onActivityCreated, with this fragment acting as both the sign-up view and the
     * token view.
     */
    private SignUpContract.Presenter mPresenter;
    private TextView tvSignUp;
    private ImageView ivPasswordEye;
    private AppSpannableTextView tvLogin, tvTermsVPrivacyPolicy;

    public static Fragment getFragment() {
        return new SignUpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvLogin = (AppSpannableTextView) view.findViewById(R.id.fragment_sign_up_tv_already_an_account);
        tvSignUp = (TextView) view.findViewById(R.id.fragment_sign_up_tv_sign_up);
        // etEmailAddress and etPassword are not declared in this class, so these assign fields
        // inherited from the base fragment.
        etEmailAddress = (AppEditText) view.findViewById(R.id.fragment_sign_up_et_email);
        etPassword = (AppEditText) view.findViewById(R.id.layout_password_view_et_password);
        ivPasswordEye = (ImageView) view.findViewById(R.id.layout_password_view_iv_password_eye);
        tvTermsVPrivacyPolicy = (AppSpannableTextView) view.findViewById(R.id.fragment_sign_up_tv_terms_n_privacy_policy);

        // Only the search icon is wired here; the sign-up button and the password eye get their
        // listeners in onActivityCreated.
        view.findViewById(R.id.fragment_sign_in_iv_search).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is passed twice, once as SignUpContract.View and once as
        // AuthTokenContract.View, so token results come back to onAccessTokenSuccess.
        mPresenter = new SignUpPresenter(getBaseActivity(), this, this);

        initializeFacebookAndGoogle(true);

        tvSignUp.setOnClickListener(this);
        ivPasswordEye.setOnClickListener(this);

        setFormattedText();
    }

    public void setFormattedText() {
        /*the log in link goes back to the previous screen*/

        ClickableSpan clickableLogin = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                getBaseActivity().onBackPressed();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        String[] signUp = {getLangString(R.string.key_log_in)};
        // Builds the "already have an account" sentence from the localized log-in label together
        // with clickableLogin.
        tvLogin.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_already_have_an_account_log_in), signUp, 0, R.color.colorTheme, clickableLogin, null));
        // Without LinkMovementMethod the text view does not pass taps to its ClickableSpans, and
        // the links would be inert.
        tvLogin.setMovementMethod(LinkMovementMethod.getInstance());

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                // The language segment comes from the DEVICE_LANGUAGE preference and defaults to
                // "en", giving for example ".../api/app/en/terms-of-services/". The title is the
                // terms string, so TermConditionFragment keeps its social row hidden.
                getBaseActivity().pushFragments(TermConditionFragment.getFragment(String.format("https://www.app.example/api/app/%s/terms-of-services/", getPreferenceManager().getString("DEVICE_LANGUAGE", "en")), getLangString(R.string.key_terms_of_services)), null, true, false);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                getBaseActivity().pushFragments(TermConditionFragment.getFragment(String.format("https://www.app.example/api/app/%s/privacy-policies/", getPreferenceManager().getString("DEVICE_LANGUAGE", "en")), getLangString(R.string.key_privacy_policy)), null, true, false);
            }
        };
        // The array holds the two link labels, in the same order as termsSpan and
        // privacyPolicySpan in the call below.
        String[] forgetPassword = {getLangString(R.string.key_terms_of_services), getLangString(R.string.key_privacy_policy)};
        tvTermsVPrivacyPolicy.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                getLangString(R.string.key_by_signing_up_you_agree_to_our_),
                forgetPassword,
                0,
                R.color.colorTermsNServices,
                termsSpan,
                privacyPolicySpan));
        tvTermsVPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSignUpSuccess() {
        // The fields are read again at success time, so the OTP screen receives whatever text they
        // hold when the response arrives.
        getBaseActivity().pushFragments(VerifyOtpFragment.getFragment(etEmailAddress.getTrimmedText(), etPassword.getTrimmedText(), true), null, true, false);
    }

    @Override
    public void onClick(View view) {
        // Recorded so onRetryClick can replay this same click.
        setLastClickedView(view);
        switch (view.getId()) {
            case R.id.fragment_sign_in_iv_search:
                // Errors are cleared before leaving for search so they are not still shown on
                // return.
                etEmailAddress.setError(null);
                etPassword.setError(null);
                getBaseActivity().pushFragments(SearchFragment.getFragment(), null, true, false);
                break;
            case R.id.fragment_sign_up_tv_sign_up:
                // Validation happens in the presenter; failures come back as onEmailError or
                // onPasswordError.
                mPresenter.signUpUser(etEmailAddress.getTrimmedText(), etPassword.getTrimmedText());
                break;
            case R.id.layout_fb_n_google_tv_fb_login:
                onFacebookLogIn();
                break;
            case R.id.layout_fb_n_google_tv_google_login:
                onGoogleLogIn();
                break;
            case R.id.layout_password_view_iv_password_eye:
                onPasswordShowOrHideClick(ivPasswordEye);
                break;
        }
    }

    @Override
    public void onAccessTokenSuccess() {
        // Called once the presenter has fetched and stored a public token, so this second call
        // finds the token and goes on to the API request.
        mPresenter.signUpUser(etEmailAddress.getTrimmedText(), etPassword.getTrimmedText());
    }

    @Override
    public void onRetryClick() {
        // Does nothing when no click has been recorded yet.
        if (getLastClickedView() != null) onClick(getLastClickedView());
    }
}

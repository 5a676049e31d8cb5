/*
 * Collects an email address for a password reset, hands it to GetEmailPresenter and, on success,
 * opens VerifyOtpFragment with that address. The arguments carry a prefilled email and a lock
 * flag; when the flag is "1" the field becomes read-only and the log-in link is hidden. The
 * presenter is built in onActivityCreated, so the send button, the token callback and the retry
 * handler all need it to exist before they run. Each of these three paths sends the same trimmed,
 * lowercased field text.
 */
package com.pridabex.views.login.signin.forgotpassword.getemail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.login.EmailPasswordErrorBaseFragment;
import com.pridabex.views.login.signup.verifywithotp.VerifyOtpFragment;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

public class ForgotPasswordFragment extends EmailPasswordErrorBaseFragment implements View.OnClickListener,
        GetEmailContract.View, AuthTokenContract.View {
    private AppSpannableTextView tvLogIn;
    private GetEmailPresenter getEmailPresenter;

    /**
     * The email is stored under "user_profile" and the lock flag under "1"; onViewCreated reads
     * back these same keys, so both places must change together.
     */
    public static Fragment getFragment(String userEmail, String isEmailLock) {
        Fragment mFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userEmail);
        bundle.putSerializable("1", isEmailLock);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etEmailAddress = (AppEditText) view.findViewById(R.id.fragment_forgot_password_et_email);
        tvLogIn = (AppSpannableTextView) view.findViewById(R.id.fragment_forgot_password_tv_log_in);
        view.findViewById(R.id.fragment_forgot_password_tv_send_reset_instruction).setOnClickListener(this);

        String userEmail = (String) getArguments().getSerializable("user_profile");
        String isEmailLock = (String) getArguments().getSerializable("1");
        // A missing email argument gives an empty field rather than the text "null".
        etEmailAddress.setText(userEmail == null ? "" : userEmail);
        // The literal is the receiver, so a null flag is handled; any value other than "1"
        // (case-insensitive) leaves the field editable and the link visible. Removing the key
        // listener blocks typing but keeps the prefilled text that will be sent.
        if ("1".equalsIgnoreCase(isEmailLock)) {
            tvLogIn.setVisibility(View.GONE);
            etEmailAddress.setKeyListener(null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment is passed as both the email view and the token view, so a token fetched by
        // the presenter is reported back to onAccessTokenSuccess here.
        getEmailPresenter = new GetEmailPresenter(getBaseActivity(), this, this);
        setFormattedText();
    }

    /**
     * Builds the "just remembered" text with the log-in string as its only parameter, colored with
     * the theme color and made clickable so a tap goes back. LinkMovementMethod is needed for the
     * span to receive taps.
     */
    public void setFormattedText() {
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getBaseActivity().onBackPressed();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline so the clickable part shows only as colored
                // text.
                ds.setUnderlineText(false);
            }
        };

        String[] params1 = {getLangString(R.string.key_log_in)};
        tvLogIn.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                getLangString(R.string.key_just_remembered_log_in), params1, 0, R.color.colorTheme, c1, null));
        tvLogIn.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // The text is lowercased before validation and sending.
        getEmailPresenter.sendEmailAddress(etEmailAddress.getTrimmedText().toLowerCase());
    }

    @Override
    public void onSuccess() {
        // The next screen gets the trimmed text as typed, without the lowercasing applied when
        // sending.
        getBaseActivity().pushFragments(VerifyOtpFragment.getFragment(etEmailAddress.getTrimmedText(), "", false),
                null, true, false);
    }

    @Override
    public void onAccessTokenSuccess() {
        // Reached after the presenter had to fetch a public token because none was stored; the
        // send is repeated with the current field text.
        getEmailPresenter.sendEmailAddress(etEmailAddress.getTrimmedText().toLowerCase());
    }

    @Override
    public void onRetryClick() {
        getEmailPresenter.sendEmailAddress(etEmailAddress.getTrimmedText().toLowerCase());
    }
}

/*
 * Shows a four-box entry screen for an emailed code, used both after signup and in the
 * forgot-password flow. getFragment packs the email, the password and the flow flag into the
 * arguments, and onViewCreated reads them and finds the views. onActivityCreated then creates the
 * VerifyOtpPresenter and wires the listeners. Text watchers move focus from box to box and toggle
 * the verify button, and a tappable phrase asks ResendOtpPresenter for a new code. The button
 * sends the joined digits to the presenter, whose success callback opens registration or password
 * reset depending on the flag.
 */
package com.pridabex.views.login.signup.verifywithotp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.signin.forgotpassword.getemail.ForgotPasswordFragment;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.ResetPasswordFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SignupUser;

/**
 * This class display verify account code screen
 */
public class VerifyOtpFragment extends GreenThemeBaseFragment implements View.OnClickListener,
        VerifyOtpContract.View, ResendOtpContract.View {

    /**
     * Argument keys shared by getFragment, which writes the bundle, and onViewCreated, which reads
     * it; renaming one side alone loses the value.
     */
    private static final String EMAIL = "EMAIL";
    private static final String PSWD = "PASSWORD";
    private static final String IS_FROM_SIGN_UP_SCREEN = "IS_FROM_SIGN_UP_SCREEN";
    private AppSpannableTextView tvSentOtp;
    private AppEditText etCode1;
    private AppEditText etCode2;
    private AppEditText etCode3;
    private AppEditText etCode4;
    private TextView tvVerifyOtp;
    private TextView tvScreenTitle;
    private String emailAddress;
    private String password;
    private VerifyOtpContract.Presenter mPresenter;
    /**
     * True when the screen follows signup; it chooses the texts, the resend endpoint and the next
     * screen.
     */
    private boolean isFromSignUpScreen;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_account, container, false);
    }

    /**
     * Creates and returns {@link VerifyOtpFragment} instance for showing.
     */
    public static Fragment getFragment(String email, String password, boolean isFromSignUpScreen) {
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL, email);
        bundle.putString(PSWD, password);
        bundle.putBoolean(IS_FROM_SIGN_UP_SCREEN, isFromSignUpScreen);
        Fragment fragment = new VerifyOtpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the fragment to have been built by getFragment, which sets the arguments read
        // here.
        emailAddress = getArguments().getString(EMAIL);
        password = getArguments().getString(PSWD);
        isFromSignUpScreen = getArguments().getBoolean(IS_FROM_SIGN_UP_SCREEN);
        tvVerifyOtp = view.findViewById(R.id.fragment_verify_account_tv_verify);
        tvScreenTitle = view.findViewById(R.id.fragment_verify_account_tv_title);
        tvSentOtp = view.findViewById(R.id.fragment_reset_password_tv_sent_otp);
        etCode1 = view.findViewById(R.id.fragment_verify_account_et_code1);
        etCode2 = view.findViewById(R.id.fragment_verify_account_et_code2);
        etCode3 = view.findViewById(R.id.fragment_verify_account_et_code3);
        etCode4 = view.findViewById(R.id.fragment_verify_account_et_code4);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the view fields that setUpViews touches are already set.
        mPresenter = new VerifyOtpPresenter(getBaseActivity(), this);

        setUpViews();
        requestFocus(etCode1);
    }

    protected void setUpViews() {
        etCode1.setOnTouchListener(onTouchListener);
        etCode2.setOnTouchListener(onTouchListener);
        etCode3.setOnTouchListener(onTouchListener);
        etCode4.setOnTouchListener(onTouchListener);
        tvVerifyOtp.setClickable(false);
        tvVerifyOtp.setOnClickListener(this);
        String textForReceiveOtp;
        if (isFromSignUpScreen) {
            // The signup text puts the email into the localized template and adds the "didn't
            // receive" phrase on a new line. The reset text uses a fixed sentence instead, and the
            // title and button label also differ by flow.
            String verifyText = String.format(getLangString(R.string.key_sent_a_code_to_your_email_address), emailAddress) + "\n" + getLangString(R.string.key_didn_t_receive_a_verification_code);
            textForReceiveOtp = verifyText;
            tvScreenTitle.setText(getLangString(R.string.key_verify_account));
            tvVerifyOtp.setText(getLangString(R.string.key_verify));
        } else {
            String verifyText = getLangString(R.string.key_message_code_sent_success) + "\n" + getLangString(R.string.key_didn_t_receive_a_verification_code);
            textForReceiveOtp = verifyText;
            tvScreenTitle.setText(getLangString(R.string.key_reset_password_instructions_sent));
            tvVerifyOtp.setText(getLangString(R.string.key_continue_));
        }
        // Tapping the phrase builds a fresh ResendOtpPresenter with this fragment as its view and
        // resends to the same address through the flow's endpoint. updateDrawState drops the
        // default link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                new ResendOtpPresenter(getBaseActivity(), VerifyOtpFragment.this).resendOtp(emailAddress, isFromSignUpScreen);
            }
        };
        AppStringUtil appStringUtil = new AppStringUtil();
        // The phrase, a hint color and the span go to AppStringUtil to style the matching part of
        // the text. LinkMovementMethod is what lets a TextView deliver taps to a ClickableSpan.
        CharSequence formattedText = appStringUtil.getFormattedText(getBaseActivity(), textForReceiveOtp,
                new String[]{getLangString(R.string.key_didn_t_receive_a_verification_code)},
                0,
                R.color.colorHintText,
                clickableSpan,
                null);
        tvSentOtp.setText(formattedText);
        tvSentOtp.setMovementMethod(LinkMovementMethod.getInstance());
        // Each watcher gets the box to focus next, plus all four boxes for the completeness check.
        // The last box gets null, so finishing it runs the check instead of moving focus.
        etCode1.addTextChangedListener(new CodeTextWatcher(etCode2, etCode1, etCode2, etCode3, etCode4));
        etCode2.addTextChangedListener(new CodeTextWatcher(etCode3, etCode1, etCode2, etCode3, etCode4));
        etCode3.addTextChangedListener(new CodeTextWatcher(etCode4, etCode1, etCode2, etCode3, etCode4));
        etCode4.addTextChangedListener(new CodeTextWatcher(null, etCode1, etCode2, etCode3, etCode4));
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On a press, the touched box is emptied and focused, so a digit is retyped rather
            // than edited in place. Returning true consumes the event, so the EditText's own touch
            // handling does not run for it. Clearing the text fires that box's watcher, which
            // greys the button.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v instanceof EditText) {
                    ((EditText) v).setText("");
                    v.requestFocus();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Handles one code box. onTextChanged reacts when one character arrives, either into an empty
     * box (before 0, count 1) or replacing one (before 1, count 1). For example, typing 7 into box
     * 2 moves focus to box 3, while a deletion (count 0) moves nothing. afterTextChanged then
     * re-checks all four boxes on every edit.
     */
    private final class CodeTextWatcher implements TextWatcher {

        private EditText etNext;
        private EditText etCode1;
        private EditText etCode2;
        private EditText etCode3;
        private EditText etCode4;

        CodeTextWatcher(EditText etNext, EditText etCode1, EditText etCode2, EditText etCode3, EditText
                etCode4) {
            super();
            this.etNext = etNext;
            this.etCode1 = etCode1;
            this.etCode2 = etCode2;
            this.etCode3 = etCode3;
            this.etCode4 = etCode4;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Empty
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if ((before == 0 && count == 1) || (before == 1 && count == 1)) {
                if (etNext != null) {
                    etNext.requestFocus();
                } else {
                    // Make Verify Button Appear as Ready to Be Verified
                    if (etCode1.getText().length() > 0 && etCode2.getText().length() > 0 && etCode3.getText().length() > 0 && etCode4.getText().length() > 0) {
                        tvVerifyOtp.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_green_background));
                        getBaseActivity().hideKeyBoard();
                        tvVerifyOtp.setClickable(true);
                    } else {
                        tvVerifyOtp.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_grey_btn_background));
                        tvVerifyOtp.setClickable(false);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Make Verify Button Appear as Ready to Be Verified
            if (etCode1.getText().length() > 0 && etCode2.getText().length() > 0 && etCode3.getText().length() > 0 && etCode4.getText().length() > 0) {
                tvVerifyOtp.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_green_background));
                getBaseActivity().hideKeyBoard();
                tvVerifyOtp.setClickable(true);
            } else {
                tvVerifyOtp.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_grey_btn_background));
                tvVerifyOtp.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Joins the trimmed box texts in order, so boxes holding 4, 0, 9 and 1 give "4091". The
        // presenter checks the length before calling the server.
        mPresenter.verifyOtp(emailAddress, etCode1.getTrimmedText() + etCode2.getTrimmedText()
                + etCode3.getTrimmedText() + etCode4.getTrimmedText());
    }

    @Override
    public void onOtpVerificationSuccess(String token) {
        if (isFromSignUpScreen) {
            SignupUser signupRequest = new SignupUser();
            signupRequest.setEmail(emailAddress);
            signupRequest.setPassword(password);
            getBaseActivity().pushFragments(RegisterUserFragment.getFragment(signupRequest, false), SignInFragment.class.getSimpleName(), false, false);
        } else
            getBaseActivity().pushFragments(ResetPasswordFragment.getFragment(emailAddress, token), ForgotPasswordFragment.class.getSimpleName(), true, true);
    }

    @Override
    public void onRetryClick() {
        // Retry resubmits the code currently in the four boxes, the same as the button does.
        mPresenter.verifyOtp(emailAddress, etCode1.getTrimmedText() + etCode2.getTrimmedText() + etCode3.getTrimmedText() + etCode4.getTrimmedText());
    }
}

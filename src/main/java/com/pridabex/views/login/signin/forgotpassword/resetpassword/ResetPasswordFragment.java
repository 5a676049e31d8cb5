/*
 * Lets the user set a new password for an email and OTP passed in as arguments. Each tap on the
 * set-password button, and each retry, builds a fresh ResetPasswordPresenter with the trimmed text
 * of both fields. The presenter validates the input and calls back onResetPasswordSuccess with the
 * server's integer result. A result of 2 continues to RegisterUserFragment with a user set up to
 * create a profile; any other result shows a success dialog, and dismissing it opens sign-in.
 * While resumed, the status bar is green, and it is reset to the primary dark color when the view
 * is destroyed.
 */
package com.pridabex.views.login.signin.forgotpassword.resetpassword;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.SuccessDialog;
import com.pridabex.views.login.PasswordErrorBaseFragment;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.widgets.AppEditText;

import io.swagger.client.model.SignupUser;

public class ResetPasswordFragment extends PasswordErrorBaseFragment implements View.OnClickListener,
        ResetPasswordContract.View, DialogDismissListener {

    private static final String EMAIL = "EMAIL";
    private static final String OTP = "OTP";
    private String emailAddress;
    private String otpCode;
    private ImageView ivNewPasswordEye;
    private ImageView ivConfirmPasswordEye;

    /**
     * The email and OTP travel as plain string arguments under the EMAIL and OTP keys that
     * onViewCreated reads.
     */
    public static Fragment getFragment(String emailAddress, String otp) {
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL, emailAddress);
        bundle.putString(OTP, otp);
        Fragment fragment = new ResetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailAddress = getArguments().getString(EMAIL);
        otpCode = getArguments().getString(OTP);

        // Both password fields come from the same included layout, so each lookup first finds its
        // own container and then the shared inner ids. A single findViewById on an inner id would
        // return only the first match.
        etNewPassword = (AppEditText) view.findViewById(R.id.fragment_reset_password_et_new_password).
                findViewById(R.id.layout_password_view_et_password);
        ivNewPasswordEye = (ImageView) view.findViewById(R.id.fragment_reset_password_et_new_password).
                findViewById(R.id.layout_password_view_iv_password_eye);

        etConfirmPassword = (AppEditText) view.findViewById(R.id.fragment_reset_password_et_confirm_password).
                findViewById(R.id.layout_password_view_et_password);
        ivConfirmPasswordEye = (ImageView) view.findViewById(R.id.fragment_reset_password_et_confirm_password).
                findViewById(R.id.layout_password_view_iv_password_eye);

        view.findViewById(R.id.fragment_reset_password_tv_set_password).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etNewPassword.setHint(getLangString(R.string.key_new_password));
        etConfirmPassword.setHint(getLangString(R.string.key_confirm_password));
        // Each eye icon toggles visibility only for the field in its own container, through the
        // base class's onPasswordShowOrHideClick.
        ivNewPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPasswordShowOrHideClick(etNewPassword, ivNewPasswordEye);
            }
        });
        ivConfirmPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPasswordShowOrHideClick(etConfirmPassword, ivConfirmPasswordEye);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new presenter is created on every tap, so no presenter state carries over between
        // attempts.
        new ResetPasswordPresenter(getActivity(), this).
                resetPassword(etNewPassword.getText().toString().trim(),
                        etConfirmPassword.getText().toString().trim(),
                        emailAddress,
                        otpCode);
    }

    @Override
    public void onResetPasswordSuccess(int result) {
        // Only 2 takes the registration path, with a user built from the lowercased email, the new
        // password and createProfile set to true. Any other value, such as 0 or 1, shows the
        // success dialog instead.
        if (result == 2) {
            SignupUser user = new SignupUser();
            user.setEmail(emailAddress.toLowerCase());
            user.setPassword(etNewPassword.getTrimmedText());
            user.setCreateProfile(true);
            getBaseActivity().pushFragments(RegisterUserFragment.getFragment(user, false),
                    SignInFragment.class.getSimpleName(), false, true);
        } else {
            new SuccessDialog(getBaseActivity(), this, getLangString(R.string.key_success_reset_message)).show();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Clears the shared animation-disable flag each time this fragment's animation is created,
        // then returns the default animation.
        Constants.setDisableFragmentAnimation(false);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDialogDismiss() {
        // Runs when the SuccessDialog shown in onResetPasswordSuccess is dismissed, because this
        // fragment registered itself as its listener.
        getBaseActivity().pushFragments(SignInFragment.getFragment(),
                null, false, true);
    }

    @Override
    public void onDestroyView() {
        // Undoes the green status bar set in onResume before the view is torn down.
        updateStatusBar(R.color.colorPrimaryDark);
        super.onDestroyView();
    }

    @Override
    public void onRetryClick() {
        // A retry repeats the same request with the current contents of both fields.
        new ResetPasswordPresenter(getActivity(), this).
                resetPassword(etNewPassword.getText().toString().trim(),
                        etConfirmPassword.getText().toString().trim(),
                        emailAddress,
                        otpCode);
    }

    /**
     * Clears the translucent status flag and lets the window draw bar backgrounds. The color is
     * applied only on Lollipop (API 21) and later, so older devices get only the flag changes.
     */
    protected void updateStatusBar(int color) {
        Window window = getBaseActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(getBaseActivity(), color));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar(R.color.colorGreenStatusBar);
    }
}

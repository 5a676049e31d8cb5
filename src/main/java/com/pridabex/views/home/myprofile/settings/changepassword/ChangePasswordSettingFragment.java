/*
 * Hosts the change-password form: three password fields, each with an eye icon that toggles
 * masking, plus a save button, a back button and a forgot-password link. Save hides the keyboard
 * and hands the field texts to a fresh ChangePasswordPresenter, which calls back into this
 * fragment's view methods. Each validation callback shows a localized snack bar, and success pops
 * the fragment. The user profile passed in through getFragment is read back in onViewCreated and
 * used only for its email in the forgot-password link.
 */
package com.pridabex.views.home.myprofile.settings.changepassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.signin.forgotpassword.getemail.ForgotPasswordFragment;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserProfile;

public class ChangePasswordSettingFragment extends BaseFragment implements View.OnClickListener, ChangePasswordContract.View {
    private AppEditText etNewPassword;
    private AppEditText etOldPassword;
    private AppEditText etConfirmPassword;
    private ImageView ivPasswordEye;
    private ImageView ivConfirmPasswordEye;
    private ImageView ivOldPasswordEye;
    private UserProfile userProfile;
    /**
     * One flag shared by all three eye icons; each tap flips it and applies the resulting state to
     * the tapped field only.
     */
    private boolean isPasswordHide = true;

    /**
     * The profile is stored in the arguments under "user_profile"; onViewCreated reads it back
     * with the same key.
     */
    public static Fragment getFragment(UserProfile userProfile) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        Fragment fragment = new ChangePasswordSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_change_password));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back).setOnClickListener(this);
        view.findViewById(R.id.fragment_change_password_tv_forgot).setOnClickListener(this);

        etOldPassword = (AppEditText) view.findViewById(R.id.fragment_change_password_old_password);
        etNewPassword = (AppEditText) view.findViewById(R.id.fragment_change_password_new_password);
        etConfirmPassword = (AppEditText) view.findViewById(R.id.fragment_change_password_confirm_password);

        ivPasswordEye = (ImageView) view.findViewById(R.id.fragment_change_password_iv_password_eye);
        ivConfirmPasswordEye = (ImageView) view.findViewById(R.id.fragment_change_confirm_password_iv_password_eye);
        ivOldPasswordEye = (ImageView) view.findViewById(R.id.fragment_change_old_password_iv_password_eye);

        ivPasswordEye.setOnClickListener(this);
        ivOldPasswordEye.setOnClickListener(this);
        ivConfirmPasswordEye.setOnClickListener(this);
        view.findViewById(R.id.fragment_change_password_btn_save).setOnClickListener(this);
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
    }

    private void onResetPasswordClick() {
        // The old password is passed as typed while the new and confirmation values are trimmed,
        // so surrounding spaces never count toward their length or equality checks.
        new ChangePasswordPresenter(this, getBaseActivity()).resetPassword(etOldPassword.getText().toString(), etNewPassword.getText().toString().trim(), etConfirmPassword.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.fragment_change_confirm_password_iv_password_eye:
                onPasswordShow(etConfirmPassword, ivConfirmPasswordEye);
                break;
            case R.id.fragment_change_old_password_iv_password_eye:
                onPasswordShow(etOldPassword, ivOldPasswordEye);
                break;
            case R.id.fragment_change_password_iv_password_eye:
                onPasswordShow(etNewPassword, ivPasswordEye);
                break;
            case R.id.fragment_change_password_btn_save:
                getBaseActivity().hideKeyBoard();
                onResetPasswordClick();
                break;
            case R.id.toolbar_back:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_change_password_tv_forgot:
                // Opens forgot password for the profile's email; userProfile comes from the
                // arguments set in getFragment.
                getBaseActivity().pushFragments(ForgotPasswordFragment.getFragment(userProfile.getEmail(),"1"), null, true, false);
                break;
        }
    }

    @Override
    public void onResetPasswordSuccess() {
        // Success pops this screen; the presenter has already shown the confirmation message
        // before calling this.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onNewPasswordError() {
        showSnackBar(getLangString(R.string.key_error_new_password));
    }

    @Override
    public void onConfirmPassword() {
        showSnackBar(getLangString(R.string.key_tag_confirm));
    }

    @Override
    public void onOldPassword() {
        showSnackBar(getLangString(R.string.key_tag_old));
    }

    @Override
    public void onPasswordNotMatch() {
        showSnackBar(getLangString(R.string.key_message_password_not_match));
    }

    @Override
    public void onPasswordError() {
        // Shown when either the new or the confirmation value is shorter than the minimum-length
        // resource.
        showSnackBar(getLangString(R.string.key_six_character_long));
    }

    /**
     * Toggles masking on one field and swaps its eye icon; the cursor is then moved to the end
     * because replacing the input type can reset the selection.
     */
    private void onPasswordShow(AppEditText editText, ImageView showIcon) {
        if (isPasswordHide) {
            isPasswordHide = false;
            showIcon.setImageResource(R.drawable.ic_show_password);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setFont(3);
        } else {
            isPasswordHide = true;
            showIcon.setImageResource(R.drawable.ic_hide_password);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setFont(3);
        }
        editText.setSelection(editText.getText().length());
    }
}

/*
 * Builds the email and password sign-in screen on top of the Facebook and Google base class.
 * onViewCreated finds the fields and wires the clicks; onActivityCreated first opens any content
 * stored under KEY_VIEW_PROFILE, then creates the presenter, sets up social sign-in and the
 * sign-up link, and refreshes once if the device language is not English. Every tap goes through
 * one onClick that records the view, so onRetryClick can replay it. The presenter reports back
 * through the contract methods, which open home, registration or verification screens using the
 * typed email and password.
 */
package com.pridabex.views.login.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.home.search.SearchFragment;
import com.pridabex.views.login.signin.forgotpassword.getemail.ForgotPasswordFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.views.login.signup.verifyemail.SignUpFragment;
import com.pridabex.views.login.signup.verifywithotp.VerifyOtpFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

/**
 * Sign in screen: lets the user log in with email and password, or with Facebook or Google, and opens any pending
 * shared content (video, board, blog or profile) on start.
 */
public class SignInFragment extends FbAndGoogleBaseFragment implements View.OnClickListener, SignInContract.View {
    // login view
    private AppSpannableTextView tvSignUp; // sign up text view
    private SignInPresenter signInPresenter; // presenter reference
    private ImageView ivPasswordEye; // eye to show password
    boolean isLanguageChanged = false; // flag to check if language is changed or not

    /**
     * get sign in fragment
     *
     * @return fragment
     */
    public static Fragment getFragment() {
        return new SignInFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUp = view.findViewById(R.id.fragment_sign_in_tv_sign_up);
        // etEmailAddress and etPassword are inherited fields and must be set here, before any
        // click, error clearing or presenter callback reads them.
        etEmailAddress = view.findViewById(R.id.fragment_sign_in_et_email);
        etPassword = view.findViewById(R.id.layout_password_view_et_password);
        ivPasswordEye = view.findViewById(R.id.layout_password_view_iv_password_eye);
        ivPasswordEye.setOnClickListener(this);
        view.findViewById(R.id.fragment_sign_in_iv_search).setOnClickListener(this);
        view.findViewById(R.id.fragment_sign_in_tv_forgot_password).setOnClickListener(this);
        view.findViewById(R.id.fragment_sign_in_tv_sign_in).setOnClickListener(this);
    }

    /**
     * {@inheritDoc}
     * Opens the content saved for viewing, if any, then sets up the presenter and the sign in views
     *
     * @param savedInstanceState bundle containing the saved information
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each branch reads the stored path again. Examples: "videos/123/" opens video "123";
        // "boards/b1/videos/v2" opens video "v2"; "boards/b1/p2" opens board "b1" with "p2";
        // "blog/x/y" opens post "y"; any other value is used as a profile id.
        if (!getPreferenceManager().getString("KEY_VIEW_PROFILE", "").isEmpty()) {
            if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("video")) {
                Intent intent = new Intent(getBaseActivity(), VideoDetailActivity.class);
                intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("videos/", "").replace("/", ""));
                getBaseActivity().startActivityForResult(intent, 1);
            } else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("boards/") && getPreferenceManager().getString("KEY_VIEW_PROFILE", "").contains("/videos/")) {
                Intent intent = new Intent(getBaseActivity(), VideoDetailActivity.class);
                intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("boards/", "").replace("videos/", "").split("/")[1]);
                getBaseActivity().startActivityForResult(intent, 1);
            } else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("boards")) {
                String string = getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("boards/", "");
                getBaseActivity().pushFragments(BoardDetailsFragment.getFragment(string.split("/")[0], string.split("/")[1]), null, true, false);
            } else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("blog")) {
                String string = getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("blog/", "");
                getBaseActivity().pushFragments(BlogDetailFragment.getFragment(string.split("/")[1]), null, true, false);
            } else {
                getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(getPreferenceManager().getString("KEY_VIEW_PROFILE", "")), null, true, false);
            }
            // Cleared after opening, so the same content is not opened again the next time this
            // screen is created.
            getPreferenceManager().setString("KEY_VIEW_PROFILE", "");
        }

        // initialize presenter
        signInPresenter = new SignInPresenter(getBaseActivity(), this, SignInFragment.this);
        // initialize facebook and google plus
        initializeFacebookAndGoogle(false);
        // set text with formatting
        setFormattedText();

        // A missing DEVICE_LANGUAGE counts as English; for any other language the fragment is
        // refreshed once, after the texts above have been set.
        if (!isLanguageChanged && !"en".equalsIgnoreCase(getPreferenceManager().getString("DEVICE_LANGUAGE", "en"))) {
            // Set before the refresh, so a later onActivityCreated on this same instance skips it.
            isLanguageChanged = true;
            refreshFragment(getBaseActivity().getSupportFragmentManager());
        }
    }

    /**
     * format the signUp text and set the text view
     */
    public void setFormattedText() {
        // Tapping the highlighted sign-up word clears the field errors and opens the sign-up
        // screen; updateDrawState removes the link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                etEmailAddress.setError(null);
                etPassword.setError(null);
                getBaseActivity().pushFragments(SignUpFragment.getFragment(), null, true, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        String[] strings = new String[]{getLangString(R.string.key_sign_up)};
        tvSignUp.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_don_t_have_an_account_sign_up), strings, 0, R.color.colorTheme, clickableSpan, null));
        // Without this movement method the ClickableSpan would receive no taps.
        tvSignUp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Recorded before dispatch so onRetryClick can repeat the same action, including the
        // social taps handled in the base class.
        setLastClickedView(v);
        switch (v.getId()) {
            case R.id.fragment_sign_in_iv_search:
                etEmailAddress.setError(null);
                etPassword.setError(null);
                getBaseActivity().pushFragments(SearchFragment.getFragment(), null, true, false);
                break;
            case R.id.fragment_sign_in_tv_forgot_password:
                // For both forgot password and sign in, the email is trimmed and lowercased while
                // the password is only trimmed.
                getBaseActivity().pushFragments(ForgotPasswordFragment.getFragment(etEmailAddress.getTrimmedText().toLowerCase(), "0"), null, true, false);
                break;
            case R.id.fragment_sign_in_tv_sign_in:
                signInPresenter.login(etEmailAddress.getTrimmedText().toLowerCase(), etPassword.getTrimmedText());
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
            default:
                break;
        }
    }

    /**
     * open the home screen after a successful login
     */
    @Override
    public void onLoginSuccess() {
        // Starts home and finishes the hosting activity so going back does not return to the login
        // screen.
        Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Turns the global disable-animation flag off each time an animation is created for this
        // fragment.
        Constants.setDisableFragmentAnimation(false);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onAccessTokenSuccess() {
        // Repeats the login after the access token step succeeds; unlike onClick, the email is not
        // lowercased here.
        signInPresenter.login(etEmailAddress.getTrimmedText(), etPassword.getTrimmedText());
    }

    @Override
    public void onRetryClick() {
        // Replays the last tap; nothing happens if no view has been tapped yet.
        if (getLastClickedView() != null) {
            onClick(getLastClickedView());
        }
    }

    @Override
    public void goToCreateAccount() {
        // Prefills registration with the typed email, lowercased, and the password, and asks for a
        // profile to be created; the fragment is pushed under this class's name.
        SignupUser signupUser = new SignupUser();
        signupUser.setEmail(etEmailAddress.getTrimmedText().toLowerCase());
        signupUser.setPassword(etPassword.getTrimmedText());
        signupUser.setCreateProfile(true);
        getBaseActivity().pushFragments(RegisterUserFragment.getFragment(signupUser, false), SignInFragment.class.getSimpleName(), false, false);
    }

    @Override
    public void goToCreateAccountWithUser(User user) {
        SignupUser signupUser = new SignupUser();
        signupUser.setEmail(etEmailAddress.getTrimmedText().toLowerCase());
        signupUser.setPassword(etPassword.getTrimmedText());
        signupUser.setCreateProfile(true);
        // Also carries the returned user's id and access token into registration.
        signupUser.setLogginedUserId(user.getId());
        signupUser.setUserAccessToken(user.getAccessToken());
        getBaseActivity().pushFragments(RegisterUserFragment.getFragment(signupUser, false), SignInFragment.class.getSimpleName(), false, false);
    }

    @Override
    public void goToResetPassword() {
        // Verification gets the trimmed email as typed, without lowercasing.
        getBaseActivity().pushFragments(VerifyOtpFragment.getFragment(etEmailAddress.getTrimmedText(), "", false), null, true, false);
    }
}

/*
 * Lets the user edit six social profile links and save them. getFragment stores a UserProfile in
 * the arguments, and onActivityCreated reads it back to fill the fields. onViewCreated gives every
 * field a text watcher and a touch listener, which together switch the right-hand icon between a
 * cross that clears the field and that network's inactive icon. Save builds a Social from all six
 * fields and checks each non-blank one as a web URL. Only if all pass does it write the Social
 * into the profile and hand it to the presenter, whose success callback closes the screen.
 */
package com.pridabex.views.home.myprofile.settings.socialnetwork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Social;
import io.swagger.client.model.UserProfile;

import java.net.MalformedURLException;
import java.net.URL;

public class SocialNetworkSettingFragment extends BaseFragment implements View.OnClickListener, SocialNetworkSettingsContract.View {

    private SocialNetworkSettingsContract.Presenter presenter;
    private EditText mEditFacebook;
    private EditText mEditTwitter;
    private EditText mEditPinterest;
    private EditText mEditInstagram;
    private EditText mEditKakao;
    private EditText mEditNaver;
    /**
     * The profile read from the arguments; saveSocialUrl writes the new links into this same
     * object before sending them.
     */
    private UserProfile userProfile;

    public static Fragment getFragment(UserProfile userProfile) {
        Fragment socialNetworkFragment = new SocialNetworkSettingFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onActivityCreated.
        bundle.putSerializable("user_profile", userProfile);
        socialNetworkFragment.setArguments(bundle);
        return socialNetworkFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_network, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppSpannableTextView mTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        mTitle.setText(getLangString(R.string.key_social_network_tab));
        //Initialize EditText Fields
        mEditFacebook = (AppEditText) view.findViewById(R.id.fragment_social_network_et_facebook);
        mEditTwitter = (AppEditText) view.findViewById(R.id.fragment_social_network_et_twitter);
        mEditPinterest = (AppEditText) view.findViewById(R.id.fragment_social_network_et_pinterest);
        mEditInstagram = (AppEditText) view.findViewById(R.id.fragment_social_network_et_instagram);
        mEditKakao = (AppEditText) view.findViewById(R.id.fragment_social_network_et_kakao);
        mEditNaver = (AppEditText) view.findViewById(R.id.fragment_social_network_et_naver);


        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setVisibility(View.VISIBLE);
        // These watchers are attached before onActivityCreated fills the fields, so the setText
        // calls there also fire afterTextChanged, which picks the same icon that setValues does.
        onChangeListener(mEditFacebook, R.drawable.ic_facebook_inactive);
        onChangeListener(mEditTwitter, R.drawable.ic_twitter_inactive);
        onChangeListener(mEditPinterest, R.drawable.ic_pinterest_inactive);
        onChangeListener(mEditKakao, R.drawable.ic_kakao_inactive);
        onChangeListener(mEditNaver, R.drawable.ic_naver_inactive);
        onChangeListener(mEditInstagram, R.drawable.ic_instagram_inactive);
        onCrossClick(mEditFacebook, R.drawable.ic_facebook_inactive);
        onCrossClick(mEditTwitter, R.drawable.ic_twitter_inactive);
        onCrossClick(mEditPinterest, R.drawable.ic_pinterest_inactive);
        onCrossClick(mEditKakao, R.drawable.ic_kakao_inactive);
        onCrossClick(mEditNaver, R.drawable.ic_naver_inactive);
        onCrossClick(mEditInstagram, R.drawable.ic_instagram_inactive);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SocialNetworkSettingsPresenter(getBaseActivity(), this);
        // Runs after onViewCreated, so all six fields exist by the time setValues writes into
        // them.
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
        //Set value in editTextFields
        if (userProfile != null && userProfile.getSocialUrls() != null) {
            setValues(userProfile.getSocialUrls().getFacebookUrl(), mEditFacebook, R.drawable.ic_facebook_inactive);
            setValues(userProfile.getSocialUrls().getTwitterUrl(), mEditTwitter, R.drawable.ic_twitter_inactive);
            setValues(userProfile.getSocialUrls().getPinterestUrl(), mEditPinterest, R.drawable.ic_pinterest_inactive);
            setValues(userProfile.getSocialUrls().getKakaoUrl(), mEditKakao, R.drawable.ic_kakao_inactive);
            setValues(userProfile.getSocialUrls().getInstagramUrl(), mEditInstagram, R.drawable.ic_instagram_inactive);
            setValues(userProfile.getSocialUrls().getNaverUrl(), mEditNaver, R.drawable.ic_naver_inactive);
        }
    }

    /**
     * The first parameter holds the stored link and the second the field. A non-empty link is put
     * into the field with the cross icon; a null or empty link leaves the text untouched and shows
     * the network's inactive icon.
     */
    private void setValues(final String editText, final EditText text, final int socialInactive) {
        if (editText != null && !editText.isEmpty()) {
            text.setText(editText);
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_social_cross, 0);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, socialInactive, 0);
        }
    }

    private void onChangeListener(final EditText editText, final int socialInactive) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing only spaces brings back the
                // inactive icon.
                if (s.toString().trim().length() > 0) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_social_cross, 0);
                } else {
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, socialInactive, 0);
                }
            }
        });
    }

    /**
     * Every caller here passes the network's inactive icon, which is restored once the field has
     * been cleared.
     */
    private void onCrossClick(final EditText editText, final int socialActive) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so index
                // 2 is the right-hand icon.
                int DRAWABLE_RIGHT = 2;
                if (editText.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A finger lift counts as a tap on the icon when its screen X is at or
                        // past the field's right edge minus the icon width; with a right edge of
                        // 1000 and a 60-wide icon, any X of 940 or more clears the field.
                        // Returning true consumes the event so the field does not also handle that
                        // touch.
                        if (event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            editText.getText().clear();
                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, socialActive, 0);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_save:
                saveSocialUrl();
                break;
        }
    }

    /**
     * The Social gets the raw text, untrimmed, while validation below checks the trimmed text.
     */
    private void saveSocialUrl() {
        Social social = new Social();
        social.setFacebookUrl(mEditFacebook.getText().toString());
        social.setTwitterUrl(mEditTwitter.getText().toString());
        social.setInstagramUrl(mEditInstagram.getText().toString());
        social.setNaverUrl(mEditNaver.getText().toString());
        social.setPinterestUrl(mEditPinterest.getText().toString());
        social.setKakaoUrl(mEditKakao.getText().toString());
        // The flag named cancel means "all valid so far": it starts true and turns false at the
        // first invalid field. Once it is false, later calls return false without checking. So
        // only the first bad field, in the order Facebook, Instagram, Twitter, Naver, Kakao,
        // Pinterest, gets the error and the focus.
        boolean cancel = isUrlHttpTextValid(true, mEditFacebook);
        cancel = isUrlHttpTextValid(cancel, mEditInstagram);
        cancel = isUrlHttpTextValid(cancel, mEditTwitter);
        cancel = isUrlHttpTextValid(cancel, mEditNaver);
        cancel = isUrlHttpTextValid(cancel, mEditKakao);
        cancel = isUrlHttpTextValid(cancel, mEditPinterest);
        if (cancel) {
            userProfile.setSocialUrls(social);
            presenter.setSettings(social);
        }
    }

    /**
     * All three checks must pass: java.net.URL must parse, URLUtil.isValidUrl must accept the
     * text, and Patterns.WEB_URL must match all of it. For example "example.com" has no protocol,
     * so the URL constructor throws, the error is logged and false is returned.
     */
    private boolean isLinkValid(final String url) {
        try {
            new URL(url);
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException e) {
            Log.e("TAG", "URL error", e);
        }
        return false;
    }

    /**
     * Blank fields always pass, so an empty link is accepted and saved as an empty string.
     */
    private boolean isUrlHttpTextValid(boolean cancel, EditText editText) {
        if (!cancel) {
            return false;
        } else if (!editText.getText().toString().trim().isEmpty() && !isLinkValid(editText.getText().toString().trim())) {
            cancel = false;
            editText.setError(getLangString(R.string.key_error_not_valid_url));
            requestFocus(editText);
        }
        return cancel;
    }

    /**
     * Called by the presenter on a success status; it closes this screen.
     */
    @Override
    public void onSettingsSuccess() {
        getBaseActivity().onBackPressed();
    }
}

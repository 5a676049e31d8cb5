/*
 * Base for fragments. It forwards the BaseViews calls to the hosting BaseActivity, captured in
 * onActivityCreated, so presenters can treat a fragment like an activity. It also offers
 * child-fragment navigation into fragment_tab_content, link sharing through a chooser, a
 * self-refresh by detach and attach, and onBackPressed, which BaseActivity asks before popping its
 * own stack. onCreateAnimation reads the global flag that the pushFragments and removeFragment
 * methods set, so popped fragments skip their animation. Most forwards use mBaseActivity directly
 * and so need onActivityCreated to have run; hideKeyBoard(View), showNoInternetConnectionDialog
 * and getLangString check for a missing host first.
 */
package com.pridabex.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.FacebookSdk;
import com.wooclub.R;
import com.pridabex.WooClubApplication;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

public abstract class BaseFragment extends Fragment implements BaseViews,
        DialogNetworkError.OnNetworkDialogActionListener {
    /**
     * Null until onActivityCreated; the cast there throws if the host activity isn't a
     * BaseActivity.
     */
    private BaseActivity mBaseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBaseActivity = (BaseActivity) getActivity();
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    /**
     * Focuses the field and asks the input method to show the keyboard implicitly; a null field is
     * ignored.
     */
    protected void requestFocus(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showProgressDialog() {
        // Any exception, including one from a host not yet captured, is logged instead of thrown.
        try {
            mBaseActivity.showProgressDialog();
        } catch (Exception ex) {
            Log.e("error", "BaseActivity", ex);
        }
    }

    @Override
    public void closeProgressDialog() {
        try {
            mBaseActivity.closeProgressDialog();
        } catch (Exception ex) {
            Log.e("error", "BaseActivity", ex);
        }
    }

    @Override
    public void showMessage(String message) {
        mBaseActivity.showMessage(message);
    }

    public SharedPreferenceManager getPreferenceManager() {
        return mBaseActivity.getPreferenceManager();
    }

    public void hideKeyBoard() {
        mBaseActivity.hideKeyBoard();
    }

    @Override
    public void hideKeyBoard(View view) {
        if (mBaseActivity != null)
            mBaseActivity.hideKeyBoard(view);
    }

    public void doShareLink(String link) {
        // Builds a plain-text send intent for the link and wraps it in a chooser titled "Share
        // Via".
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sharingIntent, "Share Via");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the chooser also carries replacement extras, keyed by one package name,
            // so that target gets a bundle holding only the link as its text.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
            Bundle originalBundle = new Bundle();
            originalBundle.putString(Intent.EXTRA_TEXT, link);

            Bundle facebookBundle = new Bundle();
            facebookBundle.putBundle("com.facebook.katana", originalBundle);
            shareIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, facebookBundle);
        } else {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        }
        // NEW_TASK lets the chooser start as its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    @Override
    public void onTokenExpired() {
        // Forwards only when a private token is stored, so a session that holds only the public
        // token is not reset.
        if (!getPreferenceManager().getString("key_private_access_token", "").isEmpty())
            mBaseActivity.onTokenExpired();
    }

    @Override
    public void showSnackBar(int message) {
        mBaseActivity.showSnackBar(message);
    }

    @Override
    public void showSnackBar(String message) {
        mBaseActivity.showSnackBar(message);
    }

    @Override
    public void onBackPress() {

    }

    /**
     * Returns false, so BaseActivity goes on with its own back handling; subclasses return true to
     * consume the press.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // While the global flag is on, a zero-length animation makes the transition instant;
        // pushFragments and removeFragment turn the flag on before popping.
        if (Constants.isDisableFragmentAnimation()) {
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showNoInternetConnectionDialog() {
        try {
            // Does nothing when the fragment has no host yet; errors are logged.
            if (getBaseActivity() != null)
                new DialogNetworkError(getBaseActivity(), this).show();
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void showLongToastMessage(String message) {
        mBaseActivity.showLongToastMessage(message);
    }

    @Override
    public void onRetryClick() {

    }

    public void refreshFragment(FragmentManager manager) {
        // Marks the arguments with KEY_IS_REFRESH so the recreated view can tell that it is a
        // refresh; a fragment without arguments gets no mark.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("KEY_IS_REFRESH", true);
        }
        FragmentTransaction ft = manager.beginTransaction();
        // Detach and attach in one transaction rebuild this fragment's view; manager must be the
        // one that holds this fragment.
        ft.detach(this);
        ft.attach(this);
        ft.commitAllowingStateLoss();
    }

    /**
     * Works like BaseActivity.pushFragments, but uses this fragment's child manager and the
     * fragment_tab_content container, with the same animation fallback and tag popping.
     */
    public void pushFragments(Fragment fragment, String tag, boolean isAnimate, boolean isReplace, @AnimatorRes int... animations) {
        hideKeyBoard();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (isAnimate) {
            if (animations != null && animations.length == 2)
                fragmentTransaction.setCustomAnimations(animations[0], 0, 0, animations[1]);
            else
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
        }
        if (isReplace) {
            fragmentTransaction.replace(R.id.fragment_tab_content, fragment, fragment.getClass().getSimpleName());
        } else {
            fragmentTransaction.add(R.id.fragment_tab_content, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        if (tag != null) {
            Constants.setDisableFragmentAnimation(true);
            manager.popBackStack(tag, FragmentManager
                    .POP_BACK_STACK_INCLUSIVE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        // The child fragment now in fragment_tab_content, or null when it is empty.
        return getChildFragmentManager().findFragmentById
                (R.id.fragment_tab_content);

    }

    public String getLangString(int resourceId) {
        // Returns "" when the fragment is detached or the lookup throws; the application context
        // comes from the SDK and is cast to WooClubApplication.
        String description = "";
        try {
            if (getActivity() == null) {
                return description;
            } else {
                description = ((WooClubApplication) FacebookSdk.getApplicationContext())
                        .getLanguageString(getString(resourceId));
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return description;
    }

    public String getLangString(String language) {
        // Same as the resource version, but takes the key text directly.
        String description = "";
        try {
            if (getActivity() == null) {
                return description;
            } else {
                description = ((WooClubApplication) FacebookSdk.getApplicationContext())
                        .getLanguageString(language);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return description;
    }
}

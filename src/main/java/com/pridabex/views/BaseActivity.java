/*
 * Base for the app's activities. It implements the BaseViews callbacks (progress loader, toasts,
 * snackbars, the no-network dialog, keyboard hiding and session expiry), so presenters and
 * BaseFragment can drive any screen through one interface. onCreate hides the action bars and
 * registers a connectivity receiver, and onDestroy unregisters it, so the two must stay paired.
 * Fragment navigation goes through pushFragments, removeFragment and getCurrentFragment, which all
 * use the activity_login_tab_content container. A back press is offered first to the current
 * BaseFragment, and only then pops the stack or finishes the activity. Localised text comes from
 * getLangString, which passes a resource string through the application's language lookup.
 */
package com.pridabex.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.renvivik.progress.AppProgressLoader;
import com.wooclub.R;
import com.pridabex.WooClubApplication;
import com.pridabex.broadcast.ConnectivityReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.utils.ToastUtils;
import com.pridabex.views.boards.boardshome.BoardsFragment;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.splash.SplashActivity;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements BaseViews, ConnectivityReceiver.ConnectivityReceiverListener,
        DialogNetworkError.OnNetworkDialogActionListener {
    /**
     * Window in milliseconds within which a second back press on a root screen finishes the
     * activity; see popFragmentOrFinishActivity.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * The loader built by showProgressDialog, or null when none is up; closeProgressDialog clears
     * it after dismissing, so the next show builds a fresh one.
     */
    private AppProgressLoader appProgressLoader;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it reports changes to
     * onNetworkConnectionChanged.
     */
    private ConnectivityReceiver internetConnectorReceiver;
    /**
     * Time in milliseconds of the last back press on a root screen; it starts at 0, so the first
     * press never exits.
     */
    private long mBackPressed;


    /**
     * Used to show message
     *
     * @param title      - Pass Dialog Title
     * @param message    - Pass Dialog Message
     * @param btnAllow   - Pass Allow Button Text
     * @param btnDeny    - Pass Deny Button Text
     * @param mInterface - To send click listeners
     */
    public void showAlert(String title, String message, String btnAllow, String btnDeny, final CustomAlertInterface mInterface) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog can close only through one of its two buttons; each button
        // dismisses first and then calls mInterface.
        alertDialogBuilder.setTitle(title).setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(btnAllow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                mInterface.btnAllowClick();
            }
        });

        alertDialogBuilder.setNegativeButton(btnDeny, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                mInterface.btnDenyClick();
            }
        });

        alertDialogBuilder.show();
    }

    @Override
    public void showProgressDialog() {
        // Failures while building or showing the loader are logged, not rethrown, so the caller's
        // request flow goes on.
        try {
            // A new loader is built only when none is showing, so repeated calls while one is
            // visible don't stack loaders; a loader that exists but isn't showing is passed to
            // closeProgressDialog and then replaced.
            if (appProgressLoader == null || !appProgressLoader.isShowing()) {
                if (appProgressLoader != null)
                    closeProgressDialog();
                appProgressLoader = new AppProgressLoader(this);
                appProgressLoader.show();
                if (appProgressLoader.getWindow() != null) {
                    appProgressLoader.getWindow().setGravity(Gravity.CENTER);
                }
            }
        } catch (Exception ex) {
            Log.e("error", "BaseActivity", ex);
        }
    }

    /**
     * Renders str as HTML into styled text, treating null as an empty string; from API 24 the
     * overload that takes flags is used with legacy mode, and before that the one-argument form.
     */
    public Spanned convertHexToCurrency(String str) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str == null ? "" : str, Html.FROM_HTML_MODE_LEGACY);
        } else
            return Html.fromHtml(str == null ? "" : str);
    }

    /**
     * Public access means no private token is stored; ApiBasePresenter.getToken falls back to the
     * public token in this same case.
     */
    public boolean isPublicAccess() {
        return getPreferenceManager().getString("key_private_access_token", "").isEmpty();
    }

    @Override
    public void onTokenExpired() {
        // Clears the signed-in user's stored values and resets settings to their defaults (country
        // 0, language "en", flags false, user id 0) before leaving the screen.
        getPreferenceManager().setString("key_private_access_token", "");
        getPreferenceManager().setString("key_user_email", "");
        getPreferenceManager().setString("KEY_USER_NAME", "");
        getPreferenceManager().setBoolean("IS_SOCIAL_LOGIN", false);
        getPreferenceManager().setInt("KEY_CATALOG_COUNTRY", 0);
        getPreferenceManager().setString("DEVICE_LANGUAGE", "en");
        getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", false);
        getPreferenceManager().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0);
        getPreferenceManager().setInt("KEY_USER_ID", 0);
        getPreferenceManager().setBoolean("IS_ALL_PRODUCTS", false);



        // Finishes this activity and starts the splash screen in a new, cleared task, so Back
        // can't return to any earlier screen; the expiry toast is raised last.
        finish();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        showLongToastMessage(getLangString(R.string.key_token_expired));
    }

    @Override
    public void closeProgressDialog() {
        try {
            // Acts only on a loader that is showing, then drops the reference so
            // showProgressDialog builds a new one; errors are logged.
            if (appProgressLoader != null && appProgressLoader.isShowing()) {
                appProgressLoader.dismiss();
                appProgressLoader = null;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void showLongToastMessage(String message) {
        new ToastUtils().showLongToast(this, message);
    }

    @Override
    public void showMessage(String message) {
        new ToastUtils().showToast(this, message);
    }

    /**
     * This is used to hide keyboard for the currently focused view
     */
    public void hideKeyBoard() {
        // Uses the window token of the focused view; with nothing focused, the keyboard is left as
        // it is. hideKeyBoard(View) takes the view from the caller instead.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the framework and the support action bars are hidden, so subclasses supply their
        // own headers.
        if (null != getActionBar()) {
            getActionBar().hide();

        }

        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }

        // A transparent window background leaves the layouts to paint the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //check Internet
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity-change broadcasts; the receiver is given this activity as its
        // listener.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        internetConnectorReceiver = new ConnectivityReceiver(this);
        registerReceiver(internetConnectorReceiver, intentFilter);
    }

    /**
     * This is used to check whether device is connected to internet or not
     */
    public boolean isInternetWorking() {
        // Returns true only when an active network reports connected. Otherwise it tells the user,
        // through a snackbar or a toast, and returns false. Unlike
        // ApiBasePresenter.isInternetConnectionAvailable, it asks ConnectivityManager directly
        // instead of reading a stored flag.
        NetworkInfo connectionInfo = null;
        if (getSystemService(Context.CONNECTIVITY_SERVICE) != null)
            connectionInfo = getSystemService(Context.CONNECTIVITY_SERVICE) == null ? null : ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (connectionInfo != null && connectionInfo.isConnected()) {
            return true;
        } else {
            // The first child of the content frame anchors the snackbar; when the frame is still
            // empty, a toast is used instead.
            View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            if (view != null) {
                Snackbar.make(view, getLangString(R.string.key_check_internet)
                        , Snackbar.LENGTH_LONG).show();
            } else {
                showMessage(getLangString(R.string.key_check_internet));
            }
        }
        return false;
    }

    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down, so it
        // isn't left registered after destruction.
        unregisterReceiver(internetConnectorReceiver);
        super.onDestroy();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Shows the on or off text for the new state, as a snackbar when the content has a view
        // and as a toast otherwise.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (view != null) {
            String message = isConnected ? getLangString(R.string.key_internet_on) : getLangString(R.string.key_internet_off);
            Snackbar.make(view, message
                    , Snackbar.LENGTH_LONG).show();
        } else
            showMessage(isConnected ? getLangString(R.string.key_internet_on) : getLangString(R.string.key_internet_off));

    }

    public SharedPreferenceManager getPreferenceManager() {
        // Fetches the shared instance on each call instead of caching it in a field.
        return SharedPreferenceManager.getInstance(this);
    }

    @Override
    public void showSnackBar(int message) {
        // message is a string resource id, and it is localised through getLangString before it is
        // shown.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (view != null) {
            Snackbar.make(view, getLangString(message)
                    , Snackbar.LENGTH_LONG).show();
        } else
            showMessage(getLangString(R.string.key_internet_off));
    }

    @Override
    public void showSnackBar(String message) {
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else
            showMessage(getLangString(R.string.key_internet_off));
    }

    @Override
    public void showNoInternetConnectionDialog() {
        // This activity is both the dialog's host and its action listener, so Try again and cancel
        // reach onRetryClick and onBackPress, which the concrete subclass provides.
        new DialogNetworkError(this, this).show();
    }

    @Override
    public void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard, then adds or replaces fragment in activity_login_tab_content, tagged
     * with its simple class name. Exactly two animation ids set the enter and pop-exit animations;
     * any other count falls back to slide_in and slide_out, and exit and pop-enter get none.
     */
    public void pushFragments(Fragment fragment, String tag, boolean isAnimate, boolean isReplace, @AnimatorRes int... animations) {
        hideKeyBoard();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (isAnimate) {
            if (animations != null && animations.length == 2)
                fragmentTransaction.setCustomAnimations(animations[0], 0, 0, animations[1]);
            else
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
        }
        if (isReplace) {
            // A replace is not added to the back stack, so Back does not undo it; an add is pushed
            // under the fragment's simple class name.
            fragmentTransaction.replace(R.id.activity_login_tab_content, fragment, fragment.getClass().getSimpleName());
        } else {
            fragmentTransaction.add(R.id.activity_login_tab_content, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // With a tag, the stack is popped up to and including that entry, with fragment animations
        // turned off through Constants so the removed screens vanish at once. The pop is queued
        // before the commit below, so it runs first.
        if (tag != null) {
            Constants.setDisableFragmentAnimation(true);
            manager.popBackStack(tag, FragmentManager
                    .POP_BACK_STACK_INCLUSIVE);
        }
        // Allows the commit after the state has been saved, at the cost that the change can be
        // lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds; for example 3725 gives 3725/3600
     * = 1, 125/60 = 2 and 3725%60 = 5, so "01:02:05". Hours above 99 print with more digits.
     */
    public String formatTime(int tempTime) {
        final int hour = tempTime / (60 * 60);
        final int minute = tempTime % (60 * 60) / (60);
        final int seconds = tempTime % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, seconds);
    }

    /**
     * Pops back to the entry named tag but keeps that entry (flag 0), with animations off; a null
     * tag does nothing.
     */
    public void removeFragment(String tag) {
        if (tag != null) {
            FragmentManager super_manager = getSupportFragmentManager();
            Constants.setDisableFragmentAnimation(true);
            super_manager.popBackStack(tag, 0);
        }
    }

    public void onBackPressed() {
        // A BaseFragment in the container handles the back press first; if its onBackPressed
        // returns true, nothing else happens. Without a BaseFragment there, the default behaviour
        // runs.
        if (getCurrentFragment() instanceof BaseFragment) {
            if (!((BaseFragment) getCurrentFragment()).onBackPressed()) {
                popFragmentOrFinishActivity();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void popFragmentOrFinishActivity() {
        hideKeyBoard();
        // With one entry left, SignInFragment and BoardsFragment need a second press within
        // TIME_INTERVAL. For example, a press at t=10000 shows the hint; a press at 11500
        // finishes, because 12000 > 11500; a press at 12500 shows the hint again and restarts the
        // window. Other fragments finish at once.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (getCurrentFragment() instanceof SignInFragment || getCurrentFragment() instanceof BoardsFragment) {
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis())
                    finish();
                else
                    showMessage(getLangString(R.string.key_press_again_to_exit));
                mBackPressed = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            // With more than one entry, the default handling pops the top entry.
            super.onBackPressed();
        }
    }

    public Fragment getCurrentFragment() {
        // The fragment now in the activity's container, or null when it is empty.
        return getSupportFragmentManager().findFragmentById
                (R.id.activity_login_tab_content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.d("Permissions count " + permissions.length + "  " + requestCode + requestCode);
    }


    public String getLangString(int resourceId) {
        // Looks up a resource string in the application's language table through
        // WooClubApplication.getLanguageString.
        return ((WooClubApplication) this.getApplicationContext()).getLanguageString(getResources().getString(resourceId));
    }

    public String getLangString(String language) {
        // Same lookup, but takes the key text directly instead of a resource id.
        return ((WooClubApplication) this.getApplicationContext()).getLanguageString(language);
    }
}

/*
 * Adds Facebook and Google sign-in to a login or sign-up screen. A subclass calls
 * initializeFacebookAndGoogle once its view exists; that labels and wires the two text views and
 * builds the Google client. A tap goes through onFacebookLogIn or onGoogleLogIn, which create the
 * social presenter if needed, check the network and then start the provider's flow. Results return
 * through onActivityResult, where Google results are matched by request code and all others go to
 * the Facebook callback manager. Both paths end in loginCall, which hands the provider id and
 * email to a fresh presenter; the presenter answers with onSocialLoginSuccess or
 * onSocialLoginNewUser, and the latter uses the first and last name kept in fields. The lifecycle
 * overrides connect the Google client on start and disconnect it on pause, on view destruction and
 * on detach.
 */
package com.pridabex.views.login.signin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.login.EmailPasswordErrorBaseFragment;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.views.splash.token.AuthTokenContract;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SignupUser;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Login fragment class controls the flow of login, sign in with google and facebook, user can login the application
 * by using app password or any of the mode from mentioned two
 */
public abstract class FbAndGoogleBaseFragment extends EmailPasswordErrorBaseFragment
        implements GoogleApiClient.OnConnectionFailedListener, AuthTokenContract.View, SocialSignInContract.View, View.OnClickListener {

    /**
     * Created anew for each Facebook attempt in loginWithFacebook and null until the first one, so
     * onActivityResult forwards nothing to it before a Facebook tap.
     */
    private CallbackManager callbackManager;
    /**
     * Built by initGooglePlus only when null or not connected, connected in onStart, disconnected
     * on pause and view destruction, and set back to null only in onDetach.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Key used to read the user's email from the Graph response object.
     */
    private String emailField = "email";
    /**
     * Filled from the Facebook or Google display name and copied into the signup user by
     * onSocialLoginNewUser; lastName is only assigned when the name has a second word, otherwise
     * it keeps whatever it held before.
     */
    private String firstName, lastName;
    /**
     * Created on the first social tap if missing, and replaced by a new instance on every
     * loginCall.
     */
    private SocialSignInContract.Presenter socialLoginPresenter;
    /**
     * Kept so a subclass can replay the last tap, as SignInFragment does in onRetryClick.
     */
    private View mLastClickedView;
    /**
     * Chooses the sign-up or log-in labels and the auto-manage client id in initGooglePlus; it is
     * only stored when the fragment already has a view.
     */
    private boolean isSignUp;

    /**
     * initialize facebook and google
     *
     * @param isSignUp whether the sign up labels are shown instead of the log in labels
     */
    protected void initializeFacebookAndGoogle(boolean isSignUp) {
        // Each one-word array is passed with the full label and a brand colour resource to
        // AppStringUtil, which builds the styled text for that button.
        String[] fb = new String[]{getLangString(R.string.key_facebook)};
        String[] gl = new String[]{getLangString(R.string.key_title_google)};
        // Does nothing when called before the fragment has a view, so the flag, the listeners and
        // the Google client all stay unset in that case; SignInFragment calls this from
        // onActivityCreated.
        if (getView() != null) {
            AppSpannableTextView fbTextSignIn = getView().findViewById(R.id.layout_fb_n_google_tv_fb_login);
            AppSpannableTextView googleTextSignIn = getView().findViewById(R.id.layout_fb_n_google_tv_google_login);
            fbTextSignIn.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(isSignUp ? R.string.key_signup_with_facebook : R.string.key_log_in_with_facebook), fb, 0, R.color.colorFacebook, null, null));
            googleTextSignIn.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(isSignUp ? R.string.key_signup_with_google : R.string.key_log_in_with_google), gl, 0, R.color.colorGoogle, null, null));

            // Both taps go to onClick, which the subclass supplies because this abstract class
            // does not implement it.
            fbTextSignIn.setOnClickListener(this);
            googleTextSignIn.setOnClickListener(this);
            // Stored before initGooglePlus because that method reads it to pick the auto-manage
            // client id.
            this.isSignUp = isSignUp;
            initGooglePlus();
        }
    }

    /**
     * get the last clicked view
     *
     * @return view
     */
    public View getLastClickedView() {
        return mLastClickedView;
    }

    /**
     * set last clicked view
     *
     * @param lastClickedView view to set
     */
    public void setLastClickedView(View lastClickedView) {
        mLastClickedView = lastClickedView;
    }


    /**
     * done when user click on Sign in with Google we will initialize Google sign in
     */
    public void onGoogleLogIn() {
        // Both branches end in callGoogleLogin; the else branch first creates the presenter that
        // callGoogleLogin needs for its network check.
        if (socialLoginPresenter != null) {
            callGoogleLogin();
        } else {
            initializeSocialSogIn();
            callGoogleLogin();
        }

    }

    /**
     * done when user click on Sign in with Facebook we will initialize Facebook sign in
     */
    public void onFacebookLogIn() {
        // Clears any cached Facebook session first, so a new login is requested instead of reusing
        // the previous one.
        LoginManager.getInstance().logOut();
        if (socialLoginPresenter != null) {
            callFacebookLogin();
        } else {
            initializeSocialSogIn();
            callFacebookLogin();
        }
    }


    /**
     * initialize Facebook sign in after checking the network connection
     */
    private void callFacebookLogin() {
        // Starts nothing when the presenter reports no network.
        if (socialLoginPresenter.isNetworkAvailable()) {
            faceBookButtonClick();
        }
    }

    /**
     * initialize Google sign in after checking the network connection
     */
    private void callGoogleLogin() {
        if (socialLoginPresenter.isNetworkAvailable()) {
            googlePlus();
        }
    }

    /**
     * initialize the social sign in presenter
     */
    private void initializeSocialSogIn() {
        socialLoginPresenter = new SocialSignInPresenter(getBaseActivity(), this, this);
    }

    /**
     * authentication base function of facebook
     */
    private void faceBookButtonClick() {
        // Any exception escaping the Facebook start is logged and shown to the user as a network
        // error message.
        try {
            loginWithFacebook();
        } catch (Exception e) {
            AppLogger.e(e);
            showMessage(getLangString(R.string.key_error_network_error));
        }
    }

    /**
     * Implement Facebook sign in
     */
    private void loginWithFacebook() {
        try {
            // A new callback manager per attempt is registered with LoginManager before the login
            // starts, so the result forwarded from onActivityResult reaches the callback set in
            // loginManager.
            callbackManager = CallbackManager.Factory.create();
            loginManager();
            // Permission names come from string resources; passing the fragment makes the Facebook
            // result return to this fragment's onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    Arrays.asList(getLangString(R.string.facebook_permission_profile),
                            getLangString(R.string.facebook_permission_email)));

        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * get facebook user info after facebook sign in authentication
     */
    private void loginManager() {
        // On success the token in loginResult is not read here; fbGraphRequest takes the SDK's
        // current access token, which the login has just set.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                fbGraphRequest();
            }

            @Override
            public void onError(FacebookException exception) {
                closeProgressDialog();
                showMessage(exception.getMessage());
            }

            @Override
            public void onCancel() {
                // Cancellation shows a message from resources and closes the progress dialog, the
                // same as an error but with a fixed text.
                showMessage(getLangString(R.string.activity_fb_login));
                closeProgressDialog();
            }
        });
    }

    /**
     * get following from facebook user data
     */
    private void fbGraphRequest() {
        // Asks the Graph API for the current user's own profile; the callback runs when the
        // asynchronous request finishes.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        getFacebookResponse(object, response);
                    }
                });
        Bundle parameters = new Bundle();
        // Requests the email, id and name fields, the three values getFacebookResponse reads; the
        // parameter key comes from a string resource.
        parameters.putString(getLangString(R.string.fields), "email,id,name".toString());
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * parse the facebook response and make API call for facebook user login
     *
     * @param object   user information object
     * @param response response from facebook
     */
    private void getFacebookResponse(JSONObject object, GraphResponse response) {
        // A null object or response is ignored with no message and no login call.
        if (object != null && response != null) {
            try {
                String email = "";
                // Email stays empty when the user did not share it or it is blank; the empty
                // string is still sent to loginCall.
                if (object.has(emailField) && !object.getString(emailField).isEmpty()) {
                    email = object.getString(emailField);
                }
                if (object.has("name")) {
                    getFacebookName(object);
                }
                // The Facebook session is cleared as soon as the needed fields are read, before
                // the app's own login call.
                LoginManager.getInstance().logOut();
                // A missing id throws JSONException, which is logged and skips the login call;
                // false marks the login as Facebook in loginCall.
                loginCall(object.getString("id"), email, false);

            } catch (JSONException e) {
                AppLogger.e(e);
            }
        }
    }

    /**
     * Get facebook user name
     *
     * @param object user information object
     * @throws JSONException exception
     */
    private void getFacebookName(JSONObject object) throws JSONException {
        // Example: "Ana Maria Ruiz" gives firstName "Ana" and lastName "Maria", and later words
        // are dropped; "Ana" alone sets only firstName.
        String name = object.getString("name");
        if (name.contains(" ")) {
            firstName = name.split(" ")[0];
            lastName = name.split(" ")[1];
        } else {
            firstName = name;
        }
    }


    /**
     * Used to check permission
     *
     * @return true if permission is granted else false
     */
    private boolean checkPermissionAlreadyGrantedOrNot() {
        // True when GET_ACCOUNTS is already granted; used on Android M and later before starting
        // the Google flow.
        return ContextCompat.checkSelfPermission(getBaseActivity(),
                android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used to get the response of permission required while checkPermissionAlreadyGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Continues the Google flow only when the first result is a grant for a permission whose
        // name contains GET_ACCOUNTS; requestCode is not checked, and a denial does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[0].contains(("GET_ACCOUNTS"))) {
            signOutCumSignIn();
        }
    }

    /**
     * called when Google sign in is successful
     *
     * @param result google sign in result receive after complete google sign in process
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // A failed or cancelled result signs the Google client out, so the next attempt starts
        // with the account chooser again.
        if (result.isSuccess()) {
            GoogleSignInAccount accountDetails = result.getSignInAccount();
            if (accountDetails != null) {
                getAccountDetails(accountDetails);
            }
        } else {
            googleSignOut();
        }
    }

    /**
     * Used to get the account details required while handleSignInResult.
     *
     * @param account account after google sign in
     */
    private void getAccountDetails(GoogleSignInAccount account) {
        Log.e("", account.getId());
        // loginCall runs before firstName and lastName are set below; onSocialLoginNewUser reads
        // them, so they hold this account's name only if that callback comes after this method
        // returns.
        loginCall(account.getId(), account.getEmail(), true);
        try {
            if (account.getDisplayName() != null && !account.getDisplayName().isEmpty()) {
                // Example: "Li Wei Chen" gives firstName "Li" and lastName "Wei"; a one-word name
                // leaves lastName unchanged.
                String[] name = account.getDisplayName().split(" ");
                if (name.length > 0) {
                    firstName = name[0];
                }
                if (name.length > 1) {
                    lastName = name[1];
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
            Crashlytics.logException(e);
        }
    }


    /**
     * make api call to login user
     *
     * @param userId userId
     * @param email  email of user
     * @param type   type of login i.e. google plus or facebook login
     */
    private void loginCall(String userId, String email, boolean type) {
        // A new presenter replaces any existing one on every call; the boolean is true for Google
        // and false for Facebook.
        socialLoginPresenter = new SocialSignInPresenter(getBaseActivity(), this, this);
        socialLoginPresenter.login(userId, email, type);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are matched by Constants.RC_SIGN_IN; other request codes go to the
        // Facebook callback manager, but only RESULT_OK results, and only after a Facebook attempt
        // has created that manager.
        if (requestCode == Constants.RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            try {
                if (resultCode == Activity.RESULT_OK && callbackManager != null)
                    callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
    }


    /**
     * Connection failures reported by the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * used to signout from google
     */
    public void googleSignOut() {
        // Requires a built client, since the field is read without a null check; signs out only
        // when connected and ignores the result.
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback((ResultCallback<Status>) status -> {

            });
        }
    }


    /**
     * sign out and change the account to sign in
     */
    public void signOutCumSignIn() {
        // With a connected client the previous account is signed out first so the chooser shows
        // again, and signIn runs in the sign-out callback; otherwise the client is built again and
        // signIn runs at once.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback((ResultCallback<Status>) status -> signIn());
        } else {
            initGooglePlus();
            signIn();
        }
    }

    /**
     * Google sign in
     */
    private void initGooglePlus() {
        // auto-manage client id: 1 for sign up, 0 for log in
        int isSignUp = this.isSignUp ? 1 : 0;

        // Default sign-in plus the email, which getAccountDetails passes to loginCall.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // A connected client is reused and a null or disconnected one is rebuilt; enableAutoManage
        // ties it to the activity's lifecycle under client id 1 or 0, and any failure while
        // building is only logged.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                        .enableAutoManage(getBaseActivity(), isSignUp, this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
            } catch (Exception e) {
                Log.i("FB", "issue", e);
            }
    }

    /**
     * used to sign in with google
     */
    private void signIn() {
        // With a client present the Google sign-in activity starts at once and its result returns
        // to onActivityResult under Constants.RC_SIGN_IN; otherwise a new client is built and used
        // only if it is already connected.
        if (mGoogleApiClient != null) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, Constants.RC_SIGN_IN);
        } else {
            try {
                initGooglePlus();
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, Constants.RC_SIGN_IN);
                }
            } catch (Exception e) {
                AppLogger.e(e);
                Crashlytics.logException(e);
            }
        }

    }


    /**
     * Used to handle the Google Plus Signin.
     */
    private void googlePlus() {
        // GET_ACCOUNTS is a runtime permission from Android M on; older versions grant it at
        // install time, so they go straight to sign-in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Marshmallow
            if (checkPermissionAlreadyGrantedOrNot()) {
                signOutCumSignIn();
            } else {
                checkAndUpdateGooglePermission();
            }
        } else {
            // Pre-Marshmallow
            signOutCumSignIn();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stopAutoManage releases the activity's hold on the client before disconnecting; the
        // reference is kept, so onStart can reconnect the same client.
        try {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.stopAutoManage(getActivity());
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Same teardown as onDestroyView, but the field is also cleared so initGooglePlus
            // builds a new client next time; a client that is not connected keeps its reference.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.stopAutoManage(getActivity());
                mGoogleApiClient.disconnect();
                mGoogleApiClient = null;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing also disconnects; onStart reconnects the same client, while initGooglePlus
            // would rebuild it because it is no longer connected.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.stopAutoManage(getActivity());
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects a client built earlier; before initializeFacebookAndGoogle has run there is
        // none to connect.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Used to check and ask about permission for Google Plus Signin.
     */
    private void checkAndUpdateGooglePermission() {

        // When no rationale is due, asks for GET_ACCOUNTS with
        // Constants.PERMISSIONS_REQUEST_FOR_GOOGLE and the answer arrives in
        // onRequestPermissionsResult; when a rationale is due, the flow goes on to sign-in without
        // asking.
        if (ContextCompat.checkSelfPermission(getBaseActivity(),
                android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(),
                    android.Manifest.permission.GET_ACCOUNTS)) {
                ActivityCompat.requestPermissions(getBaseActivity(), new String[]{android.Manifest.permission.GET_ACCOUNTS},
                        Constants.PERMISSIONS_REQUEST_FOR_GOOGLE);
            } else {
                signOutCumSignIn();
            }
        }
    }

    @Override
    public void onSocialLoginSuccess() {
        // Opens the home screen and finishes the login activity once the presenter reports a known
        // social user.
        startActivity(new Intent(getBaseActivity(), HomeActivity.class));
        getBaseActivity().finish();
    }

    @Override
    public void onSocialLoginNewUser(SignupUser googleFbSignupUser) {
        // Copies the name parsed from the provider into the signup data before opening
        // registration; either part may be null when no name was found.
        googleFbSignupUser.setFirstname(firstName);
        googleFbSignupUser.setLastname(lastName);
        getBaseActivity().pushFragments(RegisterUserFragment.getFragment(googleFbSignupUser, true), SignInFragment.class.getSimpleName(), false, false);
    }

    @Override
    public void onAccessTokenSuccess() {
//        Do nothing here
    }

}

/*
 * Shows a web page, whose URL and toolbar title come from the fragment arguments, inside a WebView
 * with a back button in the toolbar. getFragment stores the arguments, and onActivityCreated binds
 * the views before openWebUrl loads the page. When the title matches the localized "about us"
 * string, a row of social media icons is shown, and each icon opens its link in an external app.
 * Links tapped inside the page never load in the WebView; the client hands them to other apps by
 * intent. Page scripts can call two bridge methods that push the membership screen using the
 * profile stored in the arguments.
 */
package com.pridabex.views.login.signup.termsnconditions;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.FacebookSdk;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.membership.WhiteMembershipSettingFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserProfile;

public class TermConditionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys written by getFragment and read back in onActivityCreated and openWebUrl.
     */
    public static final String WEB_URL = "WEB_URL", TITLE = "Title";
    private WebView webView;
    private View vProgressBar;

    /**
     * @param title shown in the toolbar of this fragment
     */
    public static Fragment getFragment(String webUrl, String title, UserProfile... userProfile) {
        TermConditionFragment termConditionFragment = new TermConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, webUrl);
        bundle.putString(TITLE, title);
        // Only the first profile from the varargs is kept, under "user_profile". With none passed
        // the key is absent, and the bridge methods then read null for it from the arguments.
        if (userProfile.length > 0)
            bundle.putSerializable("user_profile", userProfile[0]);
        termConditionFragment.setArguments(bundle);
        return termConditionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_terms_policies, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every lookup below goes through getView(), so the block is skipped when the view has not
        // been created.
        if (getView() != null) {
            webView = (WebView) getView().findViewById(R.id.fragment_terms_policies_wv);
            vProgressBar = getView().findViewById(R.id.toolbar_progress_bar);
            ((AppSpannableTextView) getView().findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getArguments().getString(TITLE, ""));

            // Back is delegated to the activity's own back handling rather than being handled
            // here.
            getView().findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBaseActivity().onBackPressed();
                }
            });

        /*if user is visiting about us, then show some social media links*/
            if (getArguments().getString(TITLE, "").equalsIgnoreCase(getLangString(R.string.key_about_us))) {
                // The social row depends only on the title text, matched without regard to case. A
                // title of the key_about_us string shows it, while the terms or privacy titles
                // passed from sign-up leave it hidden.
                getView().findViewById(R.id.fragment_terms_policies_ll_social).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.fragment_terms_policies_ll_shadow).setVisibility(View.VISIBLE);

                // All six icons share this fragment as their listener, and onClick tells them
                // apart by view id.
                getView().findViewById(R.id.fragment_terms_policies_iv_facebook).setOnClickListener(this);
                getView().findViewById(R.id.fragment_terms_policies_iv_twitter).setOnClickListener(this);
                getView().findViewById(R.id.fragment_terms_policies_iv_pinterest).setOnClickListener(this);
                getView().findViewById(R.id.fragment_terms_policies_iv_instagram).setOnClickListener(this);
                getView().findViewById(R.id.fragment_terms_policies_iv_kakao).setOnClickListener(this);
                getView().findViewById(R.id.fragment_terms_policies_iv_naver).setOnClickListener(this);
            }
        }
        // This runs after the views are bound because openWebUrl uses webView.
        openWebUrl();
    }

    private void openWebUrl() {
        if (getArguments() != null) {
            // A missing URL argument falls back to an empty string, which is then loaded.
            String webUrl = getArguments().getString(WEB_URL, "");
            webView.getSettings().setJavaScriptEnabled(true);

            webView.loadUrl(webUrl);
            // Page scripts reach the bridge through the global name "JSInterface", for example
            // JSInterface.startVideo().
            webView.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
            webView.setWebViewClient(new CustomWebViewClient());
            webView.getSettings().setDomStorageEnabled(true);

            // The app cache is placed in the application's cache directory, using the application
            // context obtained from the Facebook SDK.
            String appCachePath = FacebookSdk.getApplicationContext().getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(appCachePath);
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking them all.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the six icons reach no case and do nothing.
        switch (view.getId()) {
            case R.id.fragment_terms_policies_iv_facebook:
                openExternalBrowser("https://www.facebook.com/sampleapp");
                break;
            case R.id.fragment_terms_policies_iv_instagram:
                openExternalBrowser("https://www.instagram.com/sampleapp/");
                break;
            case R.id.fragment_terms_policies_iv_kakao:
                openExternalBrowser("https://story.kakao.com/sampleapp");
                break;
            case R.id.fragment_terms_policies_iv_naver:
                openExternalBrowser("http://blog.naver.com/sampleapp");
                break;
            case R.id.fragment_terms_policies_iv_pinterest:
                openExternalBrowser("https://www.pinterest.co.uk/sampleapp/");
                break;
            case R.id.fragment_terms_policies_iv_twitter:
                openExternalBrowser("https://twitter.com/sampleapp");
                break;
        }
    }

    private void openExternalBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void startVideo() {
            getBaseActivity().pushFragments(WhiteMembershipSettingFragment.getFragment((UserProfile) getArguments().getSerializable("user_profile"), Constants.UpgradeType.WHITE_MEMBERSHIP), null, true, false);
        }

        @JavascriptInterface
        public void viewForPurple() {
            getBaseActivity().pushFragments(WhiteMembershipSettingFragment.getFragment((UserProfile) getArguments().getSerializable("user_profile"), Constants.UpgradeType.PURPLE_MEMBERSHIP), null, true, false);
        }
    }

    /**
     * Shows the toolbar progress bar while a page loads, and routes every navigation out of the
     * WebView.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            vProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            vProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true stops the WebView from loading the URL itself. This overload serves
         * platforms before N, and the WebResourceRequest overload below serves N and later; both
         * share performActionWithUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            performActionWithUrl(url);
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            performActionWithUrl(url);
            return true;
        }

        /**
         * The URL scheme picks the intent. For example, "mailto:x" opens a mail composer,
         * "tel:123" opens the dialer with the number filled in but does not place a call, and
         * anything else goes to ACTION_VIEW. When no app can handle the intent, the exception is
         * caught and the tap is dropped.
         */
        private void performActionWithUrl(String url) {
            try {
                if (url.startsWith("mailto:")) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(mailIntent);
                } else if (url.startsWith("tel:")) {/*if we have phone number*/
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(callIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // An empty Bundle is attached under the browser-headers extra key.
                    intent.putExtra("com.android.browser.headers", new Bundle());
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // No app can handle this link; ignore it.
            }
        }
    }
}

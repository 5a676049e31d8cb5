/*
 * Shows one blog post. The slug in the arguments drives a detail request through
 * GetBlogPagePresenter, and its success callback loads the post page into a WebView and fills in
 * the title, like counter and comment counter. Liking goes through LikeDislikeBlogPresenter, which
 * sends the action this fragment registers a receiver for, so the counters change only when that
 * broadcast comes back. Posted and deleted comments arrive as broadcasts in the same way. The
 * cached mBlogDetail is the shared state that every action reads, and each action does nothing
 * until it is set.
 */
package com.pridabex.views.boards.board.blog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Browser;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.wooclub.R;
import com.pridabex.broadcast.OnDeleteBlogCommentReceiver;
import com.pridabex.broadcast.OnLikeDislikeBlogChangeReceiver;
import com.pridabex.broadcast.OnPostBlogCommentReceiver;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.board.blog.blogliker.BlogLikerFragment;
import com.pridabex.views.boards.board.blog.comment.BlogCommentsFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.ApiInvoker;
import io.swagger.client.model.BlogComment;
import io.swagger.client.model.BlogDetail;

public class BlogDetailFragment extends BaseFragment implements View.OnClickListener, LikeDislikeBlogContract.View,
        OnLikeDislikeBlogChangeReceiver.LikeBlogChangeListener, GetBlogDetailContract.View,
        OnPostBlogCommentReceiver.PostBlogCommentListener, OnDeleteBlogCommentReceiver.OnDeleteBlogCommentListener {

    /**
     * Argument key under which getFragment stores the slug and onActivityCreated reads it back.
     */
    public static final String BLOG_SLUG = "BLOG_SLUG";
    private ImageView ivLikeStatus;
    private WebView webView;
    private OnLikeDislikeBlogChangeReceiver likeChangeReceiver;
    private OnPostBlogCommentReceiver blogCommentReceiver;
    private LikeDislikeBlogContract.Presenter likeDislikeBlogPresenter;
    /**
     * Null until the detail request succeeds. Click handlers, retry and all broadcast callbacks
     * check it before acting, and like and comment totals are updated in place on this object.
     */
    private BlogDetail mBlogDetail;
    private TextView tvTitle;
    private String mBlogSlug;
    private View vProgressBar;
    private View llBlogOptions;
    private ImageView ivBlogShare;
    private TextView tvTotalLikes;
    private TextView tvCommentsCount;
    private OnDeleteBlogCommentReceiver onDeleteBlogCommentReceiver;

    /**
     * A null or empty slug is accepted here, but getBlogDetail then skips the request, so the
     * screen stays empty.
     */
    public static Fragment getFragment(String blogSlug) {
        BlogDetailFragment fragment = new BlogDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BLOG_SLUG, blogSlug);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the bottom bar visible on every resume, but only when the host is a HomeActivity.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vProgressBar = view.findViewById(R.id.toolbar_progress_bar);
        webView = view.findViewById(R.id.fragment_blog_detail_wv);
        ivLikeStatus = view.findViewById(R.id.fragment_blog_detail_iv_like);
        llBlogOptions = view.findViewById(R.id.fragment_blog_detail_ll_options);
        ivBlogShare = view.findViewById(R.id.fragment_user_profile_iv_settings);
        tvCommentsCount = view.findViewById(R.id.fragment_blog_detail_tv_comment);
        ivBlogShare.setImageResource(R.drawable.ic_share);
        // The cast requires the layout to declare an AppSpannableTextView at this id.
        tvTotalLikes = (AppSpannableTextView) view.findViewById(R.id.fragment_blog_detail_tv_like);
        view.findViewById(R.id.fragment_blog_detail_ll_comment).setOnClickListener(this);
        view.findViewById(R.id.fragment_blog_detail_ll_share).setOnClickListener(this);
        // The title and back button sit inside the toolbar view, hence the nested lookups.
        tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        if (getView() != null)
            getView()
                    .findViewById(R.id.toolbar)
                    .findViewById(R.id.toolbar_back_settings)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBaseActivity().onBackPressed();
                        }
                    });
        // The like icon gets no listener here; updateUI attaches it once the detail has loaded,
        // and only outside public access.
        tvTotalLikes.setOnClickListener(this);
        ivBlogShare.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be built through getFragment.
        mBlogSlug = getArguments().getString(BLOG_SLUG);
        likeChangeReceiver = new OnLikeDislikeBlogChangeReceiver(this);
        // The three receivers registered here stay registered until onDestroyView. They are
        // registered before the request, so like and comment broadcasts are handled as soon as the
        // detail is cached.
        getContext().registerReceiver(likeChangeReceiver, new IntentFilter("com.wooclub.BLOG_LIKE_CHANGE"));
        blogCommentReceiver = new OnPostBlogCommentReceiver(this);
        onDeleteBlogCommentReceiver = new OnDeleteBlogCommentReceiver(this);
        getContext().registerReceiver(onDeleteBlogCommentReceiver, new IntentFilter

                ("com.wooclub.BLOG_COMMENT_DELETED_BROADCAST"));
        getContext().registerReceiver(blogCommentReceiver, new IntentFilter

                ("com.wooclub.BLOG_COMMENT_POSTED_BROADCAST"));
        getBlogDetail();
    }

    private void getBlogDetail() {
        if (mBlogSlug == null || mBlogSlug.isEmpty())
            return;
        // A new presenter is made for each request, with this fragment as its view, so the result
        // lands in onGettingBlogDetailSuccess or onBlogNotAvailable.
        GetBlogPagePresenter presenter = new GetBlogPagePresenter(getBaseActivity(), this);
        presenter.getBlogDetail(mBlogSlug);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openWebUrl() {
        // JavaScript must be enabled so that page scripts can reach the bridge object registered
        // as JSInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        JavaScriptInterface jsi = new JavaScriptInterface();
        webView.addJavascriptInterface(jsi, "JSInterface");
        // The custom client shows and hides the toolbar progress bar and hands every link tap to
        // another app instead of navigating inside the WebView.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The app cache is placed in the cache directory of the application context taken from
        // FacebookSdk.
        String cacheDirPath = FacebookSdk.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The page address is built from the slug and the DEVICE_LANGUAGE preference (empty when
        // unset), then passed through ApiInvoker.resolveBasePath.
        webView.loadUrl(ApiInvoker.resolveBasePath(String.format("https://www.app-site.example/api/blog/blog-prev/%s/?pref_lang=%s", mBlogSlug, getPreferenceManager().getString("DEVICE_LANGUAGE", ""))));
    }

    /**
     * Retries whichever request could have failed: the detail load while nothing is cached,
     * otherwise the like toggle.
     */
    @Override
    public void onRetryClick() {
        if (mBlogDetail == null) {
            getBlogDetail();
        } else {
            likeDislikeBlog();
        }
    }

    /**
     * These calls must mirror the three registrations in onActivityCreated, because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(likeChangeReceiver);
        getContext().unregisterReceiver(onDeleteBlogCommentReceiver);
        getContext().unregisterReceiver(blogCommentReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_blog_detail_iv_like:
                likeDislikeBlog();
                break;
            case R.id.fragment_blog_detail_ll_comment:
                goToBlogComment();
                break;
            case R.id.fragment_blog_detail_ll_share:
            case R.id.fragment_user_profile_iv_settings:
                // The bottom share row and the toolbar share icon use one branch. The link needs
                // both the board slug and the blog slug, so it requires the detail and its boards.
                if (mBlogDetail != null && mBlogDetail.getBoards() != null)
                    onShareBlog(String.format("https://www.app-site.example/blog/%s/%s/", mBlogDetail.getBoards().getSlug(), mBlogDetail.getBlogSlug()));
                break;
            // Tapping the count opens the list of likers rather than toggling the like.
            case R.id.fragment_blog_detail_tv_like:
                goToBlogLikes();
                break;
        }
    }

    private void goToBlogComment() {
        if (mBlogDetail != null) {
            getBaseActivity().pushFragments(BlogCommentsFragment.getFragment(mBlogDetail), null, true, false);
        }
    }

    private void goToBlogLikes() {
        // The liker list opens only for a positive total; a null or zero total does nothing.
        if (mBlogDetail != null && mBlogDetail.getTotalLikes() != null && mBlogDetail.getTotalLikes() > 0) {
            getBaseActivity().pushFragments(BlogLikerFragment.getFragment(mBlogDetail.getId(), mBlogDetail.getCountry(), mBlogDetail.getTotalLikes()), null, true, false);
        }
    }

    /**
     * Builds a plain-text share chooser. From Lollipop on, it also attaches replacement extras
     * keyed by one target package, so that target receives the URL as its text extra.
     */
    private void onShareBlog(String url) {
        Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
        intent1.setType("text/plain");
        Intent shareIntent = Intent.createChooser(intent1, "Share Via");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent1.putExtra(Intent.EXTRA_TEXT, url);
            final Bundle secondContentBundle = new Bundle();
            secondContentBundle.putString(Intent.EXTRA_TEXT, url);
            final Bundle sharingExtras = new Bundle();
            sharingExtras.putBundle("com.facebook.katana", secondContentBundle);
            shareIntent.putExtra("android.intent.extra.REPLACEMENT_EXTRAS", sharingExtras);
        } else intent1.putExtra(Intent.EXTRA_TEXT, url);

        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    private void likeDislikeBlog() {
        if (mBlogDetail != null) {
            if (likeDislikeBlogPresenter == null)
                likeDislikeBlogPresenter = new LikeDislikeBlogPresenter(this, getContext());
            // Requests the opposite of the cached state: a null or false isLiked sends true
            // (like), and a true one sends false. The presenter is created once and then reused.
            likeDislikeBlogPresenter.likeDislikeBlog(mBlogDetail.getId(), !(mBlogDetail.getIsLiked() != null && mBlogDetail.getIsLiked()));
        }
    }

    @Override
    public void onLikeUnlikeSuccess(boolean isLike) {
        // Only a successful like vibrates, for 400 ms, and only on devices that report a vibrator.
        if (isLike) {
            Vibrator v = (Vibrator) getBaseActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null && v.hasVibrator()) v.vibrate(400);
        }
    }

    @Override
    public void onLikeBlogChange(int blogId, long totalLikeCount, boolean isLiked) {
        // Broadcasts for other posts are ignored. Counts of -1 and 0 both show the plain like
        // label and leave the stored total as it was. A count of 1 picks the singular string;
        // larger counts use the plural string with the value formatted by FormatMatch.withSuffix.
        if (mBlogDetail != null && blogId == mBlogDetail.getId()) {
            if (totalLikeCount != -1 && totalLikeCount != 0) {
                mBlogDetail.setTotalLikes(totalLikeCount);
                tvTotalLikes.setText(String.format(getLangString(totalLikeCount == 1 ? R.string.key_count_like : R.string.key_count_likes), FormatMatch.withSuffix(totalLikeCount, getBaseActivity())));
            } else {
                tvTotalLikes.setText(getLangString(R.string.key_like));
            }
            // The icon follows the broadcast's isLiked even when the count was not stored.
            mBlogDetail.setIsLiked(isLiked);
            ivLikeStatus.setImageResource(mBlogDetail.getIsLiked() != null && mBlogDetail.getIsLiked() ? R.drawable.ic_liked_blog : R.drawable.ic_like_blog);
        }
    }

    @Override
    public void onGettingBlogDetailSuccess(BlogDetail response) {
        // A null response is ignored. mBlogDetail must be assigned before updateUI and
        // setComments, which both dereference it. A null source shows the bottom options row and
        // hides the toolbar share icon; any other source does the reverse.
        if (response != null) {
            mBlogDetail = response;
            openWebUrl();
            updateUI();
            if (mBlogDetail.getSource() == null) {
                llBlogOptions.setVisibility(View.VISIBLE);
                ivBlogShare.setVisibility(View.GONE);
            } else {
                llBlogOptions.setVisibility(View.GONE);
                ivBlogShare.setVisibility(View.VISIBLE);
            }
            setComments();
        }
    }

    private void setComments() {
        // A null or zero total shows the plain comments label; otherwise the count goes into the
        // count format string.
        if (mBlogDetail.getTotalComments() == null || mBlogDetail.getTotalComments() == 0) {
            tvCommentsCount.setText(getLangString(R.string.key_comments));
        } else {
            tvCommentsCount.setText(String.format(getLangString(R.string.key_count_comments), FormatMatch.withSuffix(mBlogDetail.getTotalComments(), getBaseActivity())));
        }
    }

    private void updateUI() {
        tvTitle.setText(mBlogDetail.getTitle());
        // Follows the same label rules as onLikeBlogChange. In public access the like icon keeps
        // its layout image and is not clickable.
        if (mBlogDetail.getTotalLikes() == null || mBlogDetail.getTotalLikes() == 0) {
            tvTotalLikes.setText(getLangString(R.string.key_like));
        } else {
            tvTotalLikes.setText(String.format(getLangString(mBlogDetail.getTotalLikes() == 1 ? R.string.key_count_like : R.string.key_count_likes), FormatMatch.withSuffix(mBlogDetail.getTotalLikes(), getBaseActivity())));
        }
        if (!getBaseActivity().isPublicAccess()) {
            ivLikeStatus.setImageResource(mBlogDetail.getIsLiked() != null && mBlogDetail.getIsLiked() ? R.drawable.ic_liked_blog : R.drawable.ic_like_blog);
            ivLikeStatus.setOnClickListener(this);
        } else ivLikeStatus.setOnClickListener(null);
    }

    @Override
    public void onBlogNotAvailable() {
        // An error status from either presenter ends here and leaves the screen through the
        // activity's back handling.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onPostBlogComment(BlogComment response) {
        // Counts the comment only if it belongs to the loaded post. A null total becomes 1;
        // otherwise one is added, e.g. 4 becomes 5.
        if (response != null && response.getBlogId() != null && (mBlogDetail != null && mBlogDetail.getId().intValue() == response.getBlogId().intValue())) {
            mBlogDetail.setTotalComments(mBlogDetail.getTotalComments() != null ? mBlogDetail.getTotalComments() + 1 : 1L);
            setComments();
        }
    }

    @Override
    public void onDeleteBlogComment(int blogId, int commentId) {
        // A null total becomes 0; otherwise one is subtracted, e.g. 5 becomes 4.
        if (mBlogDetail != null && mBlogDetail.getId() == blogId) {
            mBlogDetail.setTotalComments(mBlogDetail.getTotalComments() == null ? 0L : mBlogDetail.getTotalComments() - 1);
            setComments();
        }
    }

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
         * Two overrides cover both callback forms: the request form from API 24 and the string
         * form below it. Both return true, so the WebView never loads a tapped link itself.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            performAction(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            performAction(url);
            return true;
        }

        /**
         * mailto links open a send-to intent, tel links open the dialer, and anything else opens a
         * view intent with an empty header bundle. If no app can handle the intent, the exception
         * is swallowed and the tap does nothing.
         */
        private void performAction(String url) {
            try {
                if (url.startsWith("mailto:")) {
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(i);
                } else if (url.startsWith("tel:")) {
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(i);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.putExtra(Browser.EXTRA_HEADERS, new Bundle());
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException ignored) {
            }

        }
    }

    /**
     * Page scripts call viewBlogOwnerProfile through the JSInterface name. mBlogDetail is always
     * set by then, because the page is only loaded after the detail arrives. Staff owners never
     * open a profile.
     */
    private class JavaScriptInterface {
        @JavascriptInterface
        public void viewBlogOwnerProfile() {
            if (!(mBlogDetail.getOwner().getIsStaff() != null && mBlogDetail.getOwner().getIsStaff())) {
                getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(mBlogDetail.getOwner().getUsername()), null, true, false);
            }
        }
    }
}

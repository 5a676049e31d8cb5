/*
 * Shows the users who liked one blog post as a paged, pull-to-refresh list, with the like count in
 * the toolbar title. The blog id, like total and user country arrive in the arguments bundle from
 * getFragment. onActivityCreated reads them, builds the adapter over the shared mBlogLikerList,
 * registers two broadcast receivers and asks the presenter for page 1. Presenter callbacks replace
 * or extend that list, and load-more requests the next page. Follow broadcasts flip one entry's
 * follow state, while like broadcasts update the title and, on an unlike, drop the current user;
 * both receivers are unregistered in onDestroyView.
 */
package com.pridabex.views.boards.board.blog.blogliker;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.broadcast.OnLikeDislikeBlogChangeReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;
import com.pridabex.views.home.otheruserprofile.followusers.UsersListAdapter;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserFollower;

import java.util.ArrayList;
import java.util.List;

public class BlogLikerFragment extends BaseFragment implements GetBlogLikerContract.View,
        AppRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SetFollowContract.View,
        View.OnClickListener, OnLikeDislikeBlogChangeReceiver.LikeBlogChangeListener {
    private AppRecyclerView rvBlogLikerList;
    private SwipeRefreshLayout srlRefresh;
    private View vEmptyState;
    private AppSpannableTextView tvToolBarTitle;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;
    private UsersListAdapter blogLikerListAdapter;
    /**
     * The adapter is built over this same list instance, so every change here is made in place and
     * followed by a notify call rather than by replacing the list.
     */
    private List<UserFollower> mBlogLikerList = new ArrayList<>();
    private OnFollowRelationChangeReceiver followChangeReceiver;
    private OnLikeDislikeBlogChangeReceiver likeChangeReceiver;
    private GetBlogLikerContract.Presenter presenter;
    private static final String BLOG_ID = "BLOG_ID";
    private static final String TOTAL_LIKES = "TOTAL_LIKES";
    private static final String USER_COUNTRY = "USER_COUNTRY";
    private int mBlogId;
    private long mTotalLikes;
    /**
     * Broadcast follow changes go through onFollowSuccess, so an entry changes the same way
     * whether the follow happened here or elsewhere.
     */
    private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener = new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
        @Override
        public void onRelationChangeListener(int userId) {
            onFollowSuccess(userId);
        }
    };

    /**
     * userCountry is only passed on to the adapter in onActivityCreated; the blog id and total
     * drive the fetch and the title.
     */
    public static Fragment getFragment(int blogId, int userCountry,long totalLikes) {
        Fragment fragment = new BlogLikerFragment();
        Bundle args = new Bundle();
        args.putInt(BLOG_ID, blogId);
        args.putInt(USER_COUNTRY, userCountry);
        args.putLong(TOTAL_LIKES, totalLikes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFollowSuccess(int userId) {
        // The state is flipped, not set, so each event toggles once: FOLLOWING becomes FOLLOW and
        // any other value becomes FOLLOWING. A user id not in the list (-1) is ignored.
        int pos = getUserPosition(userId);
        if (pos != -1) {
            // Toggle follow status
            mBlogLikerList.get(pos).setIsFollow(mBlogLikerList.get(pos).getIsFollow() == Constants.FollowRelationship.FOLLOWING ? Constants.FollowRelationship.FOLLOW : Constants.FollowRelationship.FOLLOWING);
            blogLikerListAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Linear scan by user id that returns the position of the first match, or -1 when no liker has
     * that id.
     */
    private int getUserPosition(int userId) {
        for (UserFollower user : mBlogLikerList) {
            if (user.getId() == userId) {
                return mBlogLikerList.indexOf(user);
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_users, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views
        view.findViewById(R.id.fragment_follow_users_fl_search_name).setVisibility(View.GONE);
        vEmptyState = view.findViewById(R.id.fragment_follow_users_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_empty_state_iv);
        tvEmptyStateText = (AppSpannableTextView) view.findViewById(R.id.layout_empty_state_tv_empty_text);
        tvToolBarTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        rvBlogLikerList = (AppRecyclerView) view.findViewById(R.id.fragment_follow_users_rv_follow_users);
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_followers_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set retrieved data
        mBlogId = getArguments().getInt(BLOG_ID, -1);
        mTotalLikes = getArguments().getLong(TOTAL_LIKES);
        setTitle(mTotalLikes);
        // Setup Adapter
        SetFollowPresenter presenter = new SetFollowPresenter(getBaseActivity(), this);
        blogLikerListAdapter = new UsersListAdapter(mBlogLikerList, getBaseActivity(), presenter, getArguments().getInt(USER_COUNTRY, 0));
        // Set load more trigger
        rvBlogLikerList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvBlogLikerList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        rvBlogLikerList.setAdapter(blogLikerListAdapter);
        rvBlogLikerList.setLoadMoreListener(this);
        // Register follow-relation and blog-like change receivers
        followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
        likeChangeReceiver = new OnLikeDislikeBlogChangeReceiver(this);
        getContext().registerReceiver(followChangeReceiver, new IntentFilter("com.wooclub.USER_FOLLOW_CHANGE"));
        getContext().registerReceiver(likeChangeReceiver, new IntentFilter("com.wooclub.BLOG_LIKE_CHANGE"));
        // Get blog likers
        getBlogLiker();
    }

    /**
     * Example: totalLikes 5 picks key_count_likes, FormatMatch.withSuffix formats 5 into the
     * string's placeholder, and the whole title is upper-cased.
     */
    private void setTitle(long totalLikes){
        // Singular label for 0 or 1 like, plural otherwise
        tvToolBarTitle.setText(String.format(getLangString(totalLikes != 0L && totalLikes != 1L ? R.string.key_count_likes : R.string.key_count_like), FormatMatch.withSuffix(totalLikes, getBaseActivity())).toUpperCase());
    }

    /**
     * The presenter is created once and reused, so a refresh keeps its first-load flag and shows
     * no second progress dialog. Each call restarts at page 1 for the current blog id.
     */
    private void getBlogLiker() {
        if (presenter == null) {
            presenter = new GetBlogLikerPresenter(getBaseActivity(), this);
        }
        presenter.getBlogLiker(mBlogId);
    }

    @Override
    public void onRetryClick() {
        // Retry reloads whichever fragment is current, through that fragment's own
        // FragmentManager.
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    private void hideEmptyState() {
        rvBlogLikerList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        rvBlogLikerList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        ivEmptyStateImage.setImageResource(R.drawable.ic_no_blog_likes);
        String originalString = getLangString(R.string.key_no_likes_yet).toLowerCase();
        // The only phrase to highlight is the lower-cased message itself, passed to
        // getFormattedText along with the message as read from the language strings.
        String[] wordsToHighlight = new String[]{originalString};
        AppStringUtil appStringUtil = new AppStringUtil();
        tvEmptyStateText.setText(appStringUtil.getFormattedText(getBaseActivity(), getLangString(R.string.key_no_likes_yet), wordsToHighlight, 2, R.color.colorLightBlack, null, null));
    }

    @Override
    public void onLoadMore() {
        // Relies on the presenter field that getBlogLiker creates during onActivityCreated.
        presenter.getNextBlogLiker();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; the reload itself runs without a progress dialog
        // because the presenter is past its first load.
        srlRefresh.setRefreshing(false);
        getBlogLiker();
    }

    @Override
    public void onDestroyView() {
        // Each receiver must be registered by now, or unregisterReceiver throws.
        getContext().unregisterReceiver(followChangeReceiver);
        getContext().unregisterReceiver(likeChangeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_settings) {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onGetBlogLikerSuccess(List<UserFollower> blogLikerList, int pageNo) {
        // Clearing the loading flag first lets load-more fire again, even after an empty page.
        rvBlogLikerList.setLoading(false);
        // An empty first page means no likers at all, so the empty state shows and the title drops
        // to zero. An empty later page is the end of the list and leaves it untouched.
        if (blogLikerList == null || blogLikerList.isEmpty()) {
            if (pageNo == 1) {
                showEmptyState();
                setTitle(0);
            }
            return;
        }
        // Page 1 replaces the list, which is how a refresh discards old entries; later pages are
        // appended.
        if (pageNo == 1) {
            hideEmptyState();
            mBlogLikerList.clear();
        }
        mBlogLikerList.addAll(blogLikerList);
        blogLikerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBlogDoesNotExist() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onLikeBlogChange(int blogId, long totalBlogsLike, boolean liked) {
        // Update title
        if (mBlogId == blogId) {
            // A count of -1 leaves the title unchanged.
            if(totalBlogsLike != -1){
                this.mTotalLikes = totalBlogsLike;
                setTitle(mTotalLikes);
            }
            if (!liked) {
                // An unlike is taken to come from the signed-in user, whose id is read from
                // preferences with -1 as the default.
                deleteUser(getPreferenceManager().getInt("KEY_USER_ID", -1));
            }
        }
    }
    private void deleteUser(int userId){
        for(UserFollower user : mBlogLikerList){
            if(userId == user.getId()){
                // Breaking right after the removal is required: continuing the for-each over a
                // list just changed would throw ConcurrentModificationException.
                mBlogLikerList.remove(user);
                blogLikerListAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Only the empty state is shown here; the title keeps whatever count the broadcast set.
        if(mBlogLikerList.isEmpty()){
            showEmptyState();
        }
    }
}

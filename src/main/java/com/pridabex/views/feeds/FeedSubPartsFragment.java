/*
 * Hosts the five feed sub-type tabs for one feed type in a ViewPager with a TabLayout. For the
 * following feed it also shows a horizontal strip of suggested users, loaded page by page through
 * a presenter. Follow changes reach that strip in two ways: the SetFollow presenter callback and a
 * broadcast receiver, and both go through onFollowSuccess. Closing the strip stores the time in
 * seconds under the preference key FeedItemsFragment also reads, then asks the current tab to
 * recheck its footer. The receiver is registered in onActivityCreated and unregistered in
 * onDestroyView.
 */
package com.pridabex.views.feeds;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;
import com.pridabex.views.login.suggestions.GetSuggestedMembersContract;
import com.pridabex.views.login.suggestions.GetSuggestedMembersPresenter;

import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class FeedSubPartsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, GetSuggestedMembersContract.View, AppRecyclerView.OnLoadMoreListener, SetFollowContract.View {
	private static final String FEED_TYPE = "FEED_TYPE";
	private @Constants.FEED_TYPE
	int feedType;
	private FeedPartsViewPagerAdapter viewPagerAdapter;
	private ViewPager viewPager;
	private GetSuggestedMembersContract.Presenter userSuggestionPresenter;
	private AppRecyclerView rvSuggestedUserFeeds;
	private SuggestedUserFeedsAdapter suggestedMemberAdapter;
	private ArrayList<UserProfile> mSuggestionList;
	private View vSuggestions;
	/**
	 * Broadcast callback that feeds a relation change from elsewhere in the app into the same
	 * update path as a direct follow, but only while suggestions are shown.
	 */
	private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener = new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
		@Override
		public void onRelationChangeListener(int userProfileId) {
			if (isSuggestionToBeShown()) FeedSubPartsFragment.this.onFollowSuccess(userProfileId);
		}
	};
	private OnFollowRelationChangeReceiver followChangeReceiver;


	public static Fragment getFragment(@Constants.FEED_TYPE int feedType) {
		FeedSubPartsFragment fragment = new FeedSubPartsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(FEED_TYPE, feedType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feed_parts, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Calls toggleBottomBar(false) on resume and toggleBottomBar(true) on a tab change
		// (onPageSelected), when hosted by HomeActivity.
		if (getBaseActivity() instanceof HomeActivity) {
			((HomeActivity) getBaseActivity()).toggleBottomBar(false);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewPager = (ViewPager) view.findViewById(R.id.fragment_feed_parts_viewpager);
		rvSuggestedUserFeeds = (AppRecyclerView) view.findViewById(R.id.item_suggestions_feed_rv_list);
		vSuggestions = view.findViewById(R.id.fragment_feed_items_v_suggestions);
		TabLayout tabLayout = (TabLayout) view.findViewById(R.id.fragment_feed_parts_tabs);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		viewPager.addOnPageChangeListener(this);
		view.findViewById(R.id.item_suggestions_feed_iv_cross).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the strip at once, then stores the dismissal time in seconds. The cast
				// expects every pager page to implement OnGetSuggestedUserListener, which
				// FeedItemsFragment does; getItem returns the stored tab instance, so that live
				// tab is told to recheck its footer.
				vSuggestions.setVisibility(View.GONE);
				getPreferenceManager().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME", (System.currentTimeMillis() / 1000));
				((OnGetSuggestedUserListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).checkEmptyState();
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Builds the suggestion adapter over mSuggestionList before the pager exists, because
		// onMemberSuccess and onFollowSuccess rely on both.
		feedType = getArguments().getInt(FEED_TYPE);
		mSuggestionList = new ArrayList<>();
		suggestedMemberAdapter = new SuggestedUserFeedsAdapter(mSuggestionList, getBaseActivity(), new SetFollowPresenter(getBaseActivity(), this));
		setupViewPager();
		if (feedType == Constants.FEED_TYPE.FOLLOWING && isSuggestionToBeShown()) {
			setSuggestionsFeeds();
			callSuggestedUsersApi();
			followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
			// The receiver only exists for the following feed with suggestions allowed, so
			// onDestroyView has to cope with nothing having been registered.
			getContext().registerReceiver(followChangeReceiver, new IntentFilter("com.wooclub.USER_FOLLOW_CHANGE"));
		} else {
			vSuggestions.setVisibility(View.GONE);
		}
	}

	private void setSuggestionsFeeds() {
		rvSuggestedUserFeeds.setAdapter(suggestedMemberAdapter);
		rvSuggestedUserFeeds.setLoadMoreListener(this);
		rvSuggestedUserFeeds.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		// At setup the list is still empty, so the strip starts hidden and appears only when
		// onMemberSuccess has users.
		if (mSuggestionList == null || mSuggestionList.isEmpty()) {
			vSuggestions.setVisibility(View.GONE);
		} else {
			vSuggestions.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (getBaseActivity() instanceof HomeActivity) {
			((HomeActivity) getBaseActivity()).toggleBottomBar(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// Suggestions stay hidden for a week (604800 seconds) after being dismissed
	private boolean isSuggestionToBeShown() {
		return getPreferenceManager().getLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0) == 0 ||
				(System.currentTimeMillis() / 1000) - getPreferenceManager().getLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0) >=
						604800L;
	}

	private void callSuggestedUsersApi() {
		// Keeps a single presenter so that onLoadMore's getNextSuggestedMembers continues the
		// paging begun here.
		if (userSuggestionPresenter == null) {
			userSuggestionPresenter = new GetSuggestedMembersPresenter(getBaseActivity(), this);
		}
		userSuggestionPresenter.getSuggestedMembers();
	}

	public void setupViewPager() {
		// Tab positions 0 to 4 follow the order of addFragment: All, Boards, Videos, Products,
		// Blogs. Every tab gets the same feed type. If anything throws, it is logged and the pager
		// keeps no adapter.
		try {
			viewPagerAdapter = new FeedPartsViewPagerAdapter(getChildFragmentManager());
			viewPagerAdapter.addFragment(FeedItemsFragment.getFragment(Constants.FEED_SUB_TYPE.ALL, feedType), getLangString(R.string.key_all));
			viewPagerAdapter.addFragment(FeedItemsFragment.getFragment(Constants.FEED_SUB_TYPE.BOARDS, feedType), getLangString(R.string.key_boards));
			viewPagerAdapter.addFragment(FeedItemsFragment.getFragment(Constants.FEED_SUB_TYPE.VIDEOS, feedType), getLangString(R.string.key_videos));
			viewPagerAdapter.addFragment(FeedItemsFragment.getFragment(Constants.FEED_SUB_TYPE.PRODUCTS, feedType), getLangString(R.string.key_products));
			viewPagerAdapter.addFragment(FeedItemsFragment.getFragment(Constants.FEED_SUB_TYPE.BLOGS, feedType), getLangString(R.string.key_blogs));
			viewPager.setAdapter(viewPagerAdapter);
		} catch (Exception e) {
			AppLogger.e(e, false);
		}
	}

	@Override
	public void onFollowSuccess(int userId) {
		// getPosition returns -1 for a user who is not in the strip, and such changes are ignored.
		int position = getPosition(userId);
		if (position != -1) {
			// Switches the cached relationship of that suggestion between the FOLLOW and FOLLOWING
			// constants and changes its followers count to match; a null count is treated as 0
			// when it is incremented.
			if (mSuggestionList.get(position).getIsFollow() != null
					&& mSuggestionList.get(position).getIsFollow().intValue() != Constants.FollowRelationship.FOLLOW) {
				if (mSuggestionList.get(position).getFollowersCount() != null)
					mSuggestionList.get(position).setFollowersCount(mSuggestionList.get(position).getFollowersCount() - 1);
				mSuggestionList.get(position).setIsFollow(Constants.FollowRelationship.FOLLOW);
			} else {
				mSuggestionList.get(position).setFollowersCount((mSuggestionList.get(position).getFollowersCount() != null ? mSuggestionList.get(position).getFollowersCount() : 0) + 1);
				mSuggestionList.get(position).setIsFollow(Constants.FollowRelationship.FOLLOWING);
			}
			// Only the changed row is redrawn, and only while the strip is meant to be visible.
			if (feedType == Constants.FEED_TYPE.FOLLOWING && isSuggestionToBeShown()) {
				suggestedMemberAdapter.notifyItemChanged(position);
			}
		}
	}

	private int getPosition(int userId) {
		// Linear search by id; indexOf then gives the index of that same element.
		for (UserProfile user : mSuggestionList) {
			if (user.getId().intValue() == userId) {
				return mSuggestionList.indexOf(user);
			}
		}
		return -1;
	}

	@Override
	public void onDestroyView() {
		// Runs for every following feed, whether or not a receiver was registered; the catch
		// absorbs the exception that unregistering something never registered raises.
		if (feedType == Constants.FEED_TYPE.FOLLOWING) {
			try {
				getContext().unregisterReceiver(followChangeReceiver);
			} catch (Exception e) {
				AppLogger.e(e, false);
			}
		}
		super.onDestroyView();
	}

	@Override
	public void onMemberSuccess(List<UserProfile> userProfiles, int page) {
		// Page 1 replaces the list and later pages append to it. After a change the current tab
		// rechecks its empty-state footer, since the strip and the footer depend on the same
		// dismissal window.
		if (userProfiles == null || userProfiles.isEmpty()) {
			// An empty page ends paging: loading stays set, so load-more does not fire again.
			if (page == 1 || mSuggestionList.isEmpty()) vSuggestions.setVisibility(View.GONE);
		} else {
			rvSuggestedUserFeeds.setLoading(false);
			if (page == 1) {
				mSuggestionList.clear();
				mSuggestionList.addAll(userProfiles);
			} else {
				mSuggestionList.addAll(userProfiles);
			}
			if (feedType == Constants.FEED_TYPE.FOLLOWING && isSuggestionToBeShown()) {
				vSuggestions.setVisibility(View.VISIBLE);
				suggestedMemberAdapter.notifyDataSetChanged();
				((OnGetSuggestedUserListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).checkEmptyState();
			} else vSuggestions.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadMore() {
		userSuggestionPresenter.getNextSuggestedMembers();
	}

	/**
	 * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
	 * position indexes both. getItem hands back the stored instance instead of creating a new one.
	 */
	private class FeedPartsViewPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFeedPartsFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		FeedPartsViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFeedPartsFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFeedPartsFragmentList.size();
		}

		void addFragment(Fragment fragment, String title) {
			mFeedPartsFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}
}

/*
 * Shows one feed sub-type (all, boards, videos, products or blogs) of one feed type in a
 * two-column staggered grid. The parent builds it through getFragment, and onActivityCreated reads
 * those arguments, creates the presenter and adapter, and asks for the first page. The presenter
 * answers through onFeedItemsGetSuccess: page 1 replaces the shared list, later pages append to
 * it, and an empty page 1 switches to an empty-state view. The parent pager calls checkEmptyState
 * so that the suggestions footer follows the empty state and the dismissal time stored in
 * preferences.
 */
package com.pridabex.views.feeds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class FeedItemsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetFeedItemsContract.View, AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener, OnGetSuggestedUserListener {

	private static final String KEY_FEED_TYPE = "KEY_FEED_TYPE";
	private static final String KEY_FEED_SUB_TYPE = "KEY_FEED_SUB_TYPE";
	private SwipeRefreshLayout srlRefreshVideo;
	private GetFeedItemsContract.Presenter presenter;
	private AppRecyclerView rvFeedItemsList;
	private @Constants.FEED_SUB_TYPE int feedSubType;
	private @Constants.FEED_TYPE int feedType;
	private ImageView ivEmptyState;
	private View tvLoading, vEmptyState, vSuggestionsBottom;
	private AppSpannableTextView tvEmptyStateText, tvNoVideosFound;

	/**
	 * The adapter is built over this same list instance, so the code changes it in place
	 * (clear/addAll) and then notifies the adapter rather than assigning a new list.
	 */
	private List<FeedItem> feedItems = new ArrayList<>();
	private FeedItemsAdapter feedItemsAdapter;

	/**
	 * Packs both types into the arguments bundle, which onActivityCreated reads back; the keys
	 * must match those constants.
	 */
	public static Fragment getFragment(@Constants.FEED_SUB_TYPE int feedSubType, @Constants.FEED_TYPE int feedType) {
		FeedItemsFragment fragment = new FeedItemsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_FEED_SUB_TYPE, feedSubType);
		bundle.putInt(KEY_FEED_TYPE, feedType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feed_items, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		srlRefreshVideo = (SwipeRefreshLayout) view.findViewById(R.id.fragment_feed_items_swipe_refresh_layout);
		srlRefreshVideo.setOnRefreshListener(this);
		vSuggestionsBottom = view.findViewById(R.id.item_suggestions_feed_v_bottom);
		tvNoVideosFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
		tvLoading = view.findViewById(R.id.fragment_feed_items_tv_loading);
		vEmptyState = view.findViewById(R.id.fragment_feed_items_empty_state);
		ivEmptyState = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
		tvEmptyStateText = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
		rvFeedItemsList = (AppRecyclerView) view.findViewById(R.id.fragment_feed_items_rv_video_list);
		tvNoVideosFound.setVisibility(View.VISIBLE);
	}

	private void getFeeds() {
		// The loading text appears only when nothing is on screen, so a refresh over existing
		// items leaves the grid as it is.
		if (feedItems == null || feedItems.isEmpty()) tvLoading.setVisibility(View.VISIBLE);
		// Creates the presenter lazily in case getFeeds runs before onActivityCreated has set it.
		if (presenter == null) {
			presenter = new GetFeedItemsPresenter(getBaseActivity(), this);
		}
		presenter.getFeedItems(feedType, feedSubType);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		feedSubType = getArguments().getInt(KEY_FEED_SUB_TYPE);
		feedType = getArguments().getInt(KEY_FEED_TYPE);
		presenter = new GetFeedItemsPresenter(getBaseActivity(), this);

		final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		feedItemsAdapter = new FeedItemsAdapter(feedItems, getBaseActivity(), feedSubType);
		rvFeedItemsList.setLayoutManager(manager);
		rvFeedItemsList.setLoadMoreListener(this, this);
		rvFeedItemsList.setAdapter(feedItemsAdapter);
		tvEmptyStateText.setText("");
		tvNoVideosFound.setText(getLangString(R.string.key_no_feed_found));
		tvLoading.setVisibility(View.VISIBLE);
		getFeeds();
	}

	// Suggestions stay hidden for a week (604800 seconds) after being dismissed
	private boolean isSuggestionToBeShown() {
		// A stored value of 0 means the strip was never dismissed. Otherwise the current time in
		// seconds is compared with it: dismissed at 1,000,000 gives hidden at 1,604,799
		// (difference 604,799) and shown again at 1,604,800.
		return getPreferenceManager().getLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0) == 0 ||
				(System.currentTimeMillis() / 1000) - getPreferenceManager().getLong("SUGGESTIONS_ON_FEED_HIDE_TIME", 0) >=
						604800L;
	}

	@Override
	public void onRefresh() {
		// The swipe spinner stops at once; any progress cue comes from the loading text that
		// getFeeds shows on an empty list.
		srlRefreshVideo.setRefreshing(false);
		getFeeds();
	}

	@Override
	public void onFeedItemsGetSuccess(List<FeedItem> feedItems, int page) {
		tvLoading.setVisibility(View.GONE);
		rvFeedItemsList.setLoading(false);
		if (feedItems == null || feedItems.isEmpty()) {
			// An empty page after the first leaves the items already shown unchanged.
			if (page == 1) showEmptyState();
		} else {
			if (page == 1) {
				hideEmptyState();
				// Page 1 is a full reload (first load or refresh), so older items are dropped
				// before the new ones are added.
				this.feedItems.clear();
			}
			this.feedItems.addAll(feedItems);
			feedItemsAdapter.notifyDataSetChanged();
		}
	}

	private void showEmptyState() {
		// Clears and notifies so that items from an earlier load are not left behind the
		// empty-state view.
		feedItems.clear();
		tvLoading.setVisibility(View.GONE);
		feedItemsAdapter.notifyDataSetChanged();
		// Picks the empty-state icon by sub-type; a value outside these five keeps whatever image
		// the view already had.
		switch (feedSubType) {
			case Constants.FEED_SUB_TYPE.ALL:
				ivEmptyState.setImageResource(R.drawable.ic_no_all_found);
				break;
			case Constants.FEED_SUB_TYPE.BOARDS:
				ivEmptyState.setImageResource(R.drawable.ic_no_board_found);
				break;
			case Constants.FEED_SUB_TYPE.BLOGS:
				ivEmptyState.setImageResource(R.drawable.ic_no_blog_found);
				break;
			case Constants.FEED_SUB_TYPE.VIDEOS:
				ivEmptyState.setImageResource(R.drawable.ic_no_video_feed_found);
				break;
			case Constants.FEED_SUB_TYPE.PRODUCTS:
				ivEmptyState.setImageResource(R.drawable.ic_no_product_found);
				break;
		}
		vEmptyState.setVisibility(View.VISIBLE);
		// The suggestions footer is offered only on the following feed, and only while the
		// dismissal window allows it.
		if (feedType == Constants.FEED_TYPE.FOLLOWING && isSuggestionToBeShown()) {
			vSuggestionsBottom.setVisibility(View.VISIBLE);
		} else vSuggestionsBottom.setVisibility(View.GONE);
	}

	private void hideEmptyState() {
		// Brings the grid back and hides the empty state; it runs on each non-empty page 1,
		// including after an earlier empty result.
		tvLoading.setVisibility(View.GONE);
		rvFeedItemsList.setVisibility(View.VISIBLE);
		vEmptyState.setVisibility(View.GONE);
	}

	@Override
	public void onRetryClick() {
		refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
	}

	@Override
	public void onLoadMore() {
		presenter.getNextFeedItems();
	}

	@Override
	public void onVerticalScrolled(int dy) {
		if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
			((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
		}
	}

	@Override
	public void checkEmptyState() {
		if (vEmptyState != null) {
			if (vEmptyState.getVisibility() == View.VISIBLE) {
				if (isSuggestionToBeShown()) {
					vSuggestionsBottom.setVisibility(View.VISIBLE);
				} else {
					vSuggestionsBottom.setVisibility(View.GONE);
				}
			} else {
				vSuggestionsBottom.setVisibility(View.GONE);
			}
		}
	}
}

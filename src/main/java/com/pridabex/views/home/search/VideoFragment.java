/*
 * Shows the video results of a keyword search in a two-column grid, with paging, pull-to-refresh
 * and an empty state. A search string arrives through onSearchClick or onVisible, is kept in
 * lastSearchText and is passed to the presenter, which answers through onVideoListGetSuccess: page
 * 1 replaces the list and later pages append. Four broadcast receivers are registered in
 * onActivityCreated and unregistered in onDestroyView, and they patch the in-memory list when
 * videos, boards or tagged products change elsewhere. Every update path edits userVideos in place
 * and then notifies the adapter. Empty results switch between a no-results message and an initial
 * prompt, depending on whether a search text is set.
 */
package com.pridabex.views.home.search;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.broadcast.RemoveProductReceiver;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.broadcast.UpdateVideosListReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.EditVideoDetailResponse;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoFragment extends BaseFragment implements GetSearchedVideoContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        AppRecyclerView.OnLoadMoreListener,
        OnVerticalScrollListener,
        SearchKeywordListener,
        UpdateVideosListReceiver.UpdateVideoDetailListener,
        UpdateBoardReceiver.UpdateBoardListener {
    protected AppSpannableTextView tvNoVideosFound;
    protected View videoEmptyState;
    protected ImageView ivEmptyStateImage;
    protected SwipeRefreshLayout srlVideoRefresh;
    protected AppRecyclerView rvVideosList;

    private GetSearchedVideoContract.Presenter presenter;
    /**
     * Backing list for the grid; every handler below edits it in place and then calls a notify
     * method on the adapter so the grid redraws.
     */
    private List<UserVideo> userVideos = new ArrayList<>();
    private SearchVideosAdapter userVideosAdapter;
    private AddProductReceiver addTagProductReceiver;
    private RemoveProductReceiver removeTaggedProductReceiver;
    private UpdateVideosListReceiver updateVideosListReceiver;
    private UpdateBoardReceiver updateBoardReceiver;
    /**
     * Current query. Empty means no search yet: refresh and load-more then do nothing, and empty
     * states show the explore prompt instead of the no-results message. As an instance field it
     * outlives the view, so onActivityCreated can rerun the last query.
     */
    private String lastSearchText = "";

    /**
     * Get Instance of class to use it out of class.
     *
     * @return Search video fragment
     */

    public static Fragment getFragment() {
        // Takes no arguments and lastSearchText starts empty, so the first view shows the prompt
        // until a search arrives.
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlVideoRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_videos_swipe_refresh_layout);
        srlVideoRefresh.setOnRefreshListener(this);

        videoEmptyState = view.findViewById(R.id.fragment_my_video_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoVideosFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoVideosFound.setVisibility(View.VISIBLE);
        rvVideosList = (AppRecyclerView) view.findViewById(R.id.fragment_my_video_rv_video_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it takes the host activity, which is why callers of search methods
        // check getBaseActivity before using it.
        presenter = new GetSearchedVideoPresenter(getBaseActivity(), this);
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        GridLayoutManager linearLayoutManager;
        linearLayoutManager = new GridLayoutManager(getBaseActivity(), 2);

        addTagProductReceiver = new AddProductReceiver(this.onAddTaggedProductListener);
        removeTaggedProductReceiver = new RemoveProductReceiver(removeTaggedProductListListener);
        updateVideosListReceiver = new UpdateVideosListReceiver(this);
        updateBoardReceiver = new UpdateBoardReceiver(this);

        // Each receiver registered here is unregistered in onDestroyView; keeping the two methods
        // paired stops a recreated view from adding duplicate receivers to the activity.
        getBaseActivity().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        getBaseActivity().registerReceiver(updateVideosListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_VIDEO"));
        getBaseActivity().registerReceiver(removeTaggedProductReceiver, new IntentFilter("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getBaseActivity().registerReceiver(addTagProductReceiver, new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        userVideosAdapter = new SearchVideosAdapter(userVideos, getBaseActivity());

        rvVideosList.setLayoutManager(linearLayoutManager);
        rvVideosList.setLoadMoreListener(this, this);
        rvVideosList.setAdapter(userVideosAdapter);
        // Reruns the stored query when the view is rebuilt, for example while lastSearchText still
        // holds "shoes"; with no stored query the prompt is shown instead.
        if (!lastSearchText.isEmpty())
            presenter.getVideo(lastSearchText);
        else
            showEmptyState(false);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when results arrive, and the reload uses the
        // same getVideo call as a new search.
        srlVideoRefresh.setRefreshing(false);
        if (!lastSearchText.isEmpty())
            presenter.getVideo(lastSearchText);
        else
            showEmptyState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
    }

    /**
     * Only toggles visibility; the list contents are left to the caller.
     */
    private void hideEmptyState() {
        rvVideosList.setVisibility(View.VISIBLE);
        videoEmptyState.setVisibility(View.GONE);
    }

    /**
     * Clears the list before showing the empty layout, so old results do not remain in the
     * adapter. true means a query ran and found nothing, so the message embeds lastSearchText,
     * e.g. "shoes" ends it with "shoes!"; false means no query, so the explore prompt is shown.
     * The arr words are passed to the formatter together with a color.
     */
    void showEmptyState(boolean isSearchEmpty) {
        userVideos.clear();
        userVideosAdapter.notifyDataSetChanged();
        videoEmptyState.setVisibility(View.VISIBLE);
        if (isSearchEmpty) {
            String arr[] = {lastSearchText};
            tvNoVideosFound.setText(new AppStringUtil().getFormattedTextFromLast(
                    getBaseActivity(), getLangString(R.string.key_we_could_not_find) + " " + lastSearchText + "!", arr, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        } else {
            String arr[] = {getLangString(R.string.key_shoppable_videos), getLangString(R.string.key_share_around)};
            tvNoVideosFound.setText(new AppStringUtil().getFormattedText(
                    getBaseActivity(), getLangString(R.string.key_explore) + " " + getLangString(R.string.key_shoppable_videos) +
                            "\n " + getLangString(R.string.key_and) + " " + getLangString(R.string.key_share_around) + "!", arr, 2, R.color.colorLightBlack, null, null));
            ivEmptyStateImage.setImageResource(R.drawable.ic_search_empty);
        }
    }

    @Override
    public void onLoadMore() {
        // With no query, paging is ignored, so scrolling an empty grid sends no request.
        if (!lastSearchText.isEmpty())
            presenter.getNextVideo(lastSearchText);
    }

    @Override
    public void onVerticalScrolled(int dY) {
        // The scroll distance is forwarded to HomeActivity.connectWithBottomBar; any other host
        // gets nothing.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dY);
        }
    }

    @Override
    public void onDestroyView() {
        getBaseActivity().unregisterReceiver(addTagProductReceiver);
        getBaseActivity().unregisterReceiver(removeTaggedProductReceiver);
        getBaseActivity().unregisterReceiver(updateVideosListReceiver);
        getBaseActivity().unregisterReceiver(updateBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onVideoListGetSuccess(List<UserVideo> userVideos, int pageNo) {
        // Cleared on every response, empty or not, so the loading state does not stay set after a
        // reply.
        rvVideosList.setLoading(false);
        if (userVideos != null && !userVideos.isEmpty()) {
            // Page 1 is a fresh query: the grid is made visible and old results are dropped before
            // the new items are added. Later pages only append, so 20 items followed by 20 more
            // give 40.
            if (pageNo == 1) {
                hideEmptyState();
                this.userVideos.clear();
            }
            this.userVideos.addAll(userVideos);
            userVideosAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) {
            showEmptyState(true);
        }
    }

    /**
     * Shared by onSearchClick and onVisible. The text is stored before the request so that refresh
     * and load-more reuse it; an empty string clears the results and shows the prompt instead of
     * querying.
     */
    void getSearchedKeyWordData(String search) {
        this.lastSearchText = search;
        if (search.isEmpty()) {
            showEmptyState(false);
        } else {
            hideEmptyState();
            presenter.getVideo(search);
        }
    }

    @Override
    public void onSearchClick(String search) {
        // Skipped before the view exists or once the activity is gone, since the call touches
        // views and the adapter.
        if (getBaseActivity() != null && getView() != null) {
            this.lastSearchText = search;
            getSearchedKeyWordData(search);
            // The keyboard stays open for an empty search, leaving the user able to type.
            if (!search.isEmpty())
                hideKeyBoard();
        }
    }

    @Override
    public void onVisible(String search) {
        // Refetches only when the text differs ignoring case, so returning with "Shoes" after
        // searching "shoes" keeps the current results.
        if (getBaseActivity() != null && getView() != null && !lastSearchText.equalsIgnoreCase(search)) {
            getSearchedKeyWordData(search);
        }
    }

    /**
     * this event is listen for updating video details; the video with the same id
     * is updated and its item in the list is refreshed.
     *
     * @param editVideoDetailResponse details of video
     * @param position                not used
     */

    @Override
    public void onVideoUpdateListener(EditVideoDetailResponse editVideoDetailResponse, int position) {
        for (UserVideo video : userVideos) {
            // Ids are compared by intValue, so two Integer objects with equal values match. Board
            // fields are copied only when the video already has a board object.
            if (editVideoDetailResponse.getId().intValue() == video.getId().intValue()) {
                video.setTitle(editVideoDetailResponse.getTitle());
                video.setDescription(editVideoDetailResponse.getDescription());
                if (video.getBoards() != null) {
                    video.getBoards().setId(editVideoDetailResponse.getBoard().getId());
                    video.getBoards().setName(editVideoDetailResponse.getBoard().getName());
                    video.getBoards().setSlug(editVideoDetailResponse.getBoard().getSlug());
                }
                // indexOf gives the position for a single-item refresh; the break stops the loop
                // after the first match.
                userVideosAdapter.notifyItemChanged(userVideos.indexOf(video));
                break;
            }
        }
    }


    /**
     * this event provide the way to delete particular or last video from list
     *
     * @param videoID video id which is to be deleted
     * @param boardId id of the board the video belongs to
     */

    @Override
    public void onVideoDeleteListener(int videoID, int boardId) {
        for (UserVideo video : userVideos) {
            // A video is removed only when both its id and its board id match; an id match with a
            // different board is left in place.
            if (video.getId() == videoID) {
                if (video.getBoards() != null && boardId == video.getBoards().getId()) {
                    // The break follows the removal at once, so the for-each never advances over
                    // the changed list.
                    userVideos.remove(video);
                    userVideosAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Checked even when nothing was removed; with a query set the no-results message shows,
        // otherwise the prompt.
        if (userVideos.isEmpty()) {
            if (lastSearchText.isEmpty())
                showEmptyState(false);
            else
                showEmptyState(true);
        }
    }


    /**
     * Listener to obtain to the update of board and if update performed then adapter
     * set notify updated item .
     *
     * @param board which board is to updated.
     */
    @Override
    public void onBoardUpdateListener(UserBoard board) {
        boolean isBoardUpdated = false;
        // There is no break here, because several videos can share a board and all of them get the
        // new name and slug. One notifyDataSetChanged covers all changes, and none is sent if no
        // video matched.
        for (UserVideo video : userVideos) {
            if (video.getBoards() != null && board.getId().intValue() == video.getBoards().getId().intValue()) {
                video.getBoards().setName(board.getName());
                video.getBoards().setId(board.getId());
                video.getBoards().setSlug(board.getSlug());
                isBoardUpdated = true;
            }
        }
        if (isBoardUpdated)
            userVideosAdapter.notifyDataSetChanged();
    }

    /**
     * Event to delete the board; removes all videos of that board.
     *
     * @param boardId id of the deleted board
     */

    @Override
    public void onBoardDeleteListener(int boardId) {

        boolean isBoardUpdated = false;
        // Iterator.remove lets every video of the deleted board be dropped in one pass without a
        // ConcurrentModificationException.
        Iterator<UserVideo> iterator = userVideos.iterator();
        while (iterator.hasNext()) {
            UserVideo video = iterator.next();
            if (video.getBoards() != null && boardId == (video.getBoards().getId())) {
                iterator.remove();
                isBoardUpdated = true;
            }
        }
        if (isBoardUpdated) {
            userVideosAdapter.notifyDataSetChanged();
            // Unlike onVideoDeleteListener, the empty state is considered only when something was
            // actually removed.
            if (userVideos.isEmpty()) {
                if (lastSearchText.isEmpty())
                    showEmptyState(false);
                else
                    showEmptyState(true);
            }
        }
    }

    /**
     * These handlers are empty, so changes to a board's activation, featured or subscription state
     * and newly added videos leave the shown results as they are.
     */
    @Override
    public void onBoardActDeactivate(String slug, boolean isActive) {

    }

    @Override
    public void onVideoAddedListener() {

    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean isFeatured) {

    }

    @Override
    public void onBoardSubscribed(int boardId, boolean isSubscribed) {

    }

    /**
     * Decrements the tagged-product count of the first video with the given id and redraws just
     * that item. A null count stays null, but the item is still refreshed. taggedProductId and
     * frameTime are not read.
     */
    private RemoveProductReceiver.RemoveTaggedProductListListener removeTaggedProductListListener =
            new RemoveProductReceiver.RemoveTaggedProductListListener() {
                @Override
                public void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime) {
                    for (UserVideo video : userVideos) {
                        if (videoId == video.getId()) {
                            if (video.getTaggedProducts() != null)
                                video.setTaggedProducts(video.getTaggedProducts() - 1);
                            userVideosAdapter.notifyItemChanged(userVideos.indexOf(video));
                            break;
                        }
                    }
                }
            };

    /**
     * Increments the matching video's count, treating null as 0, so null becomes 1 and 3 becomes
     * 4; the product response itself is not read.
     */
    private AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener =
            new AddProductReceiver.UpdateTaggedProductListListener() {
                @Override
                public void onTaggedProductUpdate(SearchProductResponse searchProductResponse, int videoId) {
                    for (UserVideo video : userVideos) {
                        if (videoId == video.getId()) {
                            video.setTaggedProducts((video.getTaggedProducts() != null ? video.getTaggedProducts() : 0) + 1);
                            userVideosAdapter.notifyItemChanged(userVideos.indexOf(video));
                            break;
                        }
                    }
                }
            };
}

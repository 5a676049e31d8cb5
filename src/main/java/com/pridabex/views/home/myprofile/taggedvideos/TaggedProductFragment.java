/*
 * Lists the user's tagged-product videos as dated sections, with pull-to-refresh, paging and an
 * empty state. onActivityCreated starts loading and registers two broadcast receivers, which
 * onDestroyView unregisters. The presenter is created lazily by getTaggedVideos and answers
 * through onGetTaggedVideos, which rebuilds the sectioned adapter from the whole accumulated list.
 * The add and remove listeners edit tagged-product counts inside mVideoList in place and refresh
 * single rows, so they rely on that list matching the adapter's sections.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.renvivik.sectionrecyclerview.SectionedRecyclerViewAdapter;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.broadcast.RemoveProductReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;

import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserVideoListElement;

import java.util.ArrayList;
import java.util.List;

public class TaggedProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener,
        FetchTaggedVideosContract.View {

    private AppRecyclerView rvVideosList;
    private SwipeRefreshLayout srlRefresh;
    private FetchTaggedVideosContract.Presenter presenter;
    private View vEmptyState;
    private TextView tvNoVideosFound;
    private ImageView ivEmptyStateImage;
    private AddProductReceiver addTagProductReceiver;
    private RemoveProductReceiver removeTaggedProductReceiver;
    RemoveProductReceiver.RemoveTaggedProductListListener removeTaggedProductListListener = new RemoveProductListener();
    /**
     * After a non-empty result this is the presenter's own list object, so in-place count edits
     * here also change the presenter's groups.
     */
    private List<TaggedVideo> mVideoList = new ArrayList<>();
    private AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener = new AddProductListener();


    public static Fragment getFragment() {
        return new TaggedProductFragment();
    }

    /**
     * A retry reloads from page 1.
     */
    @Override
    public void onRetryClick() {
        super.onRetryClick();
        getTaggedVideos();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tagged_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_tagged_videos_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_tagged_videos_empty_state);
        tvNoVideosFound = (TextView) view.findViewById(R.id.layout_video_empty_state_tv);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        view.findViewById(R.id.layout_video_empty_state_tv_empty_text).setVisibility(View.GONE);
        rvVideosList = (AppRecyclerView) view.findViewById(R.id.fragment_tagged_videos_rv_video_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the views bound in onViewCreated. Both receivers registered here are unregistered
        // in onDestroyView, and the two calls must stay paired.
        rvVideosList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvVideosList.setLoadMoreListener(this, this);
        tvNoVideosFound.setVisibility(View.VISIBLE);
        ivEmptyStateImage.setImageResource(R.drawable.ic_no_products_tagged);
        addTagProductReceiver = new AddProductReceiver(onAddTaggedProductListener);
        removeTaggedProductReceiver = new RemoveProductReceiver(removeTaggedProductListListener);
        getContext().registerReceiver(addTagProductReceiver, new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getContext().registerReceiver(removeTaggedProductReceiver, new IntentFilter("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getTaggedVideos();
    }

    /**
     * The presenter is kept across calls, so its page counter and accumulated groups survive
     * refreshes and retries.
     */
    private void getTaggedVideos() {
        if (presenter == null) {
            presenter = new FetchTaggedVideosPresenter(getBaseActivity(), this);
        }
        presenter.getTaggedProductVideos();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the presenter's progress dialog covers the reload.
        srlRefresh.setRefreshing(false);
        getTaggedVideos();
    }

    @Override
    public void onLoadMore() {
        // presenter is set by getTaggedVideos in onActivityCreated, which runs before the list can
        // ask for more.
        presenter.getNextTaggedProductVideos();
    }

    @Override
    public void onVerticalScrolled(int dy) {
        // Scroll deltas drive the home screen's bottom bar only when the host is a HomeActivity.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
        }
    }

    /**
     * Clears the rows and swaps the list for the empty-state panel. Its message comes from
     * AppStringUtil.getFormattedText, with the products-tagged phrase passed as the item to style
     * with colorLightBlack.
     */
    private void showEmptyState() {
        mVideoList.clear();
        if (rvVideosList != null && rvVideosList.getAdapter() != null) {
            rvVideosList.getAdapter().notifyDataSetChanged();
        }
        if (rvVideosList != null) {
            rvVideosList.setVisibility(View.GONE);
        }
        if (vEmptyState != null) {
            vEmptyState.setVisibility(View.VISIBLE);
        }
        if (tvNoVideosFound != null) {
            String[] colorItems = {getLangString(R.string.key_products_tagged)};
            AppStringUtil appStringUtil = new AppStringUtil();
            tvNoVideosFound.setText(appStringUtil.getFormattedText(getBaseActivity(), getLangString(R.string.key_there_no_products_tagged_by_you), colorItems, 2, R.color.colorLightBlack, null, null));
        }
    }

    private void hideEmptyState() {
        if (rvVideosList != null) {
            rvVideosList.setVisibility(View.VISIBLE);
        }
        if (vEmptyState != null) {
            vEmptyState.setVisibility(View.GONE);
        }
    }

    /**
     * Loading is reset first so the list can request another page. The adapter is rebuilt from all
     * groups on every call, and each section gets its index.
     */
    @Override
    public void onGetTaggedVideos(List<TaggedVideo> videosList, int pageNo) {
        if (rvVideosList != null) {
            rvVideosList.setLoading(false);
        }
        if (videosList == null || videosList.isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
            // Keeping this reference lets the broadcast listeners find videos by id in the same
            // groups the adapter shows.
            mVideoList = videosList;
            SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
            int i = -1, lastItemCount = 0;
            // On later pages the old item count is where appended rows begin, so scrolling there
            // after the swap keeps the user near where paging started. For example, 2 headers and
            // 5 videos make 7 rows, so the view scrolls to position 7.
            if (pageNo != 1 && rvVideosList != null) {
                lastItemCount = rvVideosList.getAdapter().getItemCount();
            }
            for (TaggedVideo singleTaggedVideo : mVideoList
            ) {
                i++;
                adapter.addSection(new VideoSection(singleTaggedVideo.getTaggedVideos(), getBaseActivity(), singleTaggedVideo.getDate(), i));
            }
            if (rvVideosList != null) {
                rvVideosList.setAdapter(adapter);
                rvVideosList.scrollToPosition(lastItemCount);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the receivers registered in onActivityCreated, so they do not outlive the view.
        getContext().unregisterReceiver(addTagProductReceiver);
        getContext().unregisterReceiver(removeTaggedProductReceiver);
        super.onDestroyView();
    }

    /**
     * Reacts to a product being tagged on a video by raising that video's count.
     */
    class AddProductListener implements AddProductReceiver.UpdateTaggedProductListListener {

        @Override
        public void onTaggedProductUpdate(SearchProductResponse userTaggedProductRequest, int videoId) {
            if (mVideoList != null && !mVideoList.isEmpty()) {
                increaseTaggedProductCount(videoId);
            }
        }

        /**
         * Adapter positions count one header per section, followed by its videos. With two videos
         * in the first section, the header is 0, the videos are 1 and 2, and the next header is 3.
         * Only the first video whose id matches videoId is changed.
         */
        private void increaseTaggedProductCount(int videoId) {
            boolean isUpdated = false;
            int i = -1;
            for (TaggedVideo singleTaggedVideo : mVideoList
            ) {
                i++;
                for (UserVideoListElement singleVideoList : singleTaggedVideo.getTaggedVideos()
                ) {
                    i++;
                    if (videoId == singleVideoList.getId()) {
                        // A missing count counts as 0, so the first tag makes it 1.
                        int updatedProductCount = (singleVideoList.getTaggedProducts() != null ? singleVideoList.getTaggedProducts() : 0) + 1;
                        singleVideoList.setTaggedProducts(updatedProductCount);
                        rvVideosList.getAdapter().notifyItemChanged(i);
                        isUpdated = true;
                        break;
                    }
                }
                if (isUpdated) {
                    break;
                }
            }

        }

    }

    /**
     * Reacts to a tagged product being removed; of its arguments only videoId is used.
     */
    class RemoveProductListener implements RemoveProductReceiver.RemoveTaggedProductListListener {

        @Override
        public void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime) {
            if (mVideoList != null && !mVideoList.isEmpty()) {
                decreaseTaggedProductCountOfVideo(videoId);
            }
        }

        /**
         * Counts adapter positions the same way as increaseTaggedProductCount: one header per
         * section, then its videos. The count drops by one only when it is present, but the
         * matching row is refreshed either way. The search stops at the first match.
         */
        private void decreaseTaggedProductCountOfVideo(int videoId) {
            boolean isUpdated = false;
            int i = -1;
            for (TaggedVideo singleTaggedVideo : mVideoList
            ) {
                i++;
                for (UserVideoListElement singleVideoList : singleTaggedVideo.getTaggedVideos()
                ) {
                    i++;
                    if (videoId == singleVideoList.getId()) {
                        if (singleVideoList.getTaggedProducts() != null) {
                            int updatedProductCount = singleVideoList.getTaggedProducts() - 1;
                            singleVideoList.setTaggedProducts(updatedProductCount);
                        }
                        rvVideosList.getAdapter().notifyItemChanged(i);
                        isUpdated = true;
                        break;
                    }
                }
                if (isUpdated) {
                    break;
                }
            }

        }

    }
}

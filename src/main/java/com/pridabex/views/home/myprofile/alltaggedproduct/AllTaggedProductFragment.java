/*
 * Shows the products tagged on one video under a header with its thumbnail, title, owner line and
 * tagged-product count. It works in one of two modes chosen by the IS_FROM_PROFILE argument. In
 * profile mode, products come back grouped by date and are shown through a
 * SectionedRecyclerViewAdapter sorted by date. Otherwise they form a flat, paged list in
 * AllTaggedProductsAdapter, sorted by frame time, with a switch whose state is kept in the
 * "IS_ALL_PRODUCTS" preference. Each load goes through getTaggedProducts to the presenter, which
 * answers through one of the two onGetTaggedProducts callbacks. Three broadcast receivers,
 * registered in onActivityCreated and unregistered in onDestroyView, keep the count, the lists and
 * the wishlist flags in step with changes made elsewhere.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import android.content.Intent;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.renvivik.sectionrecyclerview.SectionedRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.broadcast.AddProductReceiver;
import com.pridabex.broadcast.RemoveProductReceiver;
import com.pridabex.broadcast.UpdateProductsListReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.UserVideo;

import java.util.ArrayList;
import java.util.List;

public class AllTaggedProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener,
        FetchTaggedProductContract.View, View.OnClickListener, UpdateProductsListReceiver.UpdateProductListener {

    /**
     * Argument keys, written by getFragment and read back in onActivityCreated.
     */
    private static final String VIDEO_INFO = "VIDEO_INFO";
    private static final String IS_FROM_PROFILE = "IS_FROM_PROFILE";
    /**
     * Backs the flat-mode adapter, which is given this same list object, so in-place clears,
     * appends and removals show up after a notifyDataSetChanged call.
     */
    private ArrayList<SearchProductResponse> taggedProductList = new ArrayList<>();
    private SwipeRefreshLayout srlRefresh;
    private AppRecyclerView rvTaggedProducts;
    private ImageView ivVideoImage, ivEmptyStateImage;
    private LinearLayout llSwitch;
    private AddProductReceiver addTagProductReceiver;
    private RemoveProductReceiver removeTaggedProductReceiver;
    /**
     * Created with the fragment so it already exists when onActivityCreated wraps it in
     * removeTaggedProductReceiver.
     */
    private RemoveProductReceiver.RemoveTaggedProductListListener removeTaggedProductListListener = new RemoveProduct();
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private TextView tvVideoOwner, tvVideoTitle, tvTaggedProductsCount, tvNoProductsFound;
    private FetchTaggedProductContract.Presenter presenter;
    /**
     * Chooses the mode: true means date sections and BY_DATE sorting, false means the flat list
     * with the only-my-products switch.
     */
    private boolean isFromMyProfile;
    private AllTaggedProductsAdapter taggedProductsAdapter;
    private UserVideo userVideo;
    private View vEmptyState, vBelowSwitch;
    /**
     * Date groups for profile mode; each profile-mode load replaces the whole reference rather
     * than appending to it.
     */
    private List<TaggedProducts> mProductList = new ArrayList<>();
    private Switch switchOnlyMyProducts;
    private UpdateProductsListReceiver updateProductsListReceiver;

    /**
     * Adds one to the header count when a product is tagged on this video; other videos'
     * broadcasts are ignored. Neither list changes here. A null count is treated as 0, so null
     * becomes 1 and shows the singular string.
     */
    private AddProductReceiver.UpdateTaggedProductListListener onAddTaggedProductListener = new AddProductReceiver.UpdateTaggedProductListListener() {
        @Override
        public void onTaggedProductUpdate(SearchProductResponse taggedProduct, int videoId) {
            if (videoId == userVideo.getId()) {
                userVideo.setTaggedProducts((userVideo.getTaggedProducts() != null ? userVideo.getTaggedProducts() : 0) + 1);
                // Singular text for 0 or 1 and plural otherwise; for example, a count of 2 picks
                // key_count_products.
                tvTaggedProductsCount.setText(String.format(getLangString(userVideo.getTaggedProducts() == 0 || userVideo.getTaggedProducts() == 1 ?
                        R.string.key_count_product : R.string.key_count_products),
                        userVideo.getTaggedProducts()));
            }
        }
    };

    /**
     * Puts a copy of the video in the arguments, so the count changes made by the receivers affect
     * only the new UserVideo object built by getCopyOfUserVideo and not the caller's instance.
     */
    public static Fragment getFragment(UserVideo videoUrl, boolean isFromProfile) {
        AllTaggedProductFragment fragment = new AllTaggedProductFragment();
        Bundle args = new Bundle();
        UserVideo video = getCopyOfUserVideo(videoUrl);
        args.putSerializable(VIDEO_INFO, video);
        args.putBoolean(IS_FROM_PROFILE, isFromProfile);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies fields one by one; any field not set here keeps the new object's default.
     */
    private static UserVideo getCopyOfUserVideo(UserVideo videoUrl) {
        UserVideo video = new UserVideo();
        video.setId(videoUrl.getId());
        video.setTaggedProducts(videoUrl.getTaggedProducts());
        video.setTitle(videoUrl.getTitle());
        video.setOwner(videoUrl.getOwner());
        video.setAllowTagging(videoUrl.getAllowTagging());
        video.setDescription(videoUrl.getDescription());
        video.setOwner(videoUrl.getOwner());
        video.setOwnerFirstname(videoUrl.getOwnerFirstname());
        video.setOwnerLastname(videoUrl.getOwnerLastname());
        video.setIsActive(videoUrl.getIsActive());
        video.setIsFeatured(videoUrl.getIsFeatured());
        video.setSlug(videoUrl.getSlug());
        video.setIsStaff(videoUrl.getIsStaff());
        video.setThumbnail(videoUrl.getThumbnail());
        video.setUrl(videoUrl.getUrl());
        video.setBoards(videoUrl.getBoards());
        video.setOwnerUsername(videoUrl.getOwnerUsername());
        return video;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tagged_products, container, false);
    }

    /**
     * Only looks up views and builds image options; arguments are not read until
     * onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppSpannableTextView tvScreenTitle = view.findViewById(R.id.toolbar_title);
        tvScreenTitle.setText(getLangString(R.string.key_all_tagged_products));
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        srlRefresh = view.findViewById(R.id
                .fragment_tagged_products_swipe_refresh_layout);
        vEmptyState = view.findViewById(R.id.fragment_tagged_products_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_empty_state_iv);
        tvNoProductsFound = view.findViewById(R.id.layout_empty_state_tv_empty_text);
        srlRefresh.setOnRefreshListener(this);
        view.findViewById(R.id.item_user_video_fl_video).setOnClickListener(this);
        rvTaggedProducts = view.findViewById(R.id.fragment_tagged_products_rv_tagged_products);
        ivVideoImage = view.findViewById(R.id.item_user_video_iv_video);
        llSwitch = view.findViewById(R.id.fragment_tagged_products_ll_switch);
        vBelowSwitch = view.findViewById(R.id.fragment_tagged_products_switch_below_view);
        tvVideoOwner = view.findViewById(R.id.item_user_video_video_tv_user_name);
        tvVideoTitle = view.findViewById(R.id.item_user_video_video_tv_video_name);
        tvTaggedProductsCount = view.findViewById(R.id.item_user_video_video_tv_tagged_products_count);
        switchOnlyMyProducts = view.findViewById(R.id.fragment_tagged_products_switch);
        imageLoader = ImageLoader.getInstance();
        // The video placeholder is shown while loading, for an empty URI and on failure, and the
        // view is reset before each load so a previous image does not linger.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_video_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_video_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_video_thumbnail)
                .resetViewBeforeLoading(true)
                .build();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the bottom bar again every time this screen resumes, but only when hosted by
        // HomeActivity.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    /**
     * Order matters here: isFromMyProfile and userVideo must be set before setUpViews and the
     * first load, because both read them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isFromMyProfile = getArguments().getBoolean(IS_FROM_PROFILE);
        if (isFromMyProfile) {
            llSwitch.setVisibility(View.GONE);
            vBelowSwitch.setVisibility(View.GONE);
        }
        userVideo = (UserVideo) getArguments().getSerializable(VIDEO_INFO);
        tvVideoTitle.setText(userVideo != null ? userVideo.getTitle() : "");
        tvVideoTitle.setOnClickListener(this);
        addTagProductReceiver = new AddProductReceiver(onAddTaggedProductListener);
        removeTaggedProductReceiver = new RemoveProductReceiver(removeTaggedProductListListener);
        // Each registration here is paired with an unregisterReceiver call in onDestroyView;
        // Android throws IllegalArgumentException when unregistering a receiver that was never
        // registered.
        getContext().registerReceiver(addTagProductReceiver, new IntentFilter("com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST"));
        getContext().registerReceiver(removeTaggedProductReceiver,
                new IntentFilter("com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST"));
        ivEmptyStateImage.setImageResource(R.drawable.ic_no_products_tagged);
        setUpViews();
        // Profile mode starts loading right away, and its adapter is created later by the
        // sectioned callback; flat mode builds its adapter and switch in
        // setViewsWithSimpleAdapter.
        if (isFromMyProfile)
            getTaggedProducts();
        else
            setViewsWithSimpleAdapter();
        // When the count is null, the singular string is shown with "0".
        tvTaggedProductsCount.setText(userVideo.getTaggedProducts() != null ? String.format(getLangString(userVideo.getTaggedProducts() == 0 || userVideo.getTaggedProducts() == 1 ?
                        R.string.key_count_product : R.string.key_count_products),
                userVideo.getTaggedProducts()) : String.format(getLangString(R.string
                        .key_count_product),
                String.valueOf(0)));
        imageLoader.displayImage(userVideo.getThumbnail(), ivVideoImage, options);
        rvTaggedProducts.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvTaggedProducts.addItemDecoration(new
                DividerItemDecoration(getBaseActivity(),
                DividerItemDecoration.VERTICAL));
        // This fragment serves as both the load-more listener and the vertical-scroll listener.
        rvTaggedProducts.setLoadMoreListener(this, this);
        updateProductsListReceiver = new UpdateProductsListReceiver(this);
        getContext().registerReceiver(updateProductsListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_PRODUCT"));
    }

    /**
     * Fills the owner line and sets the switch's visibility. A staff video gets a fixed label, no
     * click action and no switch, and it forces IS_ALL_PRODUCTS to true; since this runs before
     * setViewsWithSimpleAdapter reads that preference, staff videos always open with the switch
     * unchecked. With public access the switch is hidden, but the view below it stays visible.
     */
    private void setUpViews() {
        if (!getBaseActivity().isPublicAccess()) {
            if (userVideo.getIsStaff() != null && userVideo.getIsStaff()) {
                tvVideoOwner.setText(getLangString(R.string.key_by_woo_club));
                getPreferenceManager().setBoolean("IS_ALL_PRODUCTS", true);
                tvVideoOwner.setOnClickListener(null);

                llSwitch.setVisibility(View.GONE);
                vBelowSwitch.setVisibility(View.GONE);
            } else {
                if (!isFromMyProfile) {
                    llSwitch.setVisibility(View.VISIBLE);
                    vBelowSwitch.setVisibility(View.VISIBLE);
                }
                StringBuilder ownerUserName = new StringBuilder();

                ownerUserName.append(getLangString(R.string.key_by));
                // Capitalises the first letter of the username, so "anna" is shown as "Anna".
                if (userVideo.getOwnerUsername() != null)
                    ownerUserName.append(" ").append(userVideo.getOwnerUsername().toUpperCase()
                            .charAt(0)).append(userVideo
                            .getOwnerUsername().substring(1));
                // Adds the "by you" label when the owner id equals the stored user id; with no
                // stored user the default is -1.
                if (userVideo.getOwner() == getPreferenceManager().getInt("KEY_USER_ID", -1))
                    ownerUserName.append(" ").append(getLangString(R.string.key_by_you));
                tvVideoOwner.setText(ownerUserName);
                tvVideoOwner.setOnClickListener(this);
            }
        } else {
            llSwitch.setVisibility(View.GONE);
            vBelowSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked means "only my products", which is stored as IS_ALL_PRODUCTS false; the preference
     * defaults to true, so the switch starts unchecked. The listener is attached after setChecked,
     * so setting the initial state does not start a second fetch.
     */
    private void setViewsWithSimpleAdapter() {
        if (!getPreferenceManager().getBoolean("IS_ALL_PRODUCTS", true)) {
            switchOnlyMyProducts.setChecked(true);
        } else {
            switchOnlyMyProducts.setChecked(false);
        }
        getTaggedProducts();
        switchOnlyMyProducts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                // Stores the inverse of the switch, then reloads from the first page with the new
                // filter.
                getPreferenceManager().setBoolean("IS_ALL_PRODUCTS", !isChecked);
                getTaggedProducts();
            }
        });
        taggedProductsAdapter = new AllTaggedProductsAdapter(taggedProductList, getBaseActivity(), userVideo);
        rvTaggedProducts.setAdapter(taggedProductsAdapter);
    }

    /**
     * A retry restarts the load from the first page in the current mode.
     */
    @Override
    public void onRetryClick() {
        super.onRetryClick();
        getTaggedProducts();
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(addTagProductReceiver);
        getContext().unregisterReceiver(removeTaggedProductReceiver);
        getContext().unregisterReceiver(updateProductsListReceiver);
        super.onDestroyView();
    }

    /**
     * The spinner is stopped at once; the presenter's callback refreshes the list when data
     * arrives.
     */
    @Override
    public void onRefresh() {
        srlRefresh.setRefreshing(false);
        getTaggedProducts();
    }

    /**
     * The presenter is created once and then reused, so onLoadMore continues the same query. Flat
     * mode with no stored private token always passes 1; with a token it passes 1 for all products
     * and 0 for only mine. Profile mode always passes 0 and sorts by date.
     */
    private void getTaggedProducts() {
        if (presenter == null) {
            presenter = new FetchTaggedProductPresenter(getBaseActivity(), this);
        }
        if (!isFromMyProfile) {
            if (getPreferenceManager().getString("key_private_access_token", "").isEmpty()) {
                presenter.getTaggedProductForVideo(userVideo
                        .getSlug(), 1, Constants.Sort.BY_FRAME_TIME);
            } else {
                presenter.getTaggedProductForVideo(userVideo.getSlug(),
                        getPreferenceManager().getBoolean("IS_ALL_PRODUCTS", true) ? 1 : 0, Constants.Sort.BY_FRAME_TIME);
            }
        } else {
            presenter.getTaggedProductForVideo(userVideo.getSlug(),
                    0, Constants.Sort.BY_DATE);
        }
    }

    /**
     * Relies on the presenter created by the first getTaggedProducts call made during
     * onActivityCreated.
     */
    @Override
    public void onLoadMore() {
        presenter.getNextTaggedProducts();
    }

    /**
     * Passes the scroll offset to HomeActivity so it can move its bottom bar.
     */
    @Override
    public void onVerticalScrolled(int scrollY) {
        if (getBaseActivity() != null)
            if (getBaseActivity() instanceof HomeActivity) {
                ((HomeActivity) getBaseActivity()).connectWithBottomBar(scrollY);
            }
    }

    /**
     * Flat-mode callback. Page 1 with results replaces the list, and later pages append to it; for
     * example, 10 items on page 1 and then 10 on page 2 give 20 rows. An empty page 1 shows the
     * empty state, while an empty later page leaves the list as it is. The loading flag is cleared
     * in every case so that load-more can fire again.
     */
    @Override
    public void onGetTaggedProducts(List<SearchProductResponse> taggedProductList, int
            currentPagePosition) {
        rvTaggedProducts.setLoading(false);
        if (taggedProductList != null && !taggedProductList.isEmpty()) {
            if (currentPagePosition == 1) {
                hideEmptyState();
                this.taggedProductList.clear();
            }
            this.taggedProductList.addAll(taggedProductList);
            taggedProductsAdapter.notifyDataSetChanged();
        } else if (currentPagePosition == 1) {
            showEmptyState();
        }
    }

    /**
     * Profile-mode callback, which builds a new sectioned adapter from the full productList each
     * time. For pages after the first, it scrolls to the old adapter's row count so the view stays
     * near where the user was; for example, 25 old rows puts the view at row 25. The old adapter
     * is read only when scrollPosition > 1, so on the first load, when no adapter exists yet, it
     * is not used.
     */
    @Override
    public void onGetTaggedProducts(int scrollPosition, List<TaggedProducts> productList) {
        if (productList != null && !productList.isEmpty()) {
            hideEmptyState();
            int curPosition = scrollPosition > 1 ? this.rvTaggedProducts.getAdapter().getItemCount() : 0;
            mProductList = productList;
            SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
            // Starts at -1 so the first section gets index 0; each section is keyed by its date,
            // which removeSection uses later.
            int sectionIndex = -1;
            for (TaggedProducts products : mProductList) {
                sectionIndex++;
                sectionAdapter.addSection(products.getDate(), new
                        TaggedProductsSection(products.getProducts(),
                        getBaseActivity(), products.getDate(), sectionIndex, userVideo));
            }
            rvTaggedProducts.setLoading(false);
            rvTaggedProducts.setAdapter(sectionAdapter);
            rvTaggedProducts.scrollToPosition(curPosition);
        } else {
            showEmptyState();
        }
    }

    /**
     * Clears both lists so that later removals and wishlist updates find nothing stale, then swaps
     * the list for the empty-state message. The "by you" wording is used when the switch is
     * checked or in profile mode; arg supplies the products phrase to the formatter.
     */
    private void showEmptyState() {
        taggedProductList.clear();
        mProductList.clear();
        if (taggedProductsAdapter != null)
            taggedProductsAdapter.notifyDataSetChanged();
        rvTaggedProducts.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        String[] arg = new String[1];
        arg[0] = getLangString(R.string.key_products_tagged);
        tvNoProductsFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                getLangString(switchOnlyMyProducts.isChecked() || isFromMyProfile ? R.string.key_no_products_tagged_by_you :
                        R.string.key_no_products_tagged_to_this_video), arg, 2, R.color.colorLightBlack, null, null));
    }

    /**
     * The opposite of showEmptyState, called when a first page or a sectioned load brings results.
     */
    private void hideEmptyState() {
        rvTaggedProducts.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    /**
     * The video frame and the title both open the video. The owner name, which is clickable only
     * for non-staff videos when access is not public, opens that user's profile.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_user_video_fl_video:
            case R.id.item_user_video_video_tv_video_name:
                onVideoClick();
                break;

            case R.id.item_user_video_video_tv_user_name:
                getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(userVideo.getOwnerUsername()), null, true, false);
                break;

            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
        }
    }

    /**
     * When already inside VideoDetailActivity, going back returns to that video instead of opening
     * a second copy; otherwise the detail screen is started with the video slug and request code
     * 1.
     */
    private void onVideoClick() {
        if (getBaseActivity() instanceof VideoDetailActivity)
            getBaseActivity().onBackPressed();
        else {
            Intent videoIntent = new Intent(getBaseActivity(), VideoDetailActivity.class);
            videoIntent.putExtra("KEY_INTENT_TAGGED_PRODUCT", userVideo.getSlug());
            getBaseActivity().startActivityForResult(videoIntent, 1);
        }
    }

    /**
     * Called by UpdateProductsListReceiver. Products are matched by getTagged, not getId. The flat
     * list stops at the first match, while the date sections update every match, and then
     * whichever adapter is current is refreshed.
     */
    @Override
    public void productWishListStatusChangeListener(int productLikeStatus, int productId, int taggedProductId) {
        if (!isFromMyProfile) {
            for (SearchProductResponse product : taggedProductList) {
                if (product.getTagged() == taggedProductId) {
                    product.setIsWishlist(productLikeStatus == 1);
                    break;
                }
            }
            taggedProductsAdapter.notifyDataSetChanged();
        } else {
            productWishList(productLikeStatus, taggedProductId);
            rvTaggedProducts.getAdapter().notifyDataSetChanged();
        }
    }

    private void productWishList(int productLikeStatus, int taggedProductId) {
        for (TaggedProducts productSection : mProductList) {
            for (SearchProductResponse product : productSection.getProducts()) {
                if (product.getTagged() == taggedProductId)
                    product.setIsWishlist(productLikeStatus == 1);
            }
        }
    }

    /**
     * Lowers the header count for this video only when a count is known, for example from 3 to 2
     * with the plural string, and then removes the product from the list used by the current mode.
     */
    private class RemoveProduct implements RemoveProductReceiver.RemoveTaggedProductListListener {
        @Override
        public void onRemoveTaggedProduct(int taggedProductId, int videoId, int frameTime) {
            if (videoId == userVideo.getId()) {
                if (userVideo.getTaggedProducts() != null) {
                    userVideo.setTaggedProducts(userVideo.getTaggedProducts() - 1);
                    tvTaggedProductsCount.setText(String.format(getLangString(userVideo.getTaggedProducts() == 0 || userVideo.getTaggedProducts() == 1 ?
                            R.string.key_count_product : R.string.key_count_products),
                            userVideo.getTaggedProducts()));
                }
                if (!isFromMyProfile) {
                    if (!taggedProductList.isEmpty())
                        removeProductFromSimpleList(taggedProductId, frameTime);
                } else {
                    if (!mProductList.isEmpty()) {
                        removeProductFromDateList(taggedProductId, frameTime);
                    }
                }
            }
        }

        /**
         * Matches on both id and frame time, so a product tagged at two frame times loses only the
         * given tag. The break after remove is required, because continuing a for-each over an
         * ArrayList after removing from it throws ConcurrentModificationException.
         */
        private void removeProductFromSimpleList(int taggedProductId, int frameTime) {
            for (SearchProductResponse product : taggedProductList) {
                if (taggedProductId == product.getId() && frameTime == product.getFrameTime()) {
                    taggedProductList.remove(product);
                    taggedProductsAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (taggedProductList.isEmpty())
                showEmptyState();
        }

        /**
         * Searches every date section for the product with the same id and frame time and removes
         * the first match. The inner break stops iterating that section's list right after
         * removing from it.
         */
        private void removeProductFromDateList(int taggedProductId, int frameTime) {
            boolean isProductRemoved = false;
            for (TaggedProducts products : mProductList) {
                for (SearchProductResponse product : products.getProducts()) {
                    if (taggedProductId == product.getId() && frameTime == product.getFrameTime()) {
                        products.getProducts().remove(product);
                        isProductRemoved = true;
                        rvTaggedProducts.getAdapter().notifyDataSetChanged();
                        break;
                    }
                }
                if (isProductRemoved) {
                    // Drop the date section once its last product is gone
                    if (products.getProducts().isEmpty()) {
                        ((SectionedRecyclerViewAdapter) rvTaggedProducts.getAdapter()).removeSection(products.getDate());
                        mProductList.remove(products);
                    }
                    // Stops the outer loop right after the match; mProductList may have just been
                    // changed, so advancing its iterator would throw. For example, removing the
                    // only product of the only date drops that section and leads to the empty
                    // state.
                    break;
                }
            }
            // Otherwise the adapter is refreshed again so that a removed section header also
            // disappears.
            if (mProductList.isEmpty())
                showEmptyState();
            else rvTaggedProducts.getAdapter().notifyDataSetChanged();
        }
    }
}

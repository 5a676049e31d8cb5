/*
 * Shows a two-column, paged grid of products that can be searched, sorted and filtered, and hands
 * the adapter the frame and video details used for tagging. onActivityCreated reads the arguments
 * built by getFragment into a ProductModel and the tagged list, then getProductsList sends the
 * single shared ProductFilter to a presenter created on first use, and onProductsGetSuccess fills
 * or clears the list. Sort, search and filter callbacks all change that same request and reload.
 * Filters are fetched when none are held, copied into mTempFilters for the filter screen, and
 * copied back into mFilters when the apply-filters broadcast arrives. The two receivers registered
 * in onActivityCreated are unregistered in onDestroyView, so those calls must stay paired.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.ApplyFiltersBroadCastReceiver;
import com.pridabex.broadcast.UpdateProductsListReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.filter.FilterFragment;
import com.pridabex.views.home.addvideo.tagproducts.sort.TagProductSortFragment;
import com.pridabex.views.home.search.SearchFragment;
import com.pridabex.views.home.search.SearchKeywordListener;
import com.pridabex.views.model.ProductModel;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.FilterResponse;
import io.swagger.client.model.FilterValuesResponse;
import io.swagger.client.model.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view for both products and filters, the sort screen's listener, the
 * search parent's keyword listener and the wish-list update listener, so every change ends up in
 * searchProductRequest followed by a reload.
 */
public class ProductsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        GetProductsContract.View,
        AppRecyclerView.OnLoadMoreListener,
        OnVerticalScrollListener,
        View.OnClickListener,
        OnSortClickListener,
        SearchKeywordListener,
        UpdateProductsListReceiver.UpdateProductListener,
        GetFiltersContract.View {


    /**
     * Argument keys written in getFragment and read back in onActivityCreated, showEmptyState and
     * onClick.
     */
    private static final String SELECTED_FRAME = "SELECTED_FRAME";
    private static final String VIDEO_ID = "VIDEO_ID";
    private static final String BOARD_ID = "BOARD_ID";
    private static final String FRAME_IMAGE = "FRAME_IMAGE";
    private static final String FRAME_INDEX = "FRAME_INDEX";
    private static final String IS_FROM_TAGGING = "IS_FROM_TAGGING";
    private static final String TAGGED_PRODUCT_LIST = "TAGGED_PRODUCT_LIST";
    /**
     * Filter slugs matched case-insensitively in setCategoryFilter to decide which request field a
     * filter's selected values fill.
     */
    private final static String BRAND_ATTRIBUTE = "Brand";
    private final static String PRICE_ATTRIBUTE = "Price";
    private final static String DELIVERY_ATTRIBUTE = "Delivery";
    private final static String STOCK_ATTRIBUTE = "Stock";
    private SwipeRefreshLayout srlRefresh;
    private AppTextView tvSort, tvFilters;
    private LinearLayout layoutSortFilter;
    private AppRecyclerView rvProductsList;
    /**
     * The same list instance is given to the adapter, so it is changed in place with clear and
     * addAll and then followed by notifyDataSetChanged, never reassigned.
     */
    private List<SearchProductResponse> mProducts = new ArrayList<>();
    private ProductsAdapter mProductsAdapter;

    private View vEmptyState;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvNoProductsFound;
    private GetProductsContract.Presenter presenter;
    /**
     * The one request object that holds sort, keyword, categories, price range, brands, delivery
     * and stock; each callback edits it and then calls getProductsList.
     */
    private ProductFilter searchProductRequest = new ProductFilter();
    private String keyword;
    private List<SearchProductResponse> taggedProductList;
    private ProductModel productModel;
    /**
     * mFilters holds the applied filter state; mTempFilters is the copy handed to the filter
     * screen and only becomes mFilters when the apply broadcast arrives.
     */
    private ArrayList<FilterResponse> mFilters, mTempFilters;
    /**
     * Category tree received from the apply broadcast and passed back to the filter screen when it
     * is opened again.
     */
    private ArrayList<Integer> selectedCategoryIds = null;
    private UpdateProductsListReceiver updateProductsListReceiver;
    private ApplyFiltersBroadCastReceiver applyFiltersBroadCastReceiver;
    private ApplyFiltersBroadCastReceiver.ApplyFiltersBroadCastListener applyFiltersBroadCastListener = new FiltersBroadCastListener();

    public ProductsFragment() {
    }

    /**
     * The tagged list also goes into the arguments, so a fragment rebuilt from its arguments
     * still has it.
     */
    public static Fragment getFragment(List<SearchProductResponse> taggedProductList, int selectedFrame, int videoId, boolean isFromTagging, String frameImage, int frameIndex, int boardId) {
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putInt(SELECTED_FRAME, selectedFrame);
        args.putInt(VIDEO_ID, videoId);
        args.putBoolean(IS_FROM_TAGGING, isFromTagging);
        args.putString(FRAME_IMAGE, frameImage);
        args.putInt(FRAME_INDEX, frameIndex);
        args.putInt(BOARD_ID, boardId);
        // The cast requires the list passed in to be a Serializable implementation.
        args.putSerializable(TAGGED_PRODUCT_LIST, (Serializable) taggedProductList);
        productsFragment.setArguments(args);
        // The field is also set directly, but onActivityCreated replaces it with the copy read
        // from the arguments.
        productsFragment.setTaggedProductList(taggedProductList);
        return productsFragment;
    }

    public void setTaggedProductList(List<SearchProductResponse> taggedProductList) {
        this.taggedProductList = taggedProductList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlRefresh = view.findViewById(R.id.fragment_products_swipe_refresh_layout);
        tvSort = view.findViewById(R.id.fragment_products_tv_sort);
        tvFilters = view.findViewById(R.id.fragment_products_tv_filters);
        layoutSortFilter = view.findViewById(R.id.layout_sort_filter);
        // Both sort and filter rows are handled in onClick, which switches on the view id.
        view.findViewById(R.id.fragment_products_rl_sort).setOnClickListener(this);
        view.findViewById(R.id.fragment_products_rl_filter).setOnClickListener(this);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_products_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoProductsFound = view.findViewById(R.id.layout_video_empty_state_tv);
        // Only the main empty-state text is used here; the secondary text line is always hidden.
        view.findViewById(R.id.layout_video_empty_state_tv_empty_text).setVisibility(View.GONE);
        tvNoProductsFound.setVisibility(View.VISIBLE);
        rvProductsList = view.findViewById(R.id.fragment_products_rv_product_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is hidden only when hosted in HomeActivity.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        applyFiltersBroadCastReceiver = new ApplyFiltersBroadCastReceiver(applyFiltersBroadCastListener);
        // Registered here and unregistered in onDestroyView, so the apply-filters callback only
        // reaches this fragment while its view exists.
        getBaseActivity().registerReceiver(applyFiltersBroadCastReceiver, new IntentFilter("com.wooclub.APPLY_FILTERS_BROAD_CAST"));
        rvProductsList.setLayoutManager(layoutManager);
        // Reading from the arguments means a fragment recreated by the system still gets the
        // tagged list.
        taggedProductList = (List<SearchProductResponse>) getArguments().getSerializable(TAGGED_PRODUCT_LIST);
        productModel = new ProductModel();
        productModel.setBoardId(getArguments().getInt(BOARD_ID));
        productModel.setFrameIndex(getArguments().getInt(FRAME_INDEX));
        productModel.setFrameImage(getArguments().getString(FRAME_IMAGE));
        productModel.setVideoId(getArguments().getInt(VIDEO_ID));
        productModel.setFrameTime(getArguments().getInt(SELECTED_FRAME));
        // Requires this fragment to be a child of another fragment, since the adapter's activity
        // is taken from the parent.
        mProductsAdapter = new ProductsAdapter(mProducts, (BaseActivity) getParentFragment().getActivity(), taggedProductList, productModel);
        rvProductsList.setAdapter(mProductsAdapter);
        // This fragment serves as both the load-more listener and the vertical scroll listener.
        rvProductsList.setLoadMoreListener(this, this);
        // First load happens here, after the adapter is attached, so showEmptyState and
        // onProductsGetSuccess can notify it.
        getProductsList();
        updateProductsListReceiver = new UpdateProductsListReceiver(this);
        getBaseActivity().registerReceiver(updateProductsListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_PRODUCT"));
    }

    @Override
    public void onDestroyView() {
        getBaseActivity().unregisterReceiver(updateProductsListReceiver);
        getBaseActivity().unregisterReceiver(applyFiltersBroadCastReceiver);
        super.onDestroyView();
    }

    private void getProductsList() {
        // Inside a SearchFragment with no keyword yet, no request is sent; the search prompt is
        // shown instead.
        if (getParentFragment() instanceof SearchFragment && searchProductRequest.getSearchKeyword().isEmpty())
            showEmptyState();
        else {
            // The presenter is created once and reused, so onLoadMore can ask the same presenter
            // for the next page.
            if (presenter == null) {
                presenter = new GetProductsPresenter(getBaseActivity(), this);
            }
            presenter.getProducts(searchProductRequest);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped at once; progress of the reload itself is left to the
        // presenter.
        srlRefresh.setRefreshing(false);
        getProductsList();
    }

    private void hideEmptyState() {
        rvProductsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        // Clearing and notifying before hiding the list keeps the adapter in step with the empty
        // list.
        mProducts.clear();
        mProductsAdapter.notifyDataSetChanged();
        rvProductsList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        // Three messages: a not-found message naming the keyword when one is set; a search prompt
        // when not tagging; otherwise a not-found message filled with the keyword field, or an
        // empty string when it is null.
        if (!searchProductRequest.getSearchKeyword().isEmpty()) {
            tvNoProductsFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(),
                    getLangString(R.string.key_we_could_not_find) + " " + searchProductRequest.getSearchKeyword() + "!",
                    new String[]{searchProductRequest.getSearchKeyword()}, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        } else {
            if (!getArguments().getBoolean(IS_FROM_TAGGING)) {
                tvNoProductsFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_search_for) + " " + getLangString(R.string.key_products).toLowerCase() + " " + getLangString(R.string.key_to) + " " + getLangString(R.string.key_wish_list).toLowerCase() + "\n" + getLangString(R.string.key_and) + " " + getLangString(R.string.key_purchase).toLowerCase() + "!", new String[]{getLangString(R.string.key_products).toLowerCase(), getLangString(R.string.key_wish_list).toLowerCase(), getLangString(R.string.key_purchase).toLowerCase()}, 2, R.color.colorLightBlack, null, null));
                ivEmptyStateImage.setImageResource(R.drawable.ic_search_empty);
            } else {
                tvNoProductsFound.setText(String.format(getLangString(R.string.key_we_could_not_find_any_thing), keyword == null ? "" : keyword));
                ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Relies on presenter having been created by an earlier getProductsList call.
        presenter.getNextProducts();
    }

    @Override
    public void onVerticalScrolled(int distance) {
        // Scroll distance is forwarded so HomeActivity can move its bottom bar with the list.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(distance);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_products_rl_sort:
                // The sort screen is pushed through the parent fragment's activity, with the
                // current sort and this fragment as the callback target.
                if (getParentFragment() != null && getParentFragment() instanceof BaseFragment) {
                    ((BaseFragment) getParentFragment()).getBaseActivity().pushFragments(TagProductSortFragment.getFragment(searchProductRequest.getSort(), this, getArguments().getBoolean(IS_FROM_TAGGING)), null, true, false);
                }
                break;
            case R.id.fragment_products_rl_filter:
                onFilterClick();
                break;
        }
    }

    private void onFilterClick() {
        // Cached filters open the filter screen directly; otherwise they are fetched for the
        // current keyword, and onFilterSuccess opens the screen.
        if (mFilters != null && !mFilters.isEmpty()) {
            goToFilterScreen();
        } else {
            new GetFiltersPresenter(getBaseActivity(), this).getFilters(keyword != null ? keyword : "");
        }
    }

    @Override
    public void onRetryClick() {
        getProductsList();
    }

    @Override
    public void onSortClick(@Constants.SortBy int sort) {
        // The sort icon turns active on any return from the sort screen, but the request changes
        // and the list reloads only when a different sort is chosen.
        tvSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_active, 0, 0, 0);
        if (sort != Constants.SortBy.SAME_CLICK) {
            searchProductRequest.setSort(sort);
            getProductsList();
        }
    }

    @Override
    public void onProductsGetSuccess(List<SearchProductResponse> products, int currentPage) {
        // Loading is reset first so load-more can fire again whatever the result.
        rvProductsList.setLoading(false);
        if (products != null && !products.isEmpty()) {
            // Page 1 replaces the list and later pages append to it; an empty later page leaves
            // the list unchanged, while an empty page 1 shows the empty state.
            if (currentPage == 1) {
                hideEmptyState();
                mProducts.clear();
            }
            mProducts.addAll(products);
            mProductsAdapter.notifyDataSetChanged();
        } else if (currentPage == 1) {
            showEmptyState();

        }

        // The sort and filter bar is hidden only when no filters are held and no products are
        // shown; for example, an empty first page before any filter fetch hides it.
        layoutSortFilter.setVisibility((mFilters == null || mFilters.isEmpty()) && mProducts.isEmpty() ? View.GONE : View.VISIBLE);

    }

    /**
     * Search Keyword
     */

    @Override
    public void onSearchClick(String keyword) {
        // A keyword equal to the current one ignoring case causes no reload, so "Shoes" after
        // "shoes" is skipped; the keyboard is hidden only for a non-empty keyword.
        if (getBaseActivity() != null && getView() != null && !searchProductRequest.getSearchKeyword().equalsIgnoreCase(keyword)) {
            getSearchedKeyWordData(keyword);
            if (!keyword.isEmpty())
                hideKeyBoard();
        }
    }

    @Override
    public void onVisible(String keyword) {
        // Same duplicate check as onSearchClick, used when the search page becomes visible,
        // without touching the keyboard.
        if (getBaseActivity() != null && getView() != null && !searchProductRequest.getSearchKeyword().equalsIgnoreCase(keyword))
            getSearchedKeyWordData(keyword);
    }

    void getSearchedKeyWordData(String keyword) {
        // The keyword is kept in the field for the filter fetch and the empty message, and in the
        // request for the product search.
        this.keyword = keyword;
        // The list is shown again before the request so an earlier empty state does not stay
        // visible while results load.
        hideEmptyState();
        searchProductRequest.setSearchKeyword(keyword);
        getProductsList();
    }

    @Override
    public void productWishListStatusChangeListener(int wishListStatus, int productId, int replyCommentId) {
        // Every product with a matching id is updated; a status of 1 marks it wish-listed and any
        // other value clears the mark.
        for (SearchProductResponse product : mProducts) {
            if (product.getId() == productId) {
                product.setIsWishlist(wishListStatus == 1 ? true : false);
            }
        }
        mProductsAdapter.notifyDataSetChanged();
    }


    /**
     * Filters view call back
     */
    @Override
    public void onFilterSuccess(List<FilterResponse> filters) {
        // An empty result opens nothing and leaves mFilters empty, so the next filter tap fetches
        // again.
        mFilters = new ArrayList<>(filters);
        if (!mFilters.isEmpty())
            goToFilterScreen();
    }


    /**
     * Builds new FilterResponse objects field by field so edits to the copy do not reach the
     * source list; a null input gives an empty list.
     */
    private ArrayList<FilterResponse> createCopyOfFilters(ArrayList<FilterResponse> filters) {
        ArrayList<FilterResponse> mFilters = new ArrayList<>();
        if (filters != null) {
            for (FilterResponse filter : filters) {
                FilterResponse filterTemp = new FilterResponse();
                filterTemp.setFilterName(filter.getFilterName());
                filterTemp.setFilterSlug(filter.getFilterSlug());
                filterTemp.setFilterType(filter.getFilterType());
                filterTemp.setValues(getFilterValuesResponses(filter));
                mFilters.add(filterTemp);
            }
        }
        return mFilters;
    }

    @NonNull
    private List<FilterValuesResponse> getFilterValuesResponses(FilterResponse filter) {
        // Copies each value field by field, including the selection flag and price start and end;
        // a filter with null values gets an empty list.
        List<FilterValuesResponse> filterValuesResponses = new ArrayList<>();
        if (filter.getValues() != null) {
            for (FilterValuesResponse filterValue : filter.getValues()) {
                FilterValuesResponse filterValuesResponse = new FilterValuesResponse();
                filterValuesResponse.setSlug(filterValue.getSlug());
                filterValuesResponse.setBrandCode(filterValue.getBrandCode());
                filterValuesResponse.setBrandName(filterValue.getBrandName());
                filterValuesResponse.setCatCode(filterValue.getCatCode());
                filterValuesResponse.setCountry(filterValue.getCountry());
                filterValuesResponse.setEnd(filterValue.getEnd());
                filterValuesResponse.setId(filterValue.getId());
                filterValuesResponse.setIsActive(filterValue.getIsActive());
                filterValuesResponse.setLabel(filterValue.getLabel());
                filterValuesResponse.setLevel(filterValue.getLevel());
                filterValuesResponse.setName(filterValue.getName());
                filterValuesResponse.setValue(filterValue.getValue());
                filterValuesResponse.setStart(filterValue.getStart());
                filterValuesResponse.setParent(filterValue.getParent());
                filterValuesResponse.setStart(filterValue.getStart());
                filterValuesResponse.setSubCategoryCount(filterValue.getSubCategoryCount());
                filterValuesResponse.setIsSelected(filterValue.getIsSelected());
                filterValuesResponses.add(filterValuesResponse);
            }
        }
        return filterValuesResponses;
    }


    private void goToFilterScreen() {
        // A new copy is made on each opening, so unapplied edits in the previous mTempFilters are
        // discarded.
        mTempFilters = createCopyOfFilters(mFilters);
        getBaseActivity().pushFragments(FilterFragment.getFragment(mTempFilters, selectedCategoryIds, keyword), null, true, false);
    }


    /**
     * Receives the apply-filters broadcast, turns the selected filter values into request fields,
     * updates the filter icon and reloads.
     */
    private class FiltersBroadCastListener implements ApplyFiltersBroadCastReceiver.ApplyFiltersBroadCastListener {

        @Override
        public void onApplyFilterApiCall(Intent intent) {
            // The filter screen's copy becomes the applied state, and each filter's selected
            // values are written into the request.
            mFilters = createCopyOfFilters(mTempFilters);
            for (FilterResponse filter : mFilters)
                setCategoryFilter(filter);
            List<Integer> tempCategoryIds = new ArrayList<>();
            selectedCategoryIds = intent.getIntegerArrayListExtra("KEY_SELECTED_CATEGORY_TREE");
            // At most one category id is sent; a missing extra defaults to 0, which leaves the
            // category list empty.
            if (intent.getIntExtra("KEY_SELECTED_CATEGORY_ID", 0) > 0)
                tempCategoryIds.add(intent.getIntExtra("KEY_SELECTED_CATEGORY_ID", 0));
            searchProductRequest.setCategories(tempCategoryIds);
            // The plain filter icon is shown only when no category, price range, brand, delivery
            // or stock value is set; anything else shows the active icon.
            if (searchProductRequest.getCategories().isEmpty() && searchProductRequest.getStart().isEmpty() && searchProductRequest.getEnd().isEmpty() && checkForOtherFilters())
                tvFilters.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_filter, 0, 0, 0);
            else
                tvFilters.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_filter_active, 0, 0, 0);
            getProductsList();

        }

        private boolean checkForOtherFilters() {
            // A value of -1 means no selection, matching what findSelectedSingleFilters returns
            // when nothing is chosen.
            return searchProductRequest.getBrands().isEmpty() && searchProductRequest.getDelivery() == -1 && searchProductRequest.getInStock() == -1;
        }

        private void setCategoryFilter(FilterResponse filter) {
            // Slugs matching none of the four attributes leave the request unchanged; price writes
            // start and end directly instead of returning a value.
            if (BRAND_ATTRIBUTE.equalsIgnoreCase(filter.getFilterSlug()))
                searchProductRequest.setBrands(findSelectedMultipleFilters(filter.getValues()));
            else if (PRICE_ATTRIBUTE.equalsIgnoreCase(filter.getFilterSlug()))
                findSelectedPrice(filter.getValues());
            else if (DELIVERY_ATTRIBUTE.equalsIgnoreCase(filter.getFilterSlug()))
                searchProductRequest.setDelivery(findSelectedSingleFilters(filter.getValues()));
            else if (STOCK_ATTRIBUTE.equalsIgnoreCase(filter.getFilterSlug()))
                searchProductRequest.setInStock(findSelectedSingleFilters(filter.getValues()));
        }

        /**
         * A null selection flag counts as unselected; the ids of all selected values are returned
         * in list order.
         */
        private List<Integer> findSelectedMultipleFilters(List<FilterValuesResponse> values) {
            ArrayList<Integer> selectedValues = new ArrayList<>();
            for (FilterValuesResponse response : values)
                if (response.getIsSelected() != null && response.getIsSelected())
                    selectedValues.add(response.getId());
            return selectedValues;
        }

        private void findSelectedPrice(List<FilterValuesResponse> values) {
            // Start and end are reset to empty strings first, so clearing the price choice removes
            // the range; if several are selected, the last one wins.
            searchProductRequest.setStart("");
            searchProductRequest.setEnd("");
            for (FilterValuesResponse response : values)
                if (response.getIsSelected() != null && response.getIsSelected()) {
                    searchProductRequest.setStart(response.getStart());
                    searchProductRequest.setEnd(response.getEnd());
                }
        }

        /**
         * Returns the id of the first selected value, or -1 when none is selected.
         */
        private int findSelectedSingleFilters(List<FilterValuesResponse> values) {
            for (FilterValuesResponse response : values)
                if (response.getIsSelected() != null && response.getIsSelected())
                    return response.getId();
            return -1;
        }

    }
}

/*
 * Shows the products of one wish list, loaded page by page through a presenter, with a search box,
 * a sort screen, a swipe refresh, product removal and a toolbar product count. The list's id,
 * name, size and default flag come from the arguments bundle that getFragment builds, and they are
 * read back in onViewCreated. onActivityCreated runs after the views exist, so it can wire the
 * adapter and make the first fetch. Search text, sort choice, refresh and load-more all read the
 * same etSearch text and sortType, so any of them fetches with the current filter. Removal updates
 * the local list, the adapter and productCount, then broadcasts the new count. The receiver
 * registered in onActivityCreated must be unregistered in onDestroyView.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.WishListActionsReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.OnSortClickListener;
import com.pridabex.views.home.myprofile.wishlist.CreateWishListFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserWishListResponse;
import io.swagger.client.model.WishListProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WishListDetailFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnVerticalScrollListener, View.OnClickListener, WishListDetailContract.View, WishListActionsReceiver.UpdateWishListListener, RemoveProductListener, RemoveProductFromWishListContract.View, TextWatcher, AppRecyclerView.OnLoadMoreListener, TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener, OnSortClickListener {
    private WishListDetailContract.Presenter getWishListDetailPresenter;
    private RemoveProductFromWishListContract.Presenter removeProductPresenter;
    private static final String WISH_LIST_ID = "WISH_LIST_ID";
    private static final String WISH_LIST_NAME = "WISH_LIST_NAME";
    private static final String WISH_LIST_DEFAULT = "WISH_LIST_DEFAULT";
    private static final String WISH_LIST_SIZE = "WISH_LIST_SIZE";
    private SwipeRefreshLayout srlRefresh;

    private AppRecyclerView rvWishList;
    private EditText etSearch;

    private WishListDetailAdapter wishListDetailAdapter;
    /**
     * Local copy of the last loaded page, which the adapter also receives. onSuccess(int) searches
     * it to drop removed products, and it supplies the cover image for the count broadcast.
     */
    private ArrayList<WishListProduct> wishListResponses = new ArrayList<>();
    private View vEmptyState;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;

    /**
     * Stays -1 only until onViewCreated reads the id from the arguments.
     */
    private int wishListId = -1;
    private String wishListName = "";
    private TextView tvWishListName;
    private WishListActionsReceiver wishListActionsReceiver;
    private TextView tvProductCount;
    /**
     * Starts from the size argument and changes only when a product is removed here, so it can
     * differ from what the server holds.
     */
    private int productCount;
    /**
     * Starts at 0; onItemSelected and onSortClick set it to 0 or 1, and each fetch sends it to the
     * presenter.
     */
    @Constants.SortVideosBy
    private int sortType = 0;

    /**
     * The values go into the arguments bundle rather than fields, so onViewCreated can read them
     * back when the view is built.
     */
    public static Fragment getFragment(int wishListId, String wishListName, boolean isDefaultWishlist, int wishListSize) {
        WishListDetailFragment wishListDetailFragment = new WishListDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WISH_LIST_ID, wishListId);
        bundle.putString(WISH_LIST_NAME, wishListName);
        bundle.putBoolean(WISH_LIST_DEFAULT, isDefaultWishlist);
        bundle.putInt(WISH_LIST_SIZE, wishListSize);
        wishListDetailFragment.setArguments(bundle);
        return wishListDetailFragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wish_list_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments that getFragment stored; a fragment created without getFragment has
        // no bundle to read here.
        wishListId = getArguments().getInt(WISH_LIST_ID);
        wishListName = getArguments().getString(WISH_LIST_NAME);
        productCount = getArguments().getInt(WISH_LIST_SIZE);
        boolean isDefaultWishlist = getArguments().getBoolean(WISH_LIST_DEFAULT);
        etSearch = view.findViewById(R.id.fragment_wish_list_detail_et_search);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        tvWishListName = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        tvWishListName.setText(wishListName);
        tvProductCount = view.findViewById(R.id.toolbar_tv_product_count);
        tvProductCount.setVisibility(View.VISIBLE);
        ImageView ivSettings = view.findViewById(R.id.toolbar).findViewById(R.id.tool_bar_iv_settings);
        ImageView ivBack = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings);
        ivSettings.setOnClickListener(this);
        ivBack.setVisibility(View.VISIBLE);
        //Hide settings button for default wish list.
        ivSettings.setVisibility(isDefaultWishlist ? View.GONE : View.VISIBLE);
        ivBack.setOnClickListener(this);
        srlRefresh = view.findViewById(R.id.fragment_ish_list_detail_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        rvWishList = view.findViewById(R.id.fragment_ish_list_detail_rv_wish_list);
        vEmptyState = view.findViewById(R.id.fragment_wish_list_detail_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvEmptyStateText = view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        // The sort row opens WishListSortFragment through onClick.
        view.findViewById(R.id.fragment_wish_list_detail_rl_sort).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so rvWishList, srlRefresh and etSearch already exist when the
        // adapter, listeners and first fetch use them.
        removeProductPresenter = new RemoveProductFromWishListPresenter(this, getBaseActivity());
        wishListDetailAdapter = new WishListDetailAdapter(wishListResponses, getBaseActivity(), this);
        rvWishList.setAdapter(wishListDetailAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        rvWishList.setLayoutManager(linearLayoutManager);
        rvWishList.setLoadMoreListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvWishList.getContext(), linearLayoutManager.getOrientation());
        rvWishList.addItemDecoration(dividerItemDecoration);
        wishListActionsReceiver = new WishListActionsReceiver(this);
        // Lets other screens push edits or deletion of this list back through
        // onWishListUpdateListener; onDestroyView removes it.
        getContext().registerReceiver(wishListActionsReceiver, new IntentFilter("com.wooclub.USER_UPDATE_WISH_LIST"));
        // First load shows the loader and uses the default sort 0 with an empty search.
        this.getWishList(true, sortType);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onActivityCreated.
        getContext().unregisterReceiver(wishListActionsReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
    }

    @Override
    public void onVerticalScrolled(int dy) {
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
        }
    }

    /**
     * Shared by first load, refresh, search and sort: it clears the refresh spinner, creates the
     * presenter on first use, and sends the id, trimmed search text and sort.
     */
    private void getWishList(boolean showLoader, @Constants.SortVideosBy int sortType) {
        // Stop refresh if it's already refreshing
        srlRefresh.setRefreshing(false);
        if (getWishListDetailPresenter == null) {
            getWishListDetailPresenter = new GetWishListDetailPresenter(this, getBaseActivity());
        }
        getWishListDetailPresenter.getWishListDetail(wishListId, showLoader, etSearch.getText().toString().trim(), sortType);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tool_bar_iv_settings:
                // The 1 passed here goes to CreateWishListFragment along with this list's id and
                // name.
                getBaseActivity().pushFragments(CreateWishListFragment.getFragment(1, wishListId, wishListName), null, true, false);
                break;
            case R.id.toolbar_back_settings:
                MyWishListFragment.getFragment().onResume();
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_wish_list_detail_rl_sort:
                getBaseActivity().pushFragments(WishListSortFragment.getFragment(sortType, this, getResources().getStringArray(R.array.wish_list_products_sort_order)), null, true, false);
                break;
        }
    }

    /**
     * Each non-empty page replaces the local list rather than appending to it. An empty page 1
     * shows the empty state, while an empty later page leaves the current rows. Either way the
     * loading flag and spinner are cleared and the count label is redrawn.
     */
    @Override
    public void onSuccess(List<WishListProduct> wishListResponses, int page) {
        rvWishList.setLoading(false);
        if (wishListResponses != null && !wishListResponses.isEmpty()) {
            hideEmptyState();
            this.wishListResponses.clear();
            this.wishListResponses.addAll(wishListResponses);
            wishListDetailAdapter.showValues(wishListResponses, etSearch.getText().toString().trim());
        } else if (page == 1) {
            showEmptyState();
        }
        srlRefresh.setRefreshing(false);
        addProductCountLabel();
    }

    /**
     * The image and text depend on the search box: blank search shows the "no products" message,
     * and a search term gets the not-found message with that term styled from the end of the
     * string.
     */
    private void showEmptyState() {
        wishListResponses.clear();
        wishListDetailAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
        rvWishList.setVisibility(View.GONE);
        if (etSearch.getText().toString().trim().isEmpty()) {
            ivEmptyStateImage.setImageResource(R.drawable.ic_wishlist_empty);
            tvEmptyStateText.setText(getLangString(R.string.key_no_wish_list_products));
        } else {
            String[] tags = new String[1];
            tags[0] = etSearch.getText().toString().trim();
            tvEmptyStateText.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(), String.format(Locale.getDefault(), getLangString(R.string.key_we_could_not_find_any_thing_to_show_for), etSearch.getText().toString().trim()), tags, 2, R.color.colorLightBlack));
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        }
    }

    private void hideEmptyState() {
        rvWishList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    /**
     * The label is picked from productCount. For example, 3 gives key_count_products formatted
     * with "3", 1 gives key_count_product formatted with "1", and 0 or less gives key_no_product,
     * which is not formatted.
     */
    private void addProductCountLabel() {
        String productText;
        if (productCount > 1) {
            productText = getLangString(R.string.key_count_products);
        } else {
            productText = getLangString(productCount > 0 ? R.string.key_count_product : R.string.key_no_product);
        }
        tvProductCount.setText(productCount > 0 ? String.format(Locale.getDefault(), productText, String.valueOf(productCount)) : productText);
    }

    /**
     * An edit renames the toolbar title, and a delete leaves this screen; other update types are
     * ignored.
     */
    @Override
    public void onWishListUpdateListener(UserWishListResponse wishList, int updateType) {
        //Wish list could have been edited if you are here
        if (updateType == Constants.UpdateStatus.STATUS_EDIT) {
            wishListName = wishList.getWishlistName();
            tvWishListName.setText(wishListName);
        } else if (updateType == Constants.UpdateStatus.STATUS_DELETE) {
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * On refresh
     * Refreshes the list
     */
    @Override
    public void onRefresh() {
        // No loader here because the swipe spinner already shows progress.
        getWishList(false, sortType);
    }

    /**
     * On remove product
     * Removes product from wish list
     *
     * @param productId product id
     */
    @Override
    public void onRemoveProduct(int productId, Integer userId, Integer productStatus, int position) {
        removeProductPresenter.removeProductFromWishList(productId, wishListId, userId, productStatus, position);
    }

    /**
     * Handles a successful removal. The loop stops at the first match because removing from a list
     * during a for-each and then going on would throw ConcurrentModificationException.
     */
    @Override
    public void onSuccess(int productId) {
        for (WishListProduct product : wishListResponses) {
            if (product.getId() == productId) {
                wishListResponses.remove(product);
                break;
            }
        }
        wishListDetailAdapter.removeProduct(productId);
        // Decrements whether or not the product was found in the local list.
        productCount -= 1;
        addProductCountLabel();
        // If the loaded rows run out while productCount is still positive and there is no search,
        // the next products are fetched. For example, with a count of 5 and one loaded row
        // removed, the count becomes 4 and the list reloads. Otherwise the empty state is shown.
        if (wishListResponses.isEmpty()) {
            if (productCount > 0 && etSearch.getText().toString().trim().isEmpty()) {
                getWishList(false, sortType);
            } else {
                showEmptyState();
            }
        }
        // The remaining count comes from productCount; the cover image comes from the loaded items.
        // When none are loaded, the image is an empty string.
        Intent intent = new Intent("com.wooclub.USER_UPDATE_WISH_LIST");
        intent.putExtra("WISH_LIST_UPDATE_STATUS", Constants.UpdateStatus.STATUS_CHANGE_COUNT);
        intent.putExtra("WISH_PRODUCT_COUNT", productCount);
        intent.putExtra("WISH_LIST_ID", wishListId);
        intent.putExtra("WISH_LIST_IMAGE", !wishListResponses.isEmpty() ? wishListResponses.get(0).getProductImage() : "");
        getContext().sendBroadcast(intent);
    }

    /**
     * After text changed
     * Listener that gets called after text is changed in search box
     *
     * @param editable edittext
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Fetches on every edit, without the loader, using the new text.
        this.getWishList(false, sortType);
    }

    /**
     * On load more
     * Loads the next page of the wish list
     */
    @Override
    public void onLoadMore() {
        if (getWishListDetailPresenter == null) {
            getWishListDetailPresenter = new GetWishListDetailPresenter(this, getBaseActivity());
        }
        getWishListDetailPresenter.getNextWishList(wishListId, etSearch.getText().toString().trim(), sortType);
    }

    /**
     * On editor action.
     * Searches the wish list products when search is pressed on the keyboard
     *
     * @param textView textview
     * @param actionId action id
     * @param event    view event
     * @return always false
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Fires on the keyboard's search action, and also on any key-down event reported by the
        // editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
            getWishList(true, sortType);
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 selects sort 1 and any other position selects sort 0.
        sortType = position == 0 ? 1 : 0;
        this.getWishList(true, sortType);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onSortClick(int sortVideosBy) {
        // 0 stays 0 and any other value becomes 1, so sortType only ever holds 0 or 1.
        sortType = sortVideosBy == 0 ? 0 : 1;
        this.getWishList(true, sortType);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}

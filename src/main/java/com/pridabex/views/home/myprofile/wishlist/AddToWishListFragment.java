package com.pridabex.views.home.myprofile.wishlist;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.WishListActionsReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.videodetail.TagNotAvailableListener;

import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.UserWishListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AddToWishListFragment provide UI  to show wish list niches to upgrade wish list.
 */

public class AddToWishListFragment extends BaseFragment implements View.OnClickListener,
        GetWishListForProductContract.View,
        AddProductToWishListContract.View,
        TextWatcher,
        WishListActionsReceiver.UpdateWishListListener {

    /**
     * Constant to save product id
     */
    private static final String PRODUCT_ID = "PRODUCT_ID";

    /**
     * Constant to mark the product as tagged in a video
     */
    private static final String IS_TAGGED_PRODUCT = "IS_TAGGED_PRODUCT";

    /**
     * Constant to store video slug
     */
    private static final String VIDEO_SLUG = "VIDEO_SLUG";

    /**
     * Constant to save tagged id frame time
     */
    private static final String FRAME_TIME = "FRAME_TIME";

    /**
     * Constant to save tagged id for video
     */
    private static final String TAGGED_ID = "TAGGED_ID";


    /**
     * Board the lists are read against and the product is attached to; -1 when the arguments do
     * not hold it.
     */
    private static final String BOARD_ID = "BOARD_ID";

    /**
     * Constant to save id of the board to copy from
     */
    private static final String COPY_BOARD_ID = "COPY_BOARD_ID";

    /**
     * WishListResponse Adapter instance to show selectable wish lists
     */
    private SelectableWishListAdapter wishListAdapter;

    /**
     * GetWishListForProductPresenter Instance  to update UI on getting wish lists
     */
    private GetWishListForProductContract.Presenter getUserWishListPresenter;

    /**
     * AppRecyclerView to show wish list niches
     */
    private AppRecyclerView rvWishList;

    private AddProductToWishListContract.Presenter addToWishListPresenter;

    /**
     * Ids of the lists that held the product when the lists loaded; getIdOfRemoved removes entries
     * from a copy of this list.
     */
    List<Integer> productInWishLists = new ArrayList<>();

    /**
     * WishListResponse model received as api response
     */
    private ArrayList<UserWishListResponse> wishListResponses = new ArrayList<>();

    /**
     * -1 only until onViewCreated reads the arguments.
     */
    private int productId = -1;
    private int taggedId = -1;
    private int boardId;
    private int copyBoardId;

    private LinearLayout layoutView, layoutWishList;
    private ImageView ivEmptyStateImage;
    private TextView tvNoWishListFound;
    private View lastClickedView, vEmptyState;
    private EditText etSearch;
    private ImageView ivCancel;
    private boolean isTaggedProduct;
    private RelativeLayout layoutSearch;
    private RelativeLayout layoutTitle;

    /**
     * Listener told when the tagged product is no longer available
     */
    private static TagNotAvailableListener tagNotAvailableListener;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView; the two calls must stay
     * paired.
     */
    private WishListActionsReceiver wishListActionsReceiver;

    /*
    * Method to show wish list for user's profile.
    * @param productId : product id
    * @param isTaggedProduct :  wish list form tagged
    * @return fragment object
    * */
    public static Fragment getFragment(int productId, boolean isTaggedProduct, int boardId, int copyBoardId) {
        // Board variant: no video slug, frame time or tagged id is stored, so taggedId later reads
        // as 0.
        Fragment fragment = new AddToWishListFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_ID, productId);
        args.putBoolean(IS_TAGGED_PRODUCT, isTaggedProduct);
        args.putInt(BOARD_ID, boardId);
        args.putInt(COPY_BOARD_ID, copyBoardId);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Method to show add product to wish list dialog
     * @param productId : product id
     * @param isTaggedProduct :  wish list form tagged
     * @param videoSlug : TAGGED->videoSlug
     * @param frameTime : TAGGED->frameTime
     * @param taggedId : TAGGED->Id
     * @return fragment object
     * */
    public static Fragment getFragment(int productId, boolean isTaggedProduct, String videoSlug, int frameTime, int taggedId,
                                       TagNotAvailableListener tagNotAvailableListener) {
        // Tagged variant; board ids are not stored, so both later read as -1.
        Fragment fragment = new AddToWishListFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_ID, productId);
        args.putBoolean(IS_TAGGED_PRODUCT, isTaggedProduct);
        args.putString(VIDEO_SLUG, videoSlug);
        args.putInt(FRAME_TIME, frameTime);
        args.putInt(TAGGED_ID, taggedId);

        // The listener is held in a static field, not in the arguments, so every instance shares
        // it and each call replaces it.
        setTaggedProductAvailableListener(tagNotAvailableListener);
        fragment.setArguments(args);
        return fragment;
    }

    private static void setTaggedProductAvailableListener(TagNotAvailableListener listener) {
        tagNotAvailableListener = listener;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_product_to_wishlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt gives 0 for a missing key, so taggedId is 0 for the board variant, while the
        // board ids default to -1 instead.
        this.productId = getArguments().getInt(PRODUCT_ID);
        this.taggedId = getArguments().getInt(TAGGED_ID);
        this.boardId = getArguments().getInt(BOARD_ID, -1);
        this.copyBoardId = getArguments().getInt(COPY_BOARD_ID, -1);

        vEmptyState = view.findViewById(R.id.add_product_to_wish_list_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_empty_state_iv);
        tvNoWishListFound = (TextView) view.findViewById(R.id.layout_empty_state_tv_empty_text);

        this.isTaggedProduct = getArguments().getBoolean(IS_TAGGED_PRODUCT);

        layoutView = (LinearLayout) view.findViewById(R.id.add_to_product_wish_list_layout);
        layoutWishList = (LinearLayout) view.findViewById(R.id.add_product_to_wish_list_layout_wish_list);
        rvWishList = (AppRecyclerView) view.findViewById(R.id.dialog_add_product_to_wishlist_rc_wishlist);
        etSearch = (EditText) view.findViewById(R.id.add_product_to_wish_list_fragment_et_search);
        layoutSearch = (RelativeLayout) view.findViewById(R.id.add_product_to_wish_list_fragment_layout_search);
        layoutTitle = (RelativeLayout) view.findViewById(R.id.add_to_product_wish_list_layout_title);

        view.findViewById(R.id.dialog_add_product_to_wishlist_layout_create_wishlist).setOnClickListener(this);
        view.findViewById(R.id.dialog_add_product_to_wishlist_tv_done).setOnClickListener(this);
        view.findViewById(R.id.add_to_product_wish_list_iv_search).setOnClickListener(this);

        ivCancel = (ImageView) view.findViewById(R.id.add_product_to_wish_list_iv_cancel);
        ivCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(this);

        // A click on the outer layout leaves the screen; see onClick.
        layoutView.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setting layout manager to show wish list niches.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Lists are shown in one horizontal row.
        rvWishList.setLayoutManager(layoutManager);

        // Setting adapter to show initial wish list
        wishListAdapter = new SelectableWishListAdapter(wishListResponses);
        rvWishList.setAdapter(wishListAdapter);

        ivEmptyStateImage.setImageResource(R.drawable.ic_no_results);
        // Getting wish lists from server.
        getWishList();
        // Receives newly created lists through onWishListUpdateListener.
        wishListActionsReceiver = new WishListActionsReceiver(this);
        getBaseActivity().registerReceiver(wishListActionsReceiver, new IntentFilter("com.wooclub.USER_UPDATE_WISH_LIST"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);

    }

    @Override
    public void onDestroyView() {
        layoutView.setBackground(null);
        getBaseActivity().unregisterReceiver(wishListActionsReceiver);
        super.onDestroyView();
    }
    @Override
    public void onClick(View view) {
        // Remembered so onRetryClick can replay this click after a failed request.
        this.lastClickedView = view;
        switch (view.getId()) {
            case R.id.add_to_product_wish_list_layout:
                getBaseActivity().onBackPressed();
                break;
            case R.id.dialog_add_product_to_wishlist_layout_create_wishlist:
                // Action 0 opens the create screen with no id and an empty name.
                getBaseActivity().pushFragments(CreateWishListFragment.getFragment(0,
                        0, ""), null, true, false);
                break;
            case R.id.dialog_add_product_to_wishlist_tv_done:
                addToWishList();
                break;
            case R.id.add_product_to_wish_list_iv_cancel:
                etSearch.setText("");
                break;
            case R.id.add_to_product_wish_list_iv_search:
                layoutSearch.setVisibility(View.VISIBLE);
                layoutTitle.setVisibility(View.GONE);
                break;
        }
    }

    /*
    * Method to show no wish list found item
    * */
    private void showEmptyState() {
        layoutWishList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);

        // The trimmed search text fills the placeholder of the empty-state string and is then
        // styled by getFormattedTextFromLast.
        String message = String.format(Locale.getDefault(), getLangString(R.string.key_empty_wish_list),
                etSearch.getText().toString().trim());

        tvNoWishListFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(), message,
                new String[]{etSearch.getText().toString().trim()}, 2, R.color.colorLightBlack));
    }

    private void hideEmptyState() {
        layoutWishList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    /*
    * Method to get wish list against product ID
    * */
    private void getWishList() {
        // Created on first use and reused for later loads.
        if (getUserWishListPresenter == null)
            getUserWishListPresenter = new GetWishListForProductPresenter(this, getBaseActivity());

        // The presenter sends a taggedId of 0 or -1, and a boardId of 0 or less, as null.
        getUserWishListPresenter.getWishLists(productId, taggedId, boardId);
    }

    /*
    * Method to update wish list selection and remove options of wish list.
    * */
    private void addToWishList() {
        if (addToWishListPresenter == null)
            addToWishListPresenter = new AddProductToWishListPresenter(this, getBaseActivity());

        AddProductToWishList addProductToWishList = new AddProductToWishList();
        addProductToWishList.setProduct(productId);

        // Every selected list goes into the add set, including lists that already held the
        // product.
        addProductToWishList.setAddWishlist(wishListAdapter.selectedWishList());
        // productInWishLists is left as loaded, so each press of Done starts from the loaded lists.
        addProductToWishList.setRemoveWishlist(getIdOfRemoved(wishListAdapter.selectedWishList()));

        // Tagged products send the video data from the arguments. Otherwise the board is sent only
        // when set, and the copy board only together with a board.
        if (isTaggedProduct) {
            addProductToWishList.setVideoSlug(getArguments().getString(VIDEO_SLUG));
            addProductToWishList.setFrameTime(getArguments().getInt(FRAME_TIME));
            addProductToWishList.setTagged(getArguments().getInt(TAGGED_ID));
        } else {

            if (boardId != -1) {
                addProductToWishList.setBoard(boardId);
                if (copyBoardId != -1)
                    addProductToWishList.setCopyBoard(copyBoardId);
            }

        }
        addToWishListPresenter.addProductToWishList(addProductToWishList);

    }

    /**
     * Returns a copy of productInWishLists without the ids that match the selection. For example,
     * [4, 7] with selected [7, 9] gives [4].
     */
    private List<Integer> getIdOfRemoved(List<Integer> selectedWishLists) {
        List<Integer> removedIds = new ArrayList<>(productInWishLists);
        for (int i = 0; i < selectedWishLists.size(); i++)
            for (int j = 0; j < removedIds.size(); j++)
                if (selectedWishLists.get(i).intValue() == removedIds.get(j).intValue())
                    removedIds.remove(j);

        return removedIds;
    }

    @Override
    public void onRetryClick() {
        // Replays the last click.
        this.onClick(this.lastClickedView);
    }

    /*
    * Method called on success for  GetWishListForProductPresenter
    * @param wishListResponses: list of  WishLists.
    * */
    @Override
    public void onSuccess(List<UserWishListResponse> wishListResponses) {

        // The field keeps the same list object; only its contents are replaced.
        this.wishListResponses.clear();
        this.wishListResponses.addAll(wishListResponses);

        // A null isProduct keeps the list out of productInWishLists, while setIsChecked receives
        // the null unchanged.
        for (UserWishListResponse listItem : this.wishListResponses) {

            // Checking wish list selection items
            if (listItem.getIsProduct() != null && listItem.getIsProduct())
                productInWishLists.add(listItem.getId());

            // Checking wish list selections
            listItem.setIsChecked(listItem.getIsProduct());
        }

        // If the product is in no wish list yet, the default wish list gets selected.
        if (productInWishLists.isEmpty())
            for (UserWishListResponse listItem : this.wishListResponses) {
                listItem.setIsChecked(listItem.getIsDefault());
            }

        // Setting adapter to show initial wish list
        wishListAdapter = new SelectableWishListAdapter(this.wishListResponses);
        // A new adapter is built so the recycler shows the refreshed selection.
        rvWishList.setAdapter(wishListAdapter);
    }

    @Override
    public void onSuccess() {
        getBaseActivity().onBackPressed();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cancel icon shows only while the search text is non-empty.
        if (etSearch.getText().toString().isEmpty())
            ivCancel.setVisibility(View.GONE);
        else ivCancel.setVisibility(View.VISIBLE);

        // No filtering happens while the adapter does not exist yet.
        if (wishListAdapter != null) {
            // A positive result from filterWishList shows the list; zero or less shows the empty
            // state with the search text.
            boolean isResultPresent = wishListAdapter.filterWishList(etSearch.getText().toString().trim()) > 0;

            if (isResultPresent)
                hideEmptyState();
            else showEmptyState();

        }
    }

    @Override
    public void onBackPress() {

    }

    /**
     * Used to get tagged product is not available getUserWishListPresenter Model Class
     */
    @Override
    public void tagNotAvailable(int taggedId) {
        {
            // The screen closes after 500 ms, and only when the tagged getFragment has stored a
            // listener.
            if (tagNotAvailableListener != null) {
                Handler handler = new Handler();
                handler.postDelayed(new FinishCurrentView(), 500L);
            }
        }

    }

    @Override
    public void onWishListUpdateListener(UserWishListResponse userWishListResponse, int action) {
        // Only action 3 is handled; any other action leaves the list unchanged.
        if (action == Constants.UpdateStatus.STATUS_ADD) {
            userWishListResponse.setIsChecked(true);
            // The new, already checked list goes at index 1, or at index 0 when the list is empty;
            // with 3 lists it becomes the second of 4.
            wishListResponses.add(wishListResponses.isEmpty() ? 0 : 1, userWishListResponse);
            wishListAdapter = new SelectableWishListAdapter(wishListResponses);
            rvWishList.setAdapter(wishListAdapter);
        }
    }

    /*
    * Runnable to close this view after the tagged product turned out unavailable
    * */
    private class FinishCurrentView implements Runnable {
        @Override
        public void run() {
            // Goes back first, then passes this fragment's taggedId from the arguments to the
            // listener.
            getBaseActivity().onBackPressed();
            tagNotAvailableListener.tagNotAvailable(taggedId);

        }
    }
}

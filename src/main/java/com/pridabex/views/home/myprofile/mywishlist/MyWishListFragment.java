/*
 * Screen listing the user's wish lists, with pull-to-refresh, a sort option and a button to create
 * a new wish list. When the activity is created, it builds the adapter, requests the lists through
 * the presenter and registers a broadcast receiver for wish-list updates, which it unregisters in
 * onDestroyView. The fragment keeps the unsorted master list in myWishListResponses. Each change
 * edits that list and then calls sortWishList so the adapter rebuilds its sorted copy: a fresh
 * fetch, a broadcast add, delete or edit, a product-count update or a sort change.
 */
package com.pridabex.views.home.myprofile.mywishlist;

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
import android.widget.AdapterView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.WishListActionsReceiver;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.OnSortClickListener;
import com.pridabex.views.home.myprofile.wishlist.CreateWishListFragment;

import io.swagger.client.model.UserWishListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * the fragment class of user wish list.
 */
public class MyWishListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnVerticalScrollListener, View.OnClickListener, GetUserWishlistContract.View, WishListActionsReceiver.UpdateWishListListener, AdapterView.OnItemSelectedListener, WishListActionsReceiver.RemoveProductWishListListener, OnSortClickListener {

  private AppRecyclerView rvWishList;
  private SwipeRefreshLayout srlRefresh;
  private MyWishListAdapter wishListAdapter;
  /**
   * Master list kept in fetch and arrival order; only the adapter's own copy is sorted.
   */
  private ArrayList<UserWishListResponse> myWishListResponses = new ArrayList<>();
  private GetUserWishlistContract.Presenter getUserWishListPresenter;
  @Constants.SortWishListBy
  private int sortType = Constants.SortWishListBy.ALPHABETICAL;
  private WishListActionsReceiver wishListActionsReceiver;

  public static Fragment getFragment() {
    return new MyWishListFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_wish_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_wishlist_swipe_refresh_layout);
    srlRefresh.setOnRefreshListener(this);
    rvWishList = (AppRecyclerView) view.findViewById(R.id.fragment_my_wishlist_rv_wish_list);
    view.findViewById(R.id.fragment_my_wish_list_tv_add_wishlist).setOnClickListener(this);
    view.findViewById(R.id.fragment_my_wish_list_iv_drop_down).setOnClickListener(this);
    view.findViewById(R.id.fragment_my_wish_list_rl_sort).setOnClickListener(this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter starts from the master list, and the fetch that follows fills it.
    wishListAdapter = new MyWishListAdapter(myWishListResponses, getBaseActivity());
    rvWishList.setAdapter(wishListAdapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
    rvWishList.setLayoutManager(linearLayoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(), linearLayoutManager.getOrientation());
    rvWishList.addItemDecoration(dividerItemDecoration);
    rvWishList.setVerticalScrollListener(this);
    // The fetch starts only after the adapter is set, because onSuccess sorts the results into the
    // adapter.
    getWishList();
    wishListActionsReceiver = new WishListActionsReceiver(this, this);
    // Only broadcasts with this action reach the receiver, and this fragment serves as both of its
    // listeners.
    getContext().registerReceiver(wishListActionsReceiver, new IntentFilter("com.wooclub.USER_UPDATE_WISH_LIST"));
  }

  @Override
  public void onDestroyView() {
    // Paired with the registration in onActivityCreated.
    getContext().unregisterReceiver(wishListActionsReceiver);
    super.onDestroyView();
  }

  @Override
  public void onVerticalScrolled(int dy) {
    // The scroll distance is forwarded only when the host is HomeActivity.
    if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
    }
  }

  /**
   * used to get user wish list.
   */
  private void getWishList() {
    // The presenter is created once and then reused by retries and refreshes.
    if (getUserWishListPresenter == null) {
      getUserWishListPresenter = new GetUserWishlistPresenter(this, getBaseActivity());
    }
    getUserWishListPresenter.getUserWishList();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.fragment_my_wish_list_tv_add_wishlist) {

      getBaseActivity().pushFragments(CreateWishListFragment.getFragment(0, 0, ""), null, true, false);

    } else if (v.getId() == R.id.fragment_my_wish_list_rl_sort) {

      // The sort screen gets the current sort type and this fragment as its listener, so the
      // user's choice comes back through onSortClick.
      getBaseActivity().pushFragments(
          WishListSortFragment.getFragment(
              sortType,
              this,
              getResources().getStringArray(R.array.wish_list_sort_order)),
          null, true, false);

    }
  }

  @Override
  public void onRetryClick() {
    getWishList();
  }

  @Override
  public void onSuccess(List<UserWishListResponse> mUserWishLists) {
    // Stops the spinner in case the fetch came from pull-to-refresh; the null check covers a reply
    // that arrives before the view exists.
    if (srlRefresh != null) {
      srlRefresh.setRefreshing(false);
    }
    myWishListResponses.clear();
    myWishListResponses.addAll(mUserWishLists);
    // Even when the adapter is not built yet, the master list is updated, so the adapter starts
    // from it once created.
    if (wishListAdapter != null) {
      wishListAdapter.sortWishList(sortType, myWishListResponses);
    }
  }

  @Override
  public void onWishListUpdateListener(UserWishListResponse wishListResponse, int actionType) {
    switch (actionType) {
      case Constants.UpdateStatus.STATUS_EDIT:
        onEdit(wishListResponse);
        break;
      case Constants.UpdateStatus.STATUS_DELETE:
        onDelete(wishListResponse);
        break;
      case Constants.UpdateStatus.STATUS_ADD:
        onAdd(wishListResponse);
        break;
      default:
        break;
    }
  }

  /**
   * on getting the add wish list broadcast.
   * @param wishListResponse wish list
   */
  private void onAdd(UserWishListResponse wishListResponse) {
    myWishListResponses.add(wishListResponse);
    wishListAdapter.sortWishList(sortType, myWishListResponses);
  }

  /**
   * on getting the delete wish list broadcast.
   * @param wishListResponse wish list
   */
  private void onDelete(UserWishListResponse wishListResponse) {
    for (UserWishListResponse wishList : myWishListResponses) {
      // Ids are compared by their int values rather than by Integer identity.
      if (wishList.getId().intValue() == wishListResponse.getId().intValue()) {
        myWishListResponses.remove(wishList);
        // Leaving the loop right after the removal stops iteration over a list that has just
        // changed.
        break;
      }
    }
    wishListAdapter.sortWishList(sortType, myWishListResponses);
  }

  /**
   * on getting the edit wish list broadcast.
   * @param wishListResponse wish list
   */
  private void onEdit(UserWishListResponse wishListResponse) {
    for (UserWishListResponse wishList : myWishListResponses) {
      if (wishList.getId().intValue() == wishListResponse.getId().intValue()) {
        // Only the name is copied from the broadcast entry; the stored entry keeps its other
        // fields.
        wishList.setWishlistName(wishListResponse.getWishlistName());
        break;
      }
    }
    wishListAdapter.sortWishList(sortType, myWishListResponses);
  }

  @Override
  public void onRefresh() {
    // Stops the swipe spinner at once; the list itself updates when onSuccess arrives.
    if (srlRefresh != null) {
      srlRefresh.setRefreshing(false);
    }
    getWishList();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Spinner position 0 means alphabetical, and any other position means number of tags.
    sortType = position == 0 ? Constants.SortWishListBy.ALPHABETICAL : Constants.SortWishListBy.NUMBER_OF_TAGS;
    wishListAdapter.sortWishList(sortType, myWishListResponses);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    //not needed.
  }

  @Override
  public void onWishListUpdateListener(int productCount, int wishListId, String productImage) {
    for (UserWishListResponse wishList : myWishListResponses) {
      // The Integer id is unboxed for the comparison with the int wishListId.
      if (wishList.getId() == wishListId) {
        if (productCount == 0) {
          // A wish list that has become empty also has its product create date reset to 0.
          wishList.setProductCreateDate(0);
        }
        wishList.setProductCount(productCount);
        wishList.setProductImage(productImage);
        break;
      }
    }
    wishListAdapter.sortWishList(sortType, myWishListResponses);
  }

  @Override
  public void onSortClick(int sortType) {
    // Any value other than ALPHABETICAL maps to NUMBER_OF_TAGS, so sortType always stays one of
    // the two known types.
    this.sortType = sortType == Constants.SortWishListBy.ALPHABETICAL ? Constants.SortWishListBy.ALPHABETICAL : Constants.SortWishListBy.NUMBER_OF_TAGS;
    wishListAdapter.sortWishList(this.sortType, myWishListResponses);
  }
}

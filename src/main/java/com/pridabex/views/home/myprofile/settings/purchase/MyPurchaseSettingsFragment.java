/*
 * Shows a list of the user's purchases with pull-to-refresh, a back button and an empty-state
 * panel. onViewCreated binds the views. onActivityCreated then builds the adapter over the shared
 * myPurchaseResponses list and asks the presenter for data. The presenter answers through
 * onSuccess, which refills that list, sorts it newest first by creation date and notifies the
 * adapter, or shows the empty state when nothing comes back. First load, refresh and retry all go
 * through getPurchaseDetail, which creates the presenter lazily and reuses it afterwards.
 */
package com.pridabex.views.home.myprofile.settings.purchase;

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
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserPurchasesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyPurchaseSettingsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        MyPurchaseSettingContract.View, AppRecyclerView.OnLoadMoreListener, AdapterView.OnItemSelectedListener {

    private MyPurchaseSettingContract.Presenter getPurchaseListDetailPresenter;
    private AppRecyclerView rvPurchaseList;
    private SwipeRefreshLayout srlRefresh;
    /**
     * The adapter is built over this very list instance, so it is only ever changed in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<UserPurchasesResponse> myPurchaseResponses = new ArrayList<>();
    private MyPurchaseSettingAdapter myPurchaseSettingAdapter;
    private AppSpannableTextView tvNoProductFound;
    private View vEmptyState;
    private ImageView ivEmptyStateImage;

    /**
     * Attaches an empty argument bundle; this fragment reads no arguments back from it.
     */
    public static Fragment getFragment() {
        MyPurchaseSettingsFragment myPurchaseFragment = new MyPurchaseSettingsFragment();
        Bundle bundle = new Bundle();
        myPurchaseFragment.setArguments(bundle);
        return myPurchaseFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_purchase, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title and back button are both looked up inside the included toolbar view; the back
        // button is made visible here and its click is routed to onClick.
        AppSpannableTextView appSpannableTextView = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        appSpannableTextView.setText(getLangString(R.string.key_my_purchase));
        ImageView toolbarBack = (ImageView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings);
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(this);
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_my_purchase_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        rvPurchaseList = (AppRecyclerView) view.findViewById(R.id.fragment_my_purchase_rv_list);
        tvNoProductFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        vEmptyState = view.findViewById(R.id.fragment_my_purchase_detail_empty_state);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so rvPurchaseList is already bound; the adapter must exist
        // before onSuccess or showEmptyState run, since both call notifyDataSetChanged on it.
        myPurchaseSettingAdapter = new MyPurchaseSettingAdapter(myPurchaseResponses, getBaseActivity());
        rvPurchaseList.setAdapter(myPurchaseSettingAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rvPurchaseList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(),
                layoutManager.getOrientation());
        rvPurchaseList.addItemDecoration(dividerItemDecoration);
        getPurchaseDetail();
    }

    /**
     * The presenter is created on the first load and reused by refresh and retry; every load
     * passes true to getMyPurchaseListDetail.
     */
    private void getPurchaseDetail() {
        if (getPurchaseListDetailPresenter == null) {
            getPurchaseListDetailPresenter = new MyPurchaseSettingPresenter(this, getBaseActivity());
        }
        getPurchaseListDetailPresenter.getMyPurchaseListDetail(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * After the base class handles the retry, reloads through the same path as the first load.
     */
    @Override
    public void onRetryClick() {
        super.onRetryClick();
        getPurchaseDetail();
    }

    @Override
    public void onSuccess(List<UserPurchasesResponse> userPurchasesResponses) {
        // A null response and an empty one are handled alike: the old rows are cleared and the
        // empty state is shown.
        if (userPurchasesResponses != null && !userPurchasesResponses.isEmpty()) {
            hideEmptyState();
            myPurchaseResponses.clear();
            myPurchaseResponses.addAll(userPurchasesResponses);
            // Sorting happens after the copy and before the notify, so the adapter only ever sees
            // the list in newest-first order.
            Collections.sort(myPurchaseResponses, new PurchaseComparator());
            myPurchaseSettingAdapter.notifyDataSetChanged();
        } else {
            showEmptyState();
        }
    }

    /**
     * Clearing first means a refresh that returns nothing does not leave earlier purchases on
     * screen; the list's own visibility is left as it was, and only hideEmptyState sets it
     * visible.
     */
    private void showEmptyState() {
        myPurchaseResponses.clear();
        myPurchaseSettingAdapter.notifyDataSetChanged();
        vEmptyState.setVisibility(View.VISIBLE);
        tvNoProductFound.setVisibility(View.VISIBLE);
        String[] stringValues = {getLangString(R.string.key_no_order)};
        AppStringUtil appStringUtil = new AppStringUtil();
        tvNoProductFound.setText(appStringUtil.getFormattedText(getBaseActivity(), getLangString(R.string.key_no_orders), stringValues, 2, R.color.colorLightBlack, null, null));
        ivEmptyStateImage.setImageResource(R.drawable.ic_purchase_empty);
    }

    private void hideEmptyState() {
        rvPurchaseList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, before the reload is even requested, rather than when
        // data arrives.
        srlRefresh.setRefreshing(false);
        getPurchaseDetail();
    }

    /**
     * Compare Dates for date sorting
     */
    private class PurchaseComparator implements Comparator<UserPurchasesResponse> {

        /**
         * Sorts in descending order: each createDate string is parsed as a long, so for 200
         * against 100 this returns -1 and 200 comes first. A null or non-numeric date makes
         * parseLong throw NumberFormatException, which propagates out of Collections.sort in
         * onSuccess.
         */
        @Override
        public int compare(UserPurchasesResponse listObject1, UserPurchasesResponse listObject2) {

            if (Long.parseLong(listObject1.getCreateDate()) < Long.parseLong(listObject2.getCreateDate())) {
                return 1;
            } else if (Long.parseLong(listObject1.getCreateDate()) > Long.parseLong(listObject2.getCreateDate())) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}

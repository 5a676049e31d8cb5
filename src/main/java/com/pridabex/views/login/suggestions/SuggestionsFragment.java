/*
 * Hosts the suggestions screen: it builds the two-row SuggestionsAdapter in onActivityCreated and
 * acts as its skip listener, reset listener and base fragment. Two broadcast receivers, registered
 * in onActivityCreated and unregistered in onDestroyView, pass follow changes and board
 * subscriptions into the adapter. The toolbar button and an all-empty result both lead to onSkip,
 * which opens the home activity and finishes the current one.
 */
package com.pridabex.views.login.suggestions;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserBoard;

public class SuggestionsFragment extends BaseFragment implements UpdateBoardReceiver.UpdateBoardListener, OnSkipSuggestionListener, OnItemRecyclerViewResetListener {
    private SuggestionsAdapter suggestionAdapter;
    private OnFollowRelationChangeReceiver followChangeReceiver;
    private UpdateBoardReceiver updateBoardReceiver;
    private AppRecyclerView rvSuggestionsList;
    private TextView tvSave;
    /**
     * Sends follow-change broadcasts to the adapter; the null check covers broadcasts that arrive
     * before the adapter is created.
     */
    private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener = new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
        @Override
        public void onRelationChangeListener(int userId) {
            if (suggestionAdapter != null) {
                suggestionAdapter.onFollowSuccess(userId);
            }
        }
    };
    public static Fragment getFragment() {
        return new SuggestionsFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestions, container, false);
    }

    /**
     * Runs before onActivityCreated, so tvSave and rvSuggestionsList are already set when the
     * click listener and adapter are attached there.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSuggestionsList = (AppRecyclerView) view.findViewById(R.id.fragment_suggestions_rv_list);
        tvSave = (TextView) view.findViewById(R.id.toolbar_skip);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(getLangString(R.string.key_continue).toUpperCase());
    }

    @Override
    public boolean onBackPressed() {
       return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
        // Both receivers are registered before the adapter exists, which is why their callbacks
        // check for a null adapter.
        getContext().registerReceiver(followChangeReceiver, new IntentFilter("com.wooclub.USER_FOLLOW_CHANGE"));
        updateBoardReceiver = new UpdateBoardReceiver(this);
        getContext().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        if (getView() != null) {
            ((AppSpannableTextView) getView().findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_suggestions).toUpperCase());
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSkip();
                }
            });
            // This fragment fills three roles for the adapter; creating the adapter also starts
            // the member fetch.
            suggestionAdapter =  new SuggestionsAdapter(getBaseActivity(),this, this, this);
            rvSuggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSuggestionsList.setAdapter(suggestionAdapter);

        }
    }

    @Override
    public void onDestroyView() {
        // Assumes onActivityCreated registered both receivers, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        getContext().unregisterReceiver(followChangeReceiver);
        getContext().unregisterReceiver(updateBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onBoardActDeactivate(String type, boolean status) {

    }

    @Override
    public void onBoardDeleteListener(int board_id) {

    }

    @Override
    public void onBoardUpdateListener(UserBoard userBoard) {

    }

    @Override
    public void onBoardSubscribed(int boardId, boolean isSubscribed) {
        if(suggestionAdapter != null){
            suggestionAdapter.onSuccessSubscribeBoard(boardId,isSubscribed);
        }
    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int board_id, boolean feature) {

    }

    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    /**
     * Reached from the toolbar button and from the adapter when both suggestion lists are empty.
     */
    @Override
    public void onSkip() {
        startActivity(new Intent(getBaseActivity(), HomeActivity.class));
        getBaseActivity().finish();
    }

    /**
     * pos is 0 for the member row and 1 for the board row; a row not currently laid out has no
     * holder, so its loading flag is left as it is.
     */
    @Override
    public void onChange(int pos) {
        if (rvSuggestionsList != null) {
            RecyclerView.ViewHolder viewHolderForPosition = rvSuggestionsList.findViewHolderForAdapterPosition(pos);
            if (viewHolderForPosition instanceof SuggestionsAdapter.SuggestionsViewHolder)
                ((SuggestionsAdapter.SuggestionsViewHolder) viewHolderForPosition).getRvSuggestions().setLoading(false);
        }
    }
}

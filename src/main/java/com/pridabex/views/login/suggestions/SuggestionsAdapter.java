/*
 * Shows a two-row vertical list of suggestions: row 0 holds a horizontal list of suggested members
 * and row 1 a horizontal list of suggested boards, each backed by its own inner adapter over a
 * list this class fills. Creating the adapter with an activity starts the member fetch, and
 * onMemberSuccess then starts the board fetch when swipeStatus is 1, so boards are requested only
 * after members return. Both fetch callbacks clear the inner list's loading flag through the reset
 * listener, then either rebind the outer row or refresh the inner adapter. Follow and subscribe
 * results update the matching item in place, and an empty board result with both lists empty calls
 * the skip listener.
 */
package com.pridabex.views.login.suggestions;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.BaseViews;
import com.pridabex.views.boards.board.SubscribeBoardContract;
import com.pridabex.views.boards.board.SubscribeBoardPresenter;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;

import io.swagger.client.model.BoardSuggestion;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for four presenters at once (both suggestion fetches, follow and board
 * subscribe), while the BaseViews methods hand their work to the fragment.
 */
class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionsViewHolder> implements BaseViews, GetSuggestedMembersContract.View, SetFollowContract.View, GetSuggestedBoardsContract.View, SubscribeBoardContract.View {
    /**
     * Given to the inner member adapter at construction; fetch callbacks append to it and then
     * notify that adapter or rebind row 0.
     */
    private ArrayList<UserProfile> mSuggestedMembersList;
    private ArrayList<BoardSuggestion> suggestedBoards;
    private SuggestedMemberAdapter suggestedMemberAdapter;
    private SuggestedBoardsAdapter suggestedBoardsAdapter;
    private BaseActivity mBaseView;
    private BaseFragment mBaseFragment;
    private OnSkipSuggestionListener mListener;
    private OnItemRecyclerViewResetListener onItemRecyclerViewResetListener;
    /**
     * Created lazily on the first fetch and then kept, so load-more in row 0 can reach it; while
     * it is still null, load-more for that row does nothing.
     */
    private GetSuggestedMembersContract.Presenter userSuggestionPresenter;
    private GetSuggestedBoardsContract.Presenter boardsSuggestionPresenter;

    SuggestionsAdapter(BaseActivity activity, OnSkipSuggestionListener listener, OnItemRecyclerViewResetListener onItemRecyclerViewResetListener, BaseFragment fragment) {
        mBaseView = activity;
        mBaseFragment = fragment;
        mListener = listener;
        this.onItemRecyclerViewResetListener = onItemRecyclerViewResetListener;
        mSuggestedMembersList = new ArrayList<>();
        suggestedBoards = new ArrayList<>();
        // Each inner adapter gets a presenter whose view is this adapter, so follow and subscribe
        // results arrive in this adapter's contract callbacks.
        suggestedMemberAdapter = new SuggestedMemberAdapter(mSuggestedMembersList, mBaseView, new SetFollowPresenter(mBaseView, this));
        suggestedBoardsAdapter = new SuggestedBoardsAdapter(suggestedBoards, mBaseView, new SubscribeBoardPresenter(this, mBaseView));

        // Without an activity nothing is fetched, and since the board fetch is chained from the
        // member callback, it never starts either.
        if (mBaseView != null)
            callSuggestedUsersApi();
    }

    /**
     * Reuses the presenter after the first call; the board fetch is not started here but from
     * onMemberSuccess.
     */
    private void callSuggestedUsersApi() {
        if (userSuggestionPresenter == null) {
            userSuggestionPresenter = new GetSuggestedMembersPresenter(mBaseView, this);
        }
        userSuggestionPresenter.getSuggestedMembers();
    }

    private void callSuggestedBoardsApi() {
        if (boardsSuggestionPresenter == null) {
            boardsSuggestionPresenter = new GetSuggestedBoardsPresenter(mBaseView, this);
        }

        boardsSuggestionPresenter.getSuggestedBoards();
    }

    @Override
    public SuggestionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestions, parent, false));
    }

    /**
     * Row 0 shows only vAbove and the last row only vBelow; with exactly two rows, position 1
     * always takes the second branch and the final branch is never reached.
     */
    @Override
    public void onBindViewHolder(SuggestionsViewHolder holder, int position) {
        displaySuggestions(holder, position);
        if (position == 0) {
            holder.vAbove.setVisibility(View.VISIBLE);
            holder.vBelow.setVisibility(View.GONE);
        } else if (position == getItemCount() - 1) {
            holder.vAbove.setVisibility(View.GONE);
            holder.vBelow.setVisibility(View.VISIBLE);
        } else {
            holder.vAbove.setVisibility(View.GONE);
            holder.vBelow.setVisibility(View.GONE);
        }
    }

    /**
     * Position picks the section, 0 for members and 1 for boards; titles are looked up through
     * getLangString with a string resource as the key.
     */
    private void displaySuggestions(SuggestionsViewHolder holder, int position) {
        if (isMemberSuggestions(position)) {
            String title = mBaseView.getLangString(mBaseView.getString(R.string.key_member_suggestions_title));
            displayMember(holder, title);
        } else if (isBoardSuggestions(position)) {
            String title = mBaseView.getLangString(mBaseView.getString(R.string.key_board_suggestions_title));
            displayBoards(holder, title);
        }
    }

    /**
     * Setting zero width and height as well as GONE keeps an empty row from taking space in the
     * outer list; VISIBLE restores full width and wrapped height.
     */
    public void setVisibility(int visibility, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility == View.VISIBLE) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = 0;
            params.width = 0;
        }
        itemView.setVisibility(visibility);
        itemView.setLayoutParams(params);
    }

    /**
     * A non-empty list shows the row and attaches the member adapter; a null or empty list hides
     * title, row and inner list, so row 0 stays collapsed until onMemberSuccess adds items and
     * rebinds it.
     */
    private void displayMember(SuggestionsViewHolder holder, String title) {
        if (mSuggestedMembersList != null && !mSuggestedMembersList.isEmpty()) {
            setVisibility(View.VISIBLE, holder.itemView);
            holder.rvSuggestions.setVisibility(View.VISIBLE);
            holder.rvSuggestions.setAdapter(suggestedMemberAdapter);
            displayTitle(holder, title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            setVisibility(View.GONE, holder.itemView);
            holder.rvSuggestions.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as displayMember, applied to row 1 and the board list.
     */
    private void displayBoards(SuggestionsViewHolder holder, String title) {
        if (suggestedBoards != null && !suggestedBoards.isEmpty()) {
            setVisibility(View.VISIBLE, holder.itemView);
            holder.rvSuggestions.setVisibility(View.VISIBLE);
            holder.rvSuggestions.setAdapter(suggestedBoardsAdapter);
            displayTitle(holder, title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            setVisibility(View.GONE, holder.itemView);
            holder.rvSuggestions.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty title hides the text view rather than showing a blank line.
     */
    private void displayTitle(SuggestionsViewHolder holder, String title) {
        if (title == null || title.isEmpty()) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(title);
        }
    }

    /**
     * These BaseViews calls pass straight to the fragment, which must be non-null whenever a
     * presenter calls them.
     */
    @Override
    public void showProgressDialog() {
        mBaseFragment.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
        mBaseFragment.closeProgressDialog();
    }

    @Override
    public void hideKeyBoard(View v) {
        mBaseFragment.hideKeyBoard(v);
    }

    @Override
    public void showMessage(String message) {
        mBaseFragment.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String message) {
        mBaseFragment.showLongToastMessage(message);
    }

    @Override
    public void showSnackBar(String message) {
        mBaseFragment.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int messageId) {
        mBaseFragment.showSnackBar(messageId);
    }

    @Override
    public void onTokenExpired() {
        mBaseFragment.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
        mBaseFragment.showNoInternetConnectionDialog();
    }

    /**
     * The loading flag on row 0 is cleared first, whatever the result, so load-more can fire
     * again. A non-empty result with swipeStatus 1 starts the board fetch and rebinds the whole
     * row. Any other status only refreshes the inner list. An empty result with swipeStatus 1 also
     * starts the board fetch.
     */
    @Override
    public void onMemberSuccess(List<UserProfile> apiSuggestions, int swipeStatus) {
        if (onItemRecyclerViewResetListener != null) {
            onItemRecyclerViewResetListener.onChange(0);
        }
        if (apiSuggestions != null && !apiSuggestions.isEmpty()) {
            // Appends rather than replaces, so each later page extends what row 0 already shows.
            mSuggestedMembersList.addAll(apiSuggestions);
            if (swipeStatus == 1) {
                callSuggestedBoardsApi();
                // A full rebind re-runs displayMember, which un-collapses the row if it was hidden
                // while the list was empty; the other branch only refreshes items inside a row
                // already shown.
                notifyItemChanged(0);
            } else {
                suggestedMemberAdapter.notifyDataSetChanged();
            }
        } else if (swipeStatus == 1) {
            // The board fetch still runs with no members, so an empty member result does not end
            // the flow on its own.
            callSuggestedBoardsApi();
        }
    }

    /**
     * Toggles the matching member: FOLLOWING with 10 followers becomes FOLLOW with 9, and any
     * other state becomes FOLLOWING with the count plus one, a null count counting as 0 so it
     * becomes 1. Unknown ids are ignored. The fragment also calls this when a follow-change
     * broadcast arrives.
     */
    @Override
    public void onFollowSuccess(int userId) {
        int userPosition = getUserPosition(userId);
        if (userPosition != -1) {
            if (Integer.valueOf(Constants.FollowRelationship.FOLLOWING).equals(mSuggestedMembersList.get(userPosition).getIsFollow())) {
                // On unfollow a null count is left null, since there is nothing to subtract from.
                if (mSuggestedMembersList.get(userPosition).getFollowersCount() != null)
                    mSuggestedMembersList.get(userPosition).setFollowersCount(mSuggestedMembersList.get(userPosition).getFollowersCount() - 1);
                mSuggestedMembersList.get(userPosition).setIsFollow(Constants.FollowRelationship.FOLLOW);
            } else {
                mSuggestedMembersList.get(userPosition).setFollowersCount((mSuggestedMembersList.get(userPosition).getFollowersCount() != null ? mSuggestedMembersList.get(userPosition).getFollowersCount() : 0) + 1);
                mSuggestedMembersList.get(userPosition).setIsFollow(Constants.FollowRelationship.FOLLOWING);
            }
            suggestedMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan returning the index of the first member with that id, or -1 when none matches.
     */
    private int getUserPosition(int user_id) {
        for (UserProfile userProfile : mSuggestedMembersList) {
            if (userProfile.getId() == user_id) {
                return mSuggestedMembersList.indexOf(userProfile);
            }
        }
        return -1;
    }

    /**
     * Same scan over the board list, returning -1 when no board has that id.
     */
    private int getBoardPosition(int boardId) {
        for (BoardSuggestion suggestedBoard : suggestedBoards) {
            if (suggestedBoard.getId() == boardId) {
                return suggestedBoards.indexOf(suggestedBoard);
            }
        }
        return -1;
    }

    /**
     * Mirrors onMemberSuccess for row 1: it clears row 1's loading flag and appends, and with
     * swiping_down 1 rebinds row 1 so displayBoards can un-collapse it. An empty result with
     * swiping_down 1 ends the chained fetch, so it checks whether anything is left to show.
     */
    @Override
    public void onBoardSuccess(List<BoardSuggestion> boardSuggestions, int swiping_down) {
        if (onItemRecyclerViewResetListener != null) {
            onItemRecyclerViewResetListener.onChange(1);
        }
        if (boardSuggestions != null && !boardSuggestions.isEmpty()) {
            suggestedBoards.addAll(boardSuggestions);
            if (swiping_down == 1) {
                notifyItemChanged(1);
            } else {
                suggestedBoardsAdapter.notifyDataSetChanged();
            }
        } else if (swiping_down == 1) {
            checkForEmpty();
        }
    }

    /**
     * Calls the skip listener only when both lists are empty, for example zero members and zero
     * boards; if either list has items, the screen stays.
     */
    private void checkForEmpty() {
        if (isBoardListEmpty() && isMemberListEmpty() && mListener != null) {
            mListener.onSkip();
        }
    }

    private boolean isMemberListEmpty() {
        return mSuggestedMembersList == null || mSuggestedMembersList.isEmpty();
    }

    private boolean isBoardListEmpty() {
        return suggestedBoards == null || suggestedBoards.isEmpty();
    }

    /**
     * Moves the matching board's subscription count by one in the direction of isSubscribed, for
     * example 4 becomes 5 on subscribe, and stores the flag; unknown ids are ignored. The fragment
     * also routes board-subscribe broadcasts here.
     */
    @Override
    public void onSuccessSubscribeBoard(int boardId, boolean isSubscribed) {
        int boardPosition = getBoardPosition(boardId);
        if (boardPosition != -1) {
            if (isSubscribed) {
                suggestedBoards.get(boardPosition).setSubscriptionCount(suggestedBoards.get(boardPosition).getSubscriptionCount() + 1);
                suggestedBoards.get(boardPosition).setIsSubscribed(true);
            } else {
                suggestedBoards.get(boardPosition).setSubscriptionCount(suggestedBoards.get(boardPosition).getSubscriptionCount() - 1);
                suggestedBoards.get(boardPosition).setIsSubscribed(false);
            }
            suggestedBoardsAdapter.notifyDataSetChanged();
        }
    }

    private boolean isBoardSuggestions(int position) {
        return position == 1;
    }

    private boolean isMemberSuggestions(int position) {
        return position == 0;
    }

    /**
     * Always two rows, members then boards; empty rows are collapsed rather than removed, so
     * positions 0 and 1 stay fixed.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    class SuggestionsViewHolder extends RecyclerView.ViewHolder {
        private View vAbove, vBelow;
        private AppRecyclerView rvSuggestions;
        private TextView tvTitle;

        SuggestionsViewHolder(View v) {
            super(v);
            vAbove = v.findViewById(R.id.item_suggestions_v_above);
            vBelow = v.findViewById(R.id.item_suggestions_v_below);
            rvSuggestions = (AppRecyclerView) v.findViewById(R.id.item_suggestions_rv_list);
            tvTitle = (TextView) v.findViewById(R.id.item_suggestions_tv_title);
            // Each row's inner list scrolls horizontally.
            rvSuggestions.setLayoutManager(new LinearLayoutManager(mBaseView, LinearLayoutManager.HORIZONTAL, false));
            // Load-more picks the presenter by the holder's current position: 0 asks for the next
            // member page, any other position the next board page.
            rvSuggestions.setLoadMoreListener(new AppRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (isMemberSuggestions(getAdapterPosition())) {
                        if (userSuggestionPresenter != null) {
                            userSuggestionPresenter.getNextSuggestedMembers();
                        }
                    } else {
                        if (boardsSuggestionPresenter != null) {
                            boardsSuggestionPresenter.getNextSuggestedBoards();
                        }
                    }
                }
            });
        }

        /**
         * Exposed so the fragment's onChange can clear the inner list's loading flag.
         */
        public AppRecyclerView getRvSuggestions() {
            return rvSuggestions;
        }
    }
}

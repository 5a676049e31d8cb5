/*
 * Lets the user choose which of their boards hold one product, then saves that choice. Boards load
 * through GetBoardsForProductPresenter into onBoardListSuccess, which records the ids that already
 * hold the product and pre-checks them in a SelectableBoardsAdapter. Typing in the search box
 * filters that adapter and swaps between the list and an empty state. A broadcast receiver,
 * registered in onActivityCreated and unregistered in onDestroyView, adds boards created elsewhere
 * to the top of the list, already checked. Tapping done sends the checked ids as additions and the
 * loaded-but-unchecked ids as removals through AddProductToBoardsPresenter, whose success closes
 * the screen.
 */
package com.pridabex.views.boards;

import android.content.IntentFilter;
import android.os.Bundle;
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
import com.pridabex.broadcast.BoardAddReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.home.HomeActivity;

import io.swagger.client.model.AddProductToBoard;
import io.swagger.client.model.UserBoardForProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This is a screen fragment where you can find the all the board created by you.
 */

public class AddProductToBoardFragment extends BaseFragment implements View.OnClickListener,
        GetBoardsForProductContract.View, AddProductToBoardsContract.View, TextWatcher {

    /**
     * Bundle key under which getFragment stores the product id and onViewCreated reads it back.
     */
    private static final String PRODUCT_ID = "PRODUCT_ID";

    //region Widgets
    private LinearLayout layoutView, layoutWishList;
    private AppRecyclerView rvBoardList;
    private SelectableBoardsAdapter boardListAdapter;
    private View vEmptyState, layoutHeaderNSearch;
    private ImageView ivEmptyStateImage, ivCancel;
    private TextView tvNoBoardsFound, tvNewBoard;
    private EditText etSearch;
    private RelativeLayout layoutSearch;
    private RelativeLayout layoutTitle;

    //endregion

    //region Objects
    private View lastClickedView;
    private GetBoardsForProductContract.Presenter getBoardsForProductPresenter;
    private AddProductToBoardsContract.Presenter addToBoardsPresenter;
    /**
     * Backing list shared with every SelectableBoardsAdapter this fragment creates.
     * onBoardListSuccess clears and refills it in place and onAddBoard inserts at its front, so
     * each new adapter sees the same list.
     */
    private ArrayList<UserBoardForProduct> boardListResponses = new ArrayList<>();
    /**
     * Holds -1 until onViewCreated reads the argument. getBoards runs from onActivityCreated,
     * which comes after onViewCreated, so the request carries the real id.
     */
    private int productId = -1;
    /**
     * Created and registered in onActivityCreated; onDestroyView unregisters this same instance.
     */
    private BoardAddReceiver boardAddReceiver;
    /**
     * Ids of boards that already held the product when the list loaded. getIdOfRemoved trims a
     * copy of this list to build the ids to remove.
     */
    List<Integer> productInBoardList = new ArrayList<>();
    //endregion

    public static Fragment getFragment(int productId) {
        // The product id goes into the arguments bundle rather than a constructor, so Android can
        // restore it when it re-creates the fragment.
        AddProductToBoardFragment addProductToBoardFragment = new AddProductToBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID, productId);
        addProductToBoardFragment.setArguments(bundle);
        return addProductToBoardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_product_to_board_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments set by getFragment; getInt returns 0 if the key is absent.
        productId = getArguments().getInt(PRODUCT_ID);
        // bindEmptyState
        vEmptyState = view.findViewById(R.id.add_product_to_board_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_empty_state_iv);
        tvNoBoardsFound = view.findViewById(R.id.layout_empty_state_tv_empty_text);
        tvNewBoard = view.findViewById(R.id.layout_empty_state_new_board);
        layoutHeaderNSearch = view.findViewById(R.id.add_product_to_board_lt_header);
        // The new-board link starts visible; showEmptyState hides it only when a search matches
        // nothing.
        tvNewBoard.setVisibility(View.VISIBLE);
        tvNewBoard.setOnClickListener(this);


        // bindHeader
        layoutView = view.findViewById(R.id.add_product_to_board_layout);
        layoutWishList = view.findViewById(R.id.add_product_to_board_layout_board_list);
        rvBoardList = view.findViewById(R.id.add_product_to_board_rv_boards);
        etSearch = view.findViewById(R.id.add_product_to_board_fragment_et_search);
        layoutSearch = view.findViewById(R.id.add_product_to_board_fragment_layout_search);
        layoutTitle = view.findViewById(R.id.add_product_to_board_layout_title);
        // Done, search, cancel, the outer layout and the new-board link all route into onClick,
        // which dispatches on the view id.
        view.findViewById(R.id.add_product_to_board_tv_done).setOnClickListener(this);
        view.findViewById(R.id.add_product_to_board_iv_search).setOnClickListener(this);
        ivCancel = view.findViewById(R.id.add_product_to_board_iv_cancel);
        ivCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        layoutView.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Boards scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvBoardList.setLayoutManager(linearLayoutManager);

        // The adapter is built over the still-empty shared list before the fetch starts;
        // onBoardListSuccess later replaces it with a fresh adapter.
        boardListAdapter = new SelectableBoardsAdapter(boardListResponses, getBaseActivity());
        rvBoardList.setAdapter(boardListAdapter);

        ivEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
        boardAddReceiver = new BoardAddReceiver(addBoardListener);
        // Registered before any board can be created from this screen, so onAddBoard receives
        // every new board.
        getBaseActivity().registerReceiver(boardAddReceiver, new IntentFilter("com.wooclub.BOARD_ADD_BOARDCAST"));
        getBoards();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registerReceiver in onActivityCreated, so the receiver does not outlive the
        // view.
        getContext().unregisterReceiver(boardAddReceiver);
        layoutView.setBackground(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Remembered so that onRetryClick can replay the same action, for example resending the
        // done request.
        lastClickedView = v;
        switch (v.getId()) {
            case R.id.add_product_to_board_tv_done:
                addToBoards();
                break;
            case R.id.add_product_to_board_layout:
                getBaseActivity().onBackPressed();
                break;
            case R.id.layout_empty_state_new_board:
            // Both ids open AddBoardFragment; the new board comes back through the broadcast
            // handled by addBoardListener.
            case R.id.dialog_add_product_to_board_layout_create_board:
                getBaseActivity().pushFragments(AddBoardFragment.getFragment(null, true), null, true, false);
                break;
            case R.id.add_product_to_board_iv_search: {
                // Swaps the title bar for the search bar.
                layoutSearch.setVisibility(View.VISIBLE);
                layoutTitle.setVisibility(View.GONE);
            }
            break;
            case R.id.add_product_to_board_iv_cancel: {
                // Clearing the text fires afterTextChanged, which hides the cancel icon and
                // re-runs the filter with an empty query.
                etSearch.setText("");
            }
            break;
        }
    }


    /**
     * True means a search matched nothing: the header and search stay visible so the query can be
     * edited, the new-board link hides, and the message embeds the trimmed query, which is passed
     * to getFormattedTextFromLast to be styled. False means the user has no boards at all: the
     * header hides and the link shows. Either way the list area is swapped for the empty view.
     */
    private void showEmptyState(boolean searchResultEmpty) {
        if (searchResultEmpty) {
            layoutHeaderNSearch.setVisibility(View.VISIBLE);
            tvNewBoard.setVisibility(View.GONE);
            String message = String.format(Locale.getDefault(), getLangString(R.string.key_empty_wish_list),
                    etSearch.getText().toString().trim());
            String boldThis[] = {etSearch.getText().toString().trim()};
            tvNoBoardsFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(), message,
                    boldThis, 2, R.color.colorLightBlack));
        } else {
            tvNewBoard.setVisibility(View.VISIBLE);
            layoutHeaderNSearch.setVisibility(View.GONE);
            tvNoBoardsFound.setText(getLangString(R.string.key_no_board_available));
        }
        layoutWishList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes only the last two steps of showEmptyState; the visibility of the header and the link
     * is left as it was.
     */
    private void hideEmptyState() {
        layoutWishList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);

    }

    /**
     * The presenter is created on first use and reused by later calls.
     */
    private void getBoards() {
        if (getBoardsForProductPresenter == null) {
            getBoardsForProductPresenter = new GetBoardsForProductPresenter(this, getBaseActivity());
        }
        getBoardsForProductPresenter.getBoards(productId);
    }

    // Puts a newly created board at the top of the list, already selected.
    private BoardAddReceiver.AddBoardListener addBoardListener = new BoardAddReceiver.AddBoardListener() {
        @Override
        public void onAddBoard(UserBoardForProduct boardInfo) {
            // Checked so that done adds the product to it. Its id is not in productInBoardList, so
            // unchecking it never produces a removal. hideEmptyState covers the case where this is
            // the user's first board.
            boardInfo.setIsChecked(true);
            boardListResponses.add(0, boardInfo);
            boardListAdapter = new SelectableBoardsAdapter(boardListResponses, getBaseActivity());
            rvBoardList.setAdapter(boardListAdapter);
            hideEmptyState();
        }
    };

    /**
     * Sends the whole selection as additions and the loaded-minus-selected ids as removals. With
     * boards 3, 5 and 8 loaded and 5 and 9 checked, it adds [5, 9] and removes [3, 8]; board 5
     * already held the product and is sent again as an addition.
     */
    private void addToBoards() {
        if (addToBoardsPresenter == null) {
            addToBoardsPresenter = new AddProductToBoardsPresenter(this, getBaseActivity());
        }
        AddProductToBoard addToBoard = new AddProductToBoard();
        addToBoard.setProduct(productId);
        addToBoard.setAddBoardIds(boardListAdapter.selectedBoards());
        addToBoard.setRemoveBoardIds(getIdOfRemoved(boardListAdapter.selectedBoards()));
        addToBoardsPresenter.addProductToBoards(addToBoard);
    }

    /**
     * Removes each still-selected id from a copy of productInBoardList and returns the copy.
     * Example: loaded [3, 5, 8] with [5, 9] selected returns [3, 8]. The field is not changed.
     */
    private List<Integer> getIdOfRemoved(List<Integer> selectedListId) {
        List<Integer> removedIds = new ArrayList<>(productInBoardList);
        for (int i = 0; i < selectedListId.size(); i++) {
            for (int j = 0 ; j < removedIds.size() ; j++){
                // Compares with intValue so that two distinct Integer objects holding the same
                // number match.
                if (selectedListId.get(i).intValue() == removedIds.get(j).intValue()){
                    removedIds.remove(j);
                }
            }
        }

        return removedIds;
    }

    @Override
    public void onRetryClick() {
        // Replays the last click. If that was done, the request is rebuilt from the adapter's
        // current selection.
        onClick(lastClickedView);
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The cancel icon shows only while the box has text.
        if (etSearch.getText().toString().isEmpty()) {
            ivCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        // Text changes can arrive before onActivityCreated builds the adapter; they are skipped
        // until then.
        if (boardListAdapter != null) {
            // filterBoards returns the number of matches for the trimmed query. Zero switches to
            // the search-empty state, which shows that query.
            int result = boardListAdapter.filterBoards(etSearch.getText().toString().trim());
            if (result > 0) {
                hideEmptyState();
            } else {
                showEmptyState(true);
            }
        }
    }

    @Override
    public void onBoardListSuccess(List<UserBoardForProduct> boardListResponses) {
        // Refilled in place so the receiver's later inserts land in the same list.
        this.boardListResponses.clear();
        this.boardListResponses.addAll(boardListResponses);
        for (UserBoardForProduct key : this.boardListResponses) {
            // Boards that already hold the product are recorded for getIdOfRemoved and start
            // checked; all others start unchecked.
            if (key.getIsBoardItem()){
                productInBoardList.add(key.getId());
            }
            key.setIsChecked(key.getIsBoardItem());
        }

        boardListAdapter = new SelectableBoardsAdapter(this.boardListResponses, getBaseActivity());
        rvBoardList.setAdapter(boardListAdapter);
        // Only an empty list from the server switches to the no-boards state here.
        if (boardListResponses.isEmpty()) {
            showEmptyState(false);
        }

    }

    @Override
    public void onSuccess() {
        // Reached after the presenter has sent its broadcasts and shown the message; leaves the
        // screen.
        getBaseActivity().onBackPressed();
    }
}

/*
 * Shows a list of boards, either the signed-in user's own or search results, with paging,
 * pull-to-refresh, empty states and a move-to-first option. onViewCreated binds the views.
 * onActivityCreated registers two broadcast receivers, builds the adapter and either loads the
 * first page or, on the search screen, shows a prompt; onDestroyView unregisters the receivers.
 * Pages come from a lazily created GetBoardsPresenter through onGetBoardsSuccess, while broadcast
 * callbacks edit the userBoards list in place and notify the adapter. lastSearchText and
 * fromScreen together decide whether anything is fetched.
 */
package com.pridabex.views.boards.boardshome;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.broadcast.BoardAddReceiver;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.board.CustomBottomSheetMyBoardsDialog;
import com.pridabex.views.boards.board.MoveToFirstContract;
import com.pridabex.views.boards.board.MoveToFirstPresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.manageboards.OnCallBoardsOptions;
import com.pridabex.views.home.search.SearchKeywordListener;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.FeaturedBoard;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardForProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BoardsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetBoardsContract.View,
        AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener, SearchKeywordListener,
        UpdateBoardReceiver.UpdateBoardListener, BoardAddReceiver.AddBoardListener, OnCallBoardsOptions, CustomBottomSheetMyBoardsDialog.OptionSelectListener, MoveToFirstContract.View {

    //region Key constants
    private static final String KEY_SHOW_HEADER = "KEY_SHOW_HEADER", KEY_FROM_SCREEN = "KEY_FROM_SCREEN";
    //endregion

    private SwipeRefreshLayout srlRefresh;
    private View vEmptyState;
    private ImageView ivOnEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;
    private AppSpannableTextView tvOnNoVideosFound;
    private UpdateBoardReceiver updateBoardReceiver;
    private BoardAddReceiver addBoardReceiver;
    private AppRecyclerView rvBoardsList;
    private List<UserBoard> userBoards = new ArrayList<>();
    private UserBoardsAdapter userBoardsAdapter;
    private GetBoardsContract.Presenter presenter;
    /**
     * Empty until a keyword arrives; on the search screen an empty value means nothing is fetched
     * and the prompt state is shown.
     */
    private String lastSearchText = "";
    private int fromScreen;
    /**
     * Board whose options sheet was last requested; read by moveToFirst and onMoveToBoardSuccess.
     */
    private UserBoard mUserBoard;

    /**
     * Creates the boards fragment.
     * @param showHeader         whether the toolbar header is shown
     * @param fromScreen         screen the fragment is opened from
     */
    public static Fragment getFragment(boolean showHeader, @Constants.ByScreenName int fromScreen) {
        // Both arguments are read back in onViewCreated and onActivityCreated, so the fragment
        // must be created through here or given the same keys.
        BoardsFragment boardsFragment = new BoardsFragment();
        Bundle bundleData = new Bundle();
        bundleData.putBoolean(KEY_SHOW_HEADER, showHeader);
        bundleData.putInt(KEY_FROM_SCREEN, fromScreen);
        boardsFragment.setArguments(bundleData);
        return boardsFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boards, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_my_board));

        //show header only if requested
        view.findViewById(R.id.toolbar).setVisibility(getArguments().getBoolean(KEY_SHOW_HEADER) ? View.VISIBLE : View.GONE);

        // Read here and again in onActivityCreated; the value decides the empty-state variant,
        // paging and featured-board handling.
        fromScreen = getArguments().getInt(KEY_FROM_SCREEN);

        srlRefresh = view.findViewById(R.id.fragment_boards_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_boards_empty_state);
        ivOnEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvOnNoVideosFound = view.findViewById(R.id.layout_video_empty_state_tv);
        // Its text is set only on the search screen, by showEmptyState.
        tvOnNoVideosFound.setVisibility(View.VISIBLE);
        tvEmptyStateText = view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        rvBoardsList = view.findViewById(R.id.fragment_boards_rv_boards_list);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the bottom bar only when hosted by HomeActivity; other hosts are left alone.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the two receivers registered in onActivityCreated before the view goes away.
        getBaseActivity().unregisterReceiver(updateBoardReceiver);
        getBaseActivity().unregisterReceiver(addBoardReceiver);
        super.onDestroyView();
    }

    @Override
    public void onBoardUpdateListener(UserBoard userBoard) {
        // A null update is ignored. The first board with the same id takes the new name,
        // thumbnail, slug, category and description, and only that row is refreshed; an unknown id
        // changes nothing.
        if (userBoard != null) {

            int boardId = userBoard.getId();
            for (UserBoard board : userBoards) {
                if (board.getId() == boardId) {
                    board.setName(userBoard.getName());
                    board.setThumbnail(userBoard.getThumbnail());

                    board.setSlug(userBoard.getSlug());
                    board.setCategory(userBoard.getCategory());
                    board.setDescription(userBoard.getDescription());

                    userBoardsAdapter.notifyItemChanged(userBoards.indexOf(board));
                    break;
                }
            }
        }
    }

    @Override
    public void onBoardDeleteListener(int boardId) {

        // The loop stops right after removing, since continuing a for-each over a list that was
        // just modified can throw ConcurrentModificationException.
        for (UserBoard board : userBoards) {
            if (board.getId() == boardId) {
                userBoards.remove(board);
                userBoardsAdapter.notifyDataSetChanged();
                break;
            }
        }


        // When the last board is gone, the search screen with no keyword gets the prompt state and
        // every other case gets the not-found or no-boards state.
        if (userBoards.isEmpty()) {
            //show empty state
            if (fromScreen == Constants.ByScreenName.SEARCH_SCREEN && lastSearchText.isEmpty())
                showEmptyState(false);
            else
                showEmptyState(true);
        }


    }

    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean makeFeatured) {
        // Only the first board with a matching id is changed, then the whole list is redrawn.
        for (UserBoard board : userBoards) {
            if (board.getId() == boardId) {
                board.setIsFeatured(makeFeatured);
                userBoardsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBoardActDeactivate(String boardSlug, boolean makeActive) {
        // Boards are matched by slug ignoring case, and the list is redrawn even when no slug
        // matches.
        for (UserBoard board : userBoards) {
            if (board.getSlug().equalsIgnoreCase(boardSlug)) {
                board.setIsActive(makeActive);
                break;
            }
        }
        userBoardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Receivers are created and registered here and released in onDestroyView; their callbacks
        // use userBoardsAdapter, which is set a few lines below.
        updateBoardReceiver = new UpdateBoardReceiver(this);
        addBoardReceiver = new BoardAddReceiver(this);

        fromScreen = getArguments().getInt(KEY_FROM_SCREEN);

        getBaseActivity().registerReceiver(updateBoardReceiver, new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        getBaseActivity().registerReceiver(addBoardReceiver, new IntentFilter("com.wooclub.BOARD_ADD_BOARDCAST"));
        rvBoardsList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The adapter is built over the userBoards list, and every later change to that list is
        // followed by a notify call.
        userBoardsAdapter = new UserBoardsAdapter(userBoards, null, getBaseActivity(), fromScreen, this);
        rvBoardsList.setAdapter(userBoardsAdapter);
        rvBoardsList.setLoadMoreListener(this, this);
        // The search screen starts with the prompt and fetches nothing until a keyword arrives;
        // other screens load page one with the empty keyword.
        if (fromScreen == Constants.ByScreenName.SEARCH_SCREEN)
            showEmptyState(false);
        else getBoards(lastSearchText);
    }

    /*Called to get boards*/
    private void getBoards(String searchedKeyword) {
        // The presenter is created once and reused, so its page counter and stored keyword carry
        // over to onLoadMore. The user id comes from preferences, or -1 if missing, and the 1 goes
        // to the presenter's videoPreference parameter.
        if (presenter == null)
            presenter = new GetBoardsPresenter(getBaseActivity(), this);
        presenter.getBoards(getPreferenceManager().getInt("KEY_USER_ID", -1), 1, searchedKeyword);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading feedback comes from the presenter's
        // progress dialog instead.
        srlRefresh.setRefreshing(false);
        //on this screen nothing is loaded while the search box is empty
        if (fromScreen == Constants.ByScreenName.SEARCH_SCREEN && lastSearchText.isEmpty()) {
            showEmptyState(false);
        } else
            getBoards(lastSearchText);
    }

    //region GetBoardsContract

    @Override
    public void onGetBoardsSuccess(List<UserBoard> userBoards, int pageNo) {
        // Clears the recycler's loading flag first, whatever the result.
        rvBoardsList.setLoading(false);
        // A non-empty page 1 replaces the list and later pages append to it: 10 boards on page 1
        // and 10 on page 2 give 20, and an empty page 3 leaves 20. An empty or null page 1 shows
        // the not-found state, while an empty later page changes nothing.
        if (userBoards != null && !userBoards.isEmpty()) {
            if (pageNo == 1) {
                hideEmptyState();
                this.userBoards.clear();
            }

            // Only on the profile screen is the featured board picked from the new batch.
            if (fromScreen == Constants.ByScreenName.MY_PROFILE)
                findAndSetFeaturedBoard(userBoards);

            this.userBoards.addAll(userBoards);
            userBoardsAdapter.notifyDataSetChanged();
        } else if (pageNo == 1)
            showEmptyState(true);
    }

    /**
     * Copies the first featured board of the batch into a FeaturedBoard for the adapter and stops
     * there; a batch with none featured leaves the adapter's featured board as it was. Owner
     * fields are read directly, relying on GetBoardsPresenter having given each owner-less board
     * an Owner that carries only the user id.
     */
    private void findAndSetFeaturedBoard(List<UserBoard> userBoards) {
        for (final UserBoard userBoard : userBoards) {
            if (userBoard.getIsFeatured()) {
                FeaturedBoard featuredBoard = new FeaturedBoard();
                featuredBoard.setId(userBoard.getId());
                featuredBoard.setCreateDate(userBoard.getCreateDate());
                featuredBoard.setIsFeatured(userBoard.getIsFeatured());
                featuredBoard.setDescription(userBoard.getDescription());
                featuredBoard.setIsStaff(userBoard.getOwner().getIsStaff());
                featuredBoard.setName(userBoard.getName());
                featuredBoard.setOwner(userBoard.getOwner().getId());
                featuredBoard.setOwnerFirstname(userBoard.getOwner().getFirstname());
                featuredBoard.setOwnerLastname(userBoard.getOwner().getLastname());
                featuredBoard.setOwnerUsername(userBoard.getOwner().getUsername());
                featuredBoard.setItemsCount(userBoard.getBoardCount());
                featuredBoard.setThumbnail(userBoard.getThumbnail());
                featuredBoard.setSlug(userBoard.getSlug());
                setFeaturedVideo(featuredBoard);
                break;
            }
        }
    }

    //Called to hide empty state
    private void hideEmptyState() {
        rvBoardsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    //endregion
    private void showEmptyState(boolean isSearch) {
        // The flag matters only on the search screen. True shows the not-found text followed by
        // the keyword and an exclamation mark, with the keyword styled, plus the no-results image;
        // false shows the explore prompt. Other screens always get the no-board-items image and
        // the quick-add text, whatever the flag.
        rvBoardsList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);

        if (fromScreen == Constants.ByScreenName.SEARCH_SCREEN) {
            if (isSearch) {
                tvOnNoVideosFound.setText(new AppStringUtil().getFormattedTextFromLast(getBaseActivity(),
                        getLangString(R.string.key_we_could_not_find) + " " + lastSearchText + "!", new String[]{lastSearchText}, 2, R.color.colorLightBlack));
                ivOnEmptyStateImage.setImageResource(R.drawable.ic_no_results);
            } else {
                tvOnNoVideosFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                        (getLangString(R.string.key_explore) + " " + getLangString(R.string.key_boards) + " " + getLangString(R.string.key_and) + " "
                                + getLangString(R.string.key_view) + "\n " + getLangString(R.string.key_shoppable_videos) + "\n " + getLangString(R.string.key_and) + " " + getLangString(R.string.key_products) + "!"),
                        new String[]{getLangString(R.string.key_shoppable_videos), getLangString(R.string.key_boards), getLangString(R.string.key_products)}, 2, R.color.colorLightBlack, null, null));
                ivOnEmptyStateImage.setImageResource(R.drawable.ic_search_empty);
            }
        } else {
            ivOnEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
            tvEmptyStateText.setText(getLangString(R.string.key_quick_add_board_button));
        }
    }

    //region OnVerticalScrollListener

    @Override
    public void onVerticalScrolled(int dy) {
        // Passes the scroll delta to HomeActivity so the bottom bar follows the list; nothing
        // happens under other hosts.
        if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
        }
    }

    //endregion
    //OnLoadMore listener for paging
    @Override
    public void onLoadMore() {
        // Paging is skipped on the search screen while no keyword is set. In every case that
        // passes, getBoards has already run, so presenter exists by then.
        if (fromScreen != Constants.ByScreenName.SEARCH_SCREEN || !lastSearchText.isEmpty())
            presenter.getNextBoards();
    }

    //for search
    @Override
    public void onSearchClick(String searchText) {
        // Ignored while detached or without a view. The keyboard is hidden only for a non-empty
        // search.
        if (getBaseActivity() == null || getView() == null)
            return;
        getSearchedKeyWordData(searchText);
        if (!searchText.isEmpty())
            hideKeyBoard();
    }

    void getSearchedKeyWordData(String searchText) {
        // The keyword is stored first because onLoadMore, onRefresh and showEmptyState read
        // lastSearchText. An empty keyword shows the prompt; any other fetches page one.
        lastSearchText = searchText;
        if (lastSearchText.isEmpty()) {
            showEmptyState(false);
        } else {
            hideEmptyState();
            getBoards(lastSearchText);
        }
    }

    @Override
    public void onVisible(String lastSearchedKeyword) {
        // Skips the reload when the keyword equals the current one ignoring case, so Shoes after
        // shoes fetches nothing.
        if (getBaseActivity() == null || getView() == null || lastSearchText.equalsIgnoreCase(lastSearchedKeyword))
            return;

        getSearchedKeyWordData(lastSearchedKeyword);
    }
    //end for search

    @Override
    public void onAddBoard(UserBoardForProduct addBoardData) {
        // Any added board triggers a fresh first page for the current keyword; the payload is not
        // used.
        getBoards(lastSearchText);
    }

    //sets the featured board on the adapter
    public void setFeaturedVideo(FeaturedBoard featuredBoard) {
        // The adapter exists only after onActivityCreated, so earlier calls are dropped.
        if (userBoardsAdapter != null)
            userBoardsAdapter.setFeaturedBoard(featuredBoard);
    }


    @Override
    public void callBoardsOptions(UserBoard userBoard) {
        // The board is stored before the connectivity check, so it is replaced even when no sheet
        // opens.
        mUserBoard = userBoard;
        if (getBaseActivity().isInternetWorking()) {
            BottomSheetDialogFragment dialogFragment = CustomBottomSheetMyBoardsDialog.getDialog(this);
            dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
        }
    }

    @Override
    public void onOptionSelect(int option) {
        // Only the move-to-first option is handled; other options are ignored.
        if (option == Constants.Boards.OPTION_MOVE_TO_FIRST && mUserBoard != null) {
            moveToFirst();
        }
    }

    private void moveToFirst() {
        if (mUserBoard != null) {
            // Creates a new presenter per request, identified by the board's slug; success arrives
            // in onMoveToBoardSuccess.
            new MoveToFirstPresenter(getBaseActivity(), this).moveBoardToFirstPosition(mUserBoard.getSlug());
        }
    }

    @Override
    public void onBoardSubscribed(int boardId, boolean isSubscribed) {

    }

    @Override
    public void onMoveToBoardSuccess() {
        // The loop looks for an entry with mUserBoard's id before removing mUserBoard, then stops
        // at once. mUserBoard is put at index 0 whatever the loop did, so moving C in A, B, C
        // gives C, A, B.
        for(UserBoard userBoard: userBoards){
            if(Objects.equals(userBoard.getId(), mUserBoard.getId())){
                userBoards.remove(mUserBoard);
                break;
            }
        }
        userBoards.add(0, mUserBoard);
        userBoardsAdapter.notifyData(userBoards);
        // Scrolls to the top so the moved board is in view.
        rvBoardsList.smoothScrollToPosition(0);
    }
}

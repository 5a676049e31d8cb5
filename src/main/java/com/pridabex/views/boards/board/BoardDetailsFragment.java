/*
 * Shows one board's details screen: it loads the board by the owner and board slugs stored in its
 * arguments, then fills the toolbar, description, owner row and four tabbed item lists. Loaded
 * details trigger an item-count request, and its result decides between an empty-state layout and
 * the tab screen. Three broadcast receivers, registered in onActivityCreated and unregistered in
 * onDestroyView, keep the cached board in sync, reload it, or switch to another board. Options
 * picked in the settings bottom sheet go to presenters for share, edit, copy, delete, feature,
 * subscribe, activate and report, and their callbacks update flags on mBoardDetail or leave the
 * screen.
 */
package com.pridabex.views.boards.board;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.broadcast.ChangeBoardScreenReceiver;
import com.pridabex.broadcast.ProductAddedToBoardReceiver;
import com.pridabex.broadcast.UpdateBoardReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.boards.addboard.CheckBoardAddAvailabilityContract;
import com.pridabex.views.boards.addboard.CheckBoardAddAvailabilityPresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.AddVideoActivity;
import com.pridabex.views.home.addvideo.tagproducts.SearchProductsFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.widgets.AppExpandableTextView;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.AppTextView;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;
import io.swagger.client.model.UserBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter created here is handed this fragment as its view, so every result comes back
 * through the matching interface method further down.
 */
public class BoardDetailsFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener,
        CustomBottomSheetDialog.OptionSelectListener,
        BoardDetailContract.View,
        GetBoardsItemCountContract.View,
        DeleteBoardContract.View,
        FeaturedBoardContract.View,
        UpdateBoardReceiver.UpdateBoardListener,
        SubscribeBoardContract.View,
        ReportBoardContract.View,
        ActivateBoardContract.View,
        ProductAddedToBoardReceiver.ProductAddedToBoardListener,
        CheckBoardAddAvailabilityContract.View,
        ShareBoardContract.View {
    /**
     * Bundle keys written by getFragment and read back in getBoardDetail on the first load.
     */
    private static final String BOARD_SLUG = "BOARD_SLUG";
    private static final String OWNER_SLUG = "OWNER_SLUG";
    /**
     * Stays null until successBoardDetail receives a non-null board; later callbacks change its
     * fields in place rather than fetching it again, so several handlers check it for null first.
     */
    private UserBoard mBoardDetail;
    private TextView tvToolBarTitle;
    private AppExpandableTextView tvBoardDetail;
    private ProductAddedToBoardReceiver itemAddedToBoardReceiver;
    private UpdateBoardReceiver updateBoardReceiver;
    private ViewPager viewPager;
    private FabSpeedDial fabAddOptions;
    private View llEmptyState, llEmptyStateUser, llEmptyStateOther, llTabScreen, ivSettings;
    private View ownerDetailView;
    private ImageView ivEmptyStateImage, ivOwnerImage;
    private TextView tvEmptyStateText, tvCategory, tvOwnerName;


    /**
     * Both slugs come from the arguments on the first getBoardDetail call; later calls reuse these
     * fields instead of reading the arguments again.
     */
    private String boardSlug;
    private String ownerSlug;

    private ChangeBoardScreenReceiver changeBoardScreenReceiver;
    /**
     * A broadcast naming a different slug (compared case-insensitively) pushes a fresh instance of
     * this screen for that slug under the same owner slug; a broadcast for the current board is
     * ignored, so the screen never stacks on top of itself.
     */
    private ChangeBoardScreenReceiver.ChangeBoardListener changeBoardListener = new ChangeBoardScreenReceiver.ChangeBoardListener() {
        @Override
        public void onChangeBoard(String slug) {
            if (!boardSlug.equalsIgnoreCase(slug))
                pushFragments(BoardDetailsFragment.getFragment(ownerSlug, slug), null, true, false);
        }
    };

    /**
     * Factory that stores the slugs as arguments so they survive the fragment being recreated;
     * note the order is owner slug first, then board slug.
     */
    public static Fragment getFragment(String ownerSlug, String boardSlug) {
        BoardDetailsFragment fragment = new BoardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BOARD_SLUG, boardSlug);
        bundle.putString(OWNER_SLUG, ownerSlug);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_board_detail, container, false);
    }

    /**
     * The count refresh does nothing until details have loaded, so it only matters when returning
     * to this screen, where a changed item count can swap between the empty state and the tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
        getBoardItemCount();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolBarTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar)
                .findViewById(R.id.toolbar_title);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        llEmptyState = view.findViewById(R.id.fragment_board_detail_empty_state);
        llEmptyStateUser = view.findViewById(R.id.fragment_board_detail_empty_state_user);
        llEmptyStateOther = view.findViewById(R.id.fragment_board_detail_empty_state_other);
        ivEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvEmptyStateText = (TextView) view.findViewById(R.id.layout_video_empty_state_tv_empty_text);
        llTabScreen = view.findViewById(R.id.fragment_board_detail_tab_screen);
        AppTextView tvLater = (AppTextView) view.findViewById(R.id.fragment_board_detail_tv_later);
        tvCategory = (TextView) view.findViewById(R.id.fragment_board_detail_tv_category);
        tvOwnerName = (TextView) view.findViewById(R.id.fragment_board_detail_tv_owner);
        ivOwnerImage = (ImageView) view.findViewById(R.id.fragment_board_detail_iv_owner);
        ownerDetailView = view.findViewById(R.id.fragment_board_detail_lt_owner);
        // The settings icon is hidden here and only shown by displayBoardDetails, so the options
        // sheet cannot open before a board is loaded.
        ivSettings = view.findViewById(R.id.fragment_user_profile_iv_settings);
        ownerDetailView.setOnClickListener(this);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        view.findViewById(R.id.fragment_user_profile_iv_settings).setOnClickListener(this);
        view.findViewById(R.id.fragment_user_profile_iv_settings).setVisibility(View.GONE);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // With four tabs and a limit of 3, every page stays alive from any position; for example,
        // from tab 0, tabs 1 to 3 are all kept.
        viewPager.setOffscreenPageLimit(3);
        tvBoardDetail = (AppExpandableTextView) view.findViewById(R.id.board_detail_tv_description);

        view.findViewById(R.id.fragment_board_detail_ll_add_product).setOnClickListener(this);
        view.findViewById(R.id.fragment_board_detail_ll_add_video).setOnClickListener(this);

        fabAddOptions = (FabSpeedDial) view.findViewById(R.id.fab_add_options);
        // Menu titles are replaced with localized strings each time the speed dial opens;
        // returning true lets the menu show.
        fabAddOptions.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                navigationMenu.findItem(R.id.action_add_product).setTitle(getLangString(R.string.key_add_product));
                navigationMenu.findItem(R.id.action_add_video).setTitle(getLangString(R.string.key_add_video));
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {

                // Only the board id, passed last, carries data for the product search; the other
                // slots get -1 or null.
                if (menuItem.getItemId() == R.id.action_add_product) {
                    if (mBoardDetail != null)
                        getBaseActivity().pushFragments(SearchProductsFragment.getFragment(
                                -1, -1, null,
                                null, -1, mBoardDetail.getId()), null, true, false);

                } else {
                    onAddVideo();
                }
                return true;
            }
        });

        // The "later" button in the empty state just leaves the screen.
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().onBackPressed();
            }
        });
    }

    /**
     * Ids are compared with intValue so two Integer objects are compared by value. Only the five
     * editable fields are copied, and the flags and owner stay as they were. The redraw also
     * rebuilds the tabs and asks for the item count again.
     */
    @Override
    public void onBoardUpdateListener(UserBoard board) {
        if (mBoardDetail != null && board.getId().intValue() == mBoardDetail.getId().intValue()) {
            mBoardDetail.setName(board.getName());
            mBoardDetail.setDescription(board.getDescription());
            mBoardDetail.setThumbnail(board.getThumbnail());
            mBoardDetail.setAllowCopy(board.getAllowCopy());
            mBoardDetail.setCategory(board.getCategory());
            displayBoardDetails();
        }
    }

    /**
     * Deletion started from this screen is handled in onSuccessDeleteBoard instead, which leaves
     * the screen.
     */
    @Override
    public void onBoardDeleteListener(int boardId) {

    }

    /**
     * The boardId int is compared with the unboxed board id.
     */
    @Override
    public void onBoardFeaturedPropertyChangeListener(int boardId, boolean value) {
        if (mBoardDetail != null && boardId == mBoardDetail.getId())
            mBoardDetail.setIsFeatured(value);
    }

    @Override
    public void onBoardSubscribed(int id, boolean isSubscribed) {
        if (mBoardDetail != null && mBoardDetail.getId() != null && mBoardDetail.getId() == id) {
            mBoardDetail.setIsSubscribed(isSubscribed);
        }
    }

    /**
     * Matched by slug, ignoring case, rather than by id as the other broadcasts are.
     */
    @Override
    public void onBoardActDeactivate(String slug, boolean value) {
        if (mBoardDetail != null && mBoardDetail.getSlug() != null && mBoardDetail.getSlug().equalsIgnoreCase(slug)) {
            mBoardDetail.setIsActive(value);
        }
    }

    /**
     * The owner (matched against the stored KEY_USER_ID, with 0 when none is stored) gets the
     * owner empty layout; anyone else gets the image and the "no board" text. The add button is
     * hidden in both cases.
     */
    private void showEmptyBoardScreen() {
        if (mBoardDetail.getOwner() != null && mBoardDetail.getOwner().getId() ==
                getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", 0)) {
            llEmptyStateUser.setVisibility(View.VISIBLE);
            llEmptyStateOther.setVisibility(View.GONE);
        } else {
            ivEmptyStateImage.setVisibility(View.VISIBLE);
            ivEmptyStateImage.setImageResource(R.drawable.ic_no_board_items_available);
            tvEmptyStateText.setText(getLangString(R.string.key_no_board));
            llEmptyStateUser.setVisibility(View.GONE);
            llEmptyStateOther.setVisibility(View.VISIBLE);
        }
        fabAddOptions.setVisibility(View.GONE);
        llEmptyState.setVisibility(View.VISIBLE);
        llTabScreen.setVisibility(View.GONE);
    }

    /**
     * The caller makes sure the owner is non-null first. Because the user id defaults to -1, a
     * viewer with no stored id is not treated as the owner and gets no add button.
     */
    private void hideEmptyBoardScreen() {
        llEmptyState.setVisibility(View.GONE);
        llTabScreen.setVisibility(View.VISIBLE);
        int ownerId = mBoardDetail.getOwner().getId();
        int currentUserId = getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", -1);
        fabAddOptions.setVisibility(ownerId == currentUserId ? View.VISIBLE : View.GONE);
    }

    /**
     * Receivers are registered before the first load, so updates sent while the request is running
     * are not missed; each one is unregistered in onDestroyView.
     */
    @Override
    public void onActivityCreated(
            @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        itemAddedToBoardReceiver = new ProductAddedToBoardReceiver(this);
        updateBoardReceiver = new UpdateBoardReceiver(this);
        getBaseActivity().registerReceiver(updateBoardReceiver,
                new IntentFilter("com.wooclub.BOARD_UPDATE_BOARDCAST"));
        changeBoardScreenReceiver = new ChangeBoardScreenReceiver(changeBoardListener);
        getBaseActivity().registerReceiver(changeBoardScreenReceiver,
                new IntentFilter("com.wooclub.CHANGE_BOARD_BROAD_CAST"));
        getBaseActivity().registerReceiver(itemAddedToBoardReceiver,
                new IntentFilter("com.wooclub.ITEM_ADDED_TO_BOARD_BOARDCAST"));
        getBoardDetail();
    }

    /**
     * On the first call the slugs are taken from the arguments. Later calls, such as the reload
     * after a product is added, reuse the stored fields. If the arguments hold no board slug and
     * the fields are still null, nothing is loaded. Each call creates a new presenter.
     */
    private void getBoardDetail() {
        if (boardSlug == null && getArguments().getString(BOARD_SLUG) != null) {
            boardSlug = getArguments().getString(BOARD_SLUG);
            ownerSlug = getArguments().getString(OWNER_SLUG);
            new BoardDetailPresenter(this, getBaseActivity()).getBoardDetail(ownerSlug, boardSlug);
        }else if (boardSlug != null && ownerSlug!=null) {
            new BoardDetailPresenter(this, getBaseActivity()).getBoardDetail(ownerSlug, boardSlug);
        }
    }

    /**
     * Unregisters the three receivers registered in onActivityCreated, so none of them calls into
     * this fragment after its views are gone.
     */
    @Override
    public void onDestroyView() {
        getBaseActivity().unregisterReceiver(updateBoardReceiver);
        getBaseActivity().unregisterReceiver(changeBoardScreenReceiver);
        getBaseActivity().unregisterReceiver(itemAddedToBoardReceiver);
        super.onDestroyView();
    }

    /**
     * Builds a new adapter each time it runs, with four tabs in a fixed order (All, Videos,
     * Products, Blogs). Each tab is a BoardItemsFragment given its filter constant, both slugs and
     * the current board. Any exception is logged and the previous adapter stays in place.
     */
    public void setupViewPager() {
        try {
            BoardItemsViewPagerAdapter adapter = new BoardItemsViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(BoardItemsFragment.getFragment(
                    Constants.BOARD_ITEM.BOARD_ITEMS_ALL, ownerSlug, boardSlug, mBoardDetail), getLangString(R.string.key_all));
            adapter.addFragment(BoardItemsFragment.getFragment(
                    Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS, ownerSlug, boardSlug, mBoardDetail), getLangString(R.string.key_videos));
            adapter.addFragment(BoardItemsFragment.getFragment(
                    Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS, ownerSlug, boardSlug, mBoardDetail), getLangString(R.string.key_products));
            adapter.addFragment(BoardItemsFragment.getFragment(
                    Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS, ownerSlug, boardSlug, mBoardDetail), getLangString(R.string.key_blogs));
            viewPager.setAdapter(adapter);
        } catch (Exception e) {

            AppLogger.e(e, false);
        }
    }

    @Override
    public void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels) {

    }

    /**
     * Switching tabs shows the bottom bar again when the host is HomeActivity.
     */
    @Override
    public void onPageSelected(int position) {
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_user_profile_iv_settings:
                onSettingsClick();
                break;
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.fragment_board_detail_ll_add_product:
                if (mBoardDetail != null)
                    getBaseActivity().pushFragments(SearchProductsFragment.getFragment(
                            -1, -1, null,
                            null, -1, mBoardDetail.getId()), null, true, false);
                break;
            case R.id.fragment_board_detail_ll_add_video:
                onAddVideo();
                break;
            // Staff-owned boards do nothing on an owner tap; for any other owner, their profile
            // opens by username. displayBoardDetails also turns off clicks on this row for staff
            // owners and for the viewer's own boards.
            case R.id.fragment_board_detail_lt_owner:
                if (mBoardDetail.getOwner().getIsStaff() != null && mBoardDetail.getOwner().getIsStaff()) {
                } else {
                    getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(mBoardDetail.getOwner().getUsername()), null, true, false);
                }
                break;

        }

    }

    /**
     * Does nothing when there is no network. The sheet receives this fragment as its listener, the
     * board, the screen constant and the current user id (-1 when none is stored), and the chosen
     * option comes back through onOptionSelect.
     */
    private void onSettingsClick() {
        if (getBaseActivity().isInternetWorking()) {
            BottomSheetDialogFragment dialog = CustomBottomSheetDialog.getDialog(this, mBoardDetail, Constants.ByScreenName.BOARD_DETAIL
                    , getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", -1));
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    /**
     * The activity starts the result request, so the result goes to the host activity, not to this
     * fragment; the board id travels as the BOARD_ID extra.
     */
    private void onAddVideo() {
        if (mBoardDetail != null) {
            Intent i = new Intent(getBaseActivity(), AddVideoActivity.class);
            i.putExtra("BOARD_ID", mBoardDetail.getId());
            getBaseActivity().startActivityForResult(i, Constants.ADDED_VIDEO_TO_OTHER_BOARD);
        }
    }

    /**
     * Sends the opposite of the current featured flag. In this class the local flag changes only
     * through the featured broadcast, because onSuccessFeaturedBoard does nothing.
     */
    private void markFeature() {
        FeaturedBoardPresenter presenter = new FeaturedBoardPresenter(this, getBaseActivity());
        presenter.featureBoard(mBoardDetail.getId(), !mBoardDetail.getIsFeatured());
    }

    @Override
    public void onOptionSelect(int option) {
        switch (option) {
            // Sends the share to the presenter and also opens the share sheet with a link built
            // from the owner's username and the board slug.
            case Constants.Boards.OPTION_SHARE: {
                ShareBoardPresenter presenter = new ShareBoardPresenter(this, getBaseActivity());
                presenter.shareBoard(mBoardDetail.getSlug(), mBoardDetail.getOwner().getUsername());
                doShareLink("https://www.sample-shop.example/boards/" + mBoardDetail.getOwner().getUsername() + "/" + mBoardDetail.getSlug() + "/");
                break;
            }
            case Constants.Boards.OPTION_EDIT:
                onBoardEdit();
                break;
            // Copy first asks whether another board can be added; when it can, boardAddAvailable
            // opens the same form that edit uses.
            case Constants.Boards.OPTION_COPY:
                CheckBoardAddAvailabilityPresenter presenter = new
                        CheckBoardAddAvailabilityPresenter(getBaseActivity(), this);
                presenter.checkBoardAddAvailability();
                break;
            case Constants.Boards.OPTION_DELETE:
                deleteBoard();
                break;
            case Constants.Boards.OPTION_MARK_FEATURE:
                markFeature();
                break;
            case Constants.Boards.OPTION_SUBSCRIBE:
                onSubscribe();
                break;
            case Constants.Boards.OPTION_ACTIVATE_DEACTIVATE:
                onActDeactBoard();
                break;
            case Constants.Boards.OPTION_REPORT:
                onReportBoard();
                break;
        }

    }

    /**
     * Reached only after a positive availability check from the copy option, and opens the board
     * form with the current board.
     */
    @Override
    public void boardAddAvailable() {
        onBoardEdit();
    }

    private void onBoardEdit() {
        if (mBoardDetail != null) {
            getBaseActivity().pushFragments(AddBoardFragment.getFragment(mBoardDetail, false), null, true, false);
        }
    }

    /**
     * Both the warning and the title depend on the current active flag, so an active board gets
     * the deactivate wording and an inactive one gets the activate wording. Confirming goes to
     * ActDeactBoardListener.
     */
    private void onActDeactBoard() {
        ConfirmDeleteDialog dialog;
        dialog = new ConfirmDeleteDialog(getBaseActivity(), new ActDeactBoardListener(),
                getLangString(mBoardDetail.getIsActive() ?
                        R.string.key_deactivate_board_warning :
                        R.string.key_activate_board_warning),
                getLangString(mBoardDetail.getIsActive() ?
                        R.string.key_deactivate_board :
                        R.string.key_activate_board)
                , getLangString(R.string.key_cancel_tag), getLangString(R.string.key_confirm)
                , false);
        dialog.show();
    }

    /**
     * Requests the opposite of the current active state, identified by slug and owner username;
     * the confirm flag is not read.
     */
    private class ActDeactBoardListener implements VideoDialogDismissListener {
        ActDeactBoardListener() {
        }

        @Override
        public void onDialogConfirm(boolean value) {
            if (mBoardDetail != null) {
                new ActivateBoardPresenter
                        (BoardDetailsFragment.this,
                                getBaseActivity()).actDeactivateBoard(mBoardDetail.getSlug()
                        , !mBoardDetail.getIsActive(), mBoardDetail.getOwner().getUsername());
            }
        }

        @Override
        public void onDialogCancel() {
        }
    }

    /**
     * On confirm, reports the board by its id; nothing happens on cancel.
     */
    private class ReportBoardListener implements VideoDialogDismissListener {
        ReportBoardListener() {
        }

        @Override
        public void onDialogConfirm(boolean value) {
            if (mBoardDetail != null) {
                new ReportBoardPresenter
                        (BoardDetailsFragment.this,
                                getBaseActivity()).reportBoard(mBoardDetail.getId());
            }
        }

        @Override
        public void onDialogCancel() {
        }
    }

    private void onReportBoard() {
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(getBaseActivity(), new BoardDetailsFragment.ReportBoardListener(),
                getLangString(R.string.key_report_board_warning),
                getLangString(R.string.key_report_board)
                , getLangString(R.string.key_cancel_tag), getLangString(R.string.key_confirm)
                , false);
        dialog.show();
    }

    /**
     * Sends the opposite of the current subscribed flag. The local flag is set later by the
     * subscribe broadcast, because onSuccessSubscribeBoard does nothing.
     */
    private void onSubscribe() {
        if (mBoardDetail != null) {
            SubscribeBoardPresenter presenter = new SubscribeBoardPresenter(this, getBaseActivity());
            presenter.subscribeBoard(mBoardDetail.getId(), !mBoardDetail.getIsSubscribed(), true);
        }
    }

    @Override
    public void onSuccessSubscribeBoard(int boardId, boolean islike) {

    }

    /**
     * The parameter shadows the field, hence the this. prefix. A null result is ignored and the
     * screen stays as it is.
     */
    @Override
    public void successBoardDetail(UserBoard mBoardDetail) {
        if (mBoardDetail != null){
            this.mBoardDetail = mBoardDetail;
            displayBoardDetails();
        }
    }

    /**
     * A failed load simply leaves the screen.
     */
    @Override
    public void errorBoardDetail() {
        onBoardDoestNotExist();
    }

    /**
     * Title and description are set before the owner check, so a board without an owner shows only
     * those, with no tabs and no count request.
     */
    private void displayBoardDetails() {
        ivSettings.setVisibility(View.VISIBLE);
        tvToolBarTitle.setText(mBoardDetail.getName());

        tvBoardDetail.setVisibility(View.VISIBLE);
        tvBoardDetail.setText(mBoardDetail.getDescription());
        boolean isWoo;
        if (mBoardDetail.getOwner() == null) {
            return;
        }
        // without a staff flag, owner id 1 is treated as staff
        if (mBoardDetail.getOwner().getIsStaff() == null) {
            isWoo = mBoardDetail.getOwner().getId().intValue() == 1;
        } else {
            isWoo = mBoardDetail.getOwner().getIsStaff();
        }
        if (isWoo) {
            fabAddOptions.setVisibility(View.GONE);
            ownerDetailView.setClickable(false);
            ownerDetailView.setVisibility(View.VISIBLE);
            tvOwnerName.setText(getLangString(R.string.key_woo_club));
            SetDefaultImage.setDefaultPicture(getBaseActivity(), mBoardDetail.getOwner().getUsername(), ivOwnerImage,
                    mBoardDetail.getOwner().getProfileImage(), R.dimen._9sdp);
            tvCategory.setVisibility(View.GONE);

        }
        // Runs for every board that has an owner, so each redraw replaces the tab adapter and asks
        // for a fresh item count.
        setupViewPager();
        getBoardItemCount();
        int userId = getBaseActivity().getPreferenceManager().getInt("KEY_USER_ID", -1);
        if (!isWoo) {
            ownerDetailView.setVisibility(View.VISIBLE);
            SetDefaultImage.setDefaultPicture(getBaseActivity(), mBoardDetail.getOwner().getUsername(), ivOwnerImage,
                    mBoardDetail.getOwner().getProfileImage(), R.dimen._9sdp);
            tvOwnerName.setText(mBoardDetail.getOwner().getUsername());

            // Someone else's board gets a clickable owner row and no category; the viewer's own
            // board shows its category instead. The category is read without a null check.
            if (userId != mBoardDetail.getOwner().getId()) {
                ownerDetailView.setClickable(true);
                tvCategory.setVisibility(View.GONE);

            } else {
                tvCategory.setVisibility(View.VISIBLE);
                tvCategory.setText(mBoardDetail.getCategory().getName());
            }
        }
    }

    /**
     * Does nothing until a board with an owner has loaded; the count arrives in
     * onGetBoardsItemCountSuccess.
     */
    private void getBoardItemCount() {
        if (mBoardDetail != null && mBoardDetail.getOwner() != null) {
            new GetBoardsItemCountPresenter(getBaseActivity(),
                    this).getBoardItemsCount(mBoardDetail.getSlug(),
                    mBoardDetail.getOwner().getUsername());
        }
    }

    /**
     * The missing staff flag is filled in and stored on the owner using the id 1 rule, so later
     * reads in deleteBoard and onClick see a non-null value. Example: count 0 with owner id 1 and
     * no flag sets the flag to true and shows the tabs; count 0 with owner id 7 and the flag false
     * shows the empty state.
     */
    @Override
    public void onGetBoardsItemCountSuccess(int count) {
        // without a staff flag, owner id 1 is treated as staff
        if (mBoardDetail != null && mBoardDetail.getOwner() != null && mBoardDetail.getOwner().getIsStaff() == null) {
            mBoardDetail.getOwner().setIsStaff(mBoardDetail.getOwner().getId().intValue() == 1);
        }

        if (mBoardDetail != null && mBoardDetail.getOwner() != null
                && (count > 0 || mBoardDetail.getOwner().getIsStaff())) {
            hideEmptyBoardScreen();
        } else {
            showEmptyBoardScreen();
        }

    }

    /**
     * A board that does not exist leaves the screen.
     */
    @Override
    public void onBoardDoestNotExist() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Staff-owned boards get "remove" wording and other boards get "delete" wording, but both
     * confirmations send the same delete request through DeleteBoardDismissListener. The staff
     * flag is unboxed here, so it must be set, as the count callback does.
     */
    private void deleteBoard() {
        ConfirmDeleteDialog deleteDialog;
        if (!mBoardDetail.getOwner().getIsStaff()) {
            deleteDialog = new ConfirmDeleteDialog(getBaseActivity(),
                    new BoardDetailsFragment.DeleteBoardDismissListener(), getLangString(R.string.key_delete_board), getLangString(R.string.key_delete_board_header),
                    getLangString(R.string.key_cancel_tag), getLangString(R.string.key_delete), true);
            deleteDialog.show();
        } else {
            deleteDialog = new ConfirmDeleteDialog(getBaseActivity(),
                    new BoardDetailsFragment.DeleteBoardDismissListener(), getLangString(R.string.key_remove_board), getLangString(R.string.key_remove_board_header), getLangString(R.string.key_cancel_tag),
                    getLangString(R.string.key_confirm), true);
            deleteDialog.show();
        }
    }

    /**
     * After a successful delete, the screen is closed.
     */
    @Override
    public void onSuccessDeleteBoard() {
        getBaseActivity().onBackPressed();
    }

    private class DeleteBoardDismissListener implements VideoDialogDismissListener {
        DeleteBoardDismissListener() {
        }

        /**
         * Deletes by board id; the confirm flag is not read.
         */
        @Override
        public void onDialogConfirm(boolean value) {
            new DeleteBoardPresenter
                    (BoardDetailsFragment.this,
                            getBaseActivity()).deleteBoard(mBoardDetail.getId());
        }

        @Override
        public void onDialogCancel() {
            // no action is required.
        }
    }

    @Override
    public void onSuccessFeaturedBoard() {

    }

    @Override
    public void onSuccessReport() {

    }

    /**
     * Flips the local active flag once the server confirms; the activate broadcast can also set
     * this flag, by slug.
     */
    @Override
    public void onSuccessActDeactivateBoard() {
        mBoardDetail.setIsActive(!mBoardDetail.getIsActive());
    }

    /**
     * If any id in the broadcast matches this board, the details are loaded again once, which
     * redraws the tabs and the count.
     */
    @Override
    public void productAddedToBoard(int productId, List<Integer> boardIds) {
        for (Integer id : boardIds) {
            if (mBoardDetail != null && id.intValue() == mBoardDetail.getId().intValue()) {
                getBoardDetail();
                break;
            }
        }
    }

    /**
     * The two lists are filled together by addFragment, so position i gives both the fragment and
     * the tab title i.
     */
    private class BoardItemsViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mBoardItemsFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();

        BoardItemsViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mBoardItemsFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mBoardItemsFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mBoardItemsFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}

/*
 * Edits an existing video's title, description, board and tagging permission. A factory copies the
 * current values into the fragment's arguments. Once the activity exists, the fields are filled
 * from those arguments and the user's boards are fetched into userBoards, which both the category
 * picker and the post-save lookup read. Save checks the title and hands the values to
 * EditVideoDetailPresenter. Its success callback pops this screen, broadcasts a removal from the
 * old board when the board changed, and pushes the new values into a VideoDetailFragment if that
 * is what shows afterwards.
 */
package com.pridabex.views.home.myprofile.videodetail.editdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.GetUserAllBoardsContract;
import com.pridabex.views.home.addvideo.GetUserAllBoardsPresenter;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailFragment;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserVideo;
import io.swagger.client.model.VideoDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class EditVideoDetailFragment extends BaseFragment implements View.OnClickListener,
        EditVideoDetailContract.View, GetUserAllBoardsContract.View {
    /**
     * Bundle keys shared by both factories and by the reads in onViewCreated, onActivityCreated,
     * onSaveClick and onEditVideoSuccess; VIDEO_CATEGORY_ID holds the board the video had when
     * editing began.
     */
    private static final String VIDEO_TITLE = "VIDEO_TITLE";
    private static final String VIDEO_ID = "KEY_INTENT_TAGGED_PRODUCT";
    private static final String VIDEO_DESCRIPTION = "VIDEO_DESCRIPTION";
    private static final String VIDEO_CATEGORY_ID = "VIDEO_CATEGORY_ID";
    private static final String VIDEO_CATEGORY_NAME = "VIDEO_CATEGORY_NAME";
    private static final String IS_PEOPLE_ALLOWED = "IS_PEOPLE_ALLOWED";
    private AppEditText etTitle, etDescription;
    private AppSpannableTextView tvToolBarTitle;
    private TextView tvCategory;
    private CheckBox cbIsPeopleAllowed;
    /**
     * Board picked in the dialog, or -1 when none has been picked; every reader then falls back to
     * the original board stored in the arguments.
     */
    int categoryId = -1;
    /**
     * Replaced as a whole by onGetBoardsSuccess and empty until the boards request succeeds, so
     * the picker offers no choices before then.
     */
    private List<UserBoard> userBoards = new ArrayList<>();

    /**
     * Copies the video's current fields into the arguments; a null tagging flag is stored as
     * false.
     */
    public static Fragment getFragment(UserVideo detail) {
        Fragment fragment = new EditVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_TITLE, detail.getTitle());
        bundle.putInt(VIDEO_ID, detail.getId());
        bundle.putString(VIDEO_DESCRIPTION, detail.getDescription());
        bundle.putString(VIDEO_CATEGORY_NAME, detail.getBoards().getName());
        bundle.putInt(VIDEO_CATEGORY_ID, detail.getBoards().getId());
        bundle.putBoolean(IS_PEOPLE_ALLOWED, detail.getAllowTagging() != null ? detail.getAllowTagging() : false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same argument layout as the UserVideo overload, read from a VideoDetailResponse instead.
     */
    public static Fragment getFragment(VideoDetailResponse detail) {
        Fragment fragment = new EditVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_TITLE, detail.getTitle());
        bundle.putInt(VIDEO_ID, detail.getId());
        bundle.putString(VIDEO_DESCRIPTION, detail.getDescription());
        bundle.putString(VIDEO_CATEGORY_NAME, detail.getBoards().getName());
        bundle.putInt(VIDEO_CATEGORY_ID, detail.getBoards().getId());
        bundle.putBoolean(IS_PEOPLE_ALLOWED, detail.getAllowTagging() != null ? detail.getAllowTagging() : false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_video_detail, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etTitle = view.findViewById(R.id.fragment_edit_video_et_title);
        etDescription = view.findViewById(R.id.fragment_edit_video_et_description);
        tvCategory = view.findViewById(R.id.fragment_edit_video_tv_category);
        cbIsPeopleAllowed = view.findViewById(R.id.fragment_edit_video_cb_allow_people);
        tvToolBarTitle = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setVisibility(android.view.View.VISIBLE);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setVisibility(android.view.View.VISIBLE);
        view.findViewById(R.id.fragment_edit_video_layout_category).setOnClickListener(this);
        view.findViewById(R.id.parent_layout).setOnClickListener(this);
        // Only the checkbox is set from the arguments here; the text fields are filled later, in
        // onActivityCreated.
        cbIsPeopleAllowed.setChecked(getArguments().getBoolean(IS_PEOPLE_ALLOWED, false));
        // Let the description field scroll inside the scrolling parent.
        etDescription.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                // Check that the touch event interacts with the description EditText.
                if (v.getId() == R.id.fragment_edit_video_et_description) {
                    // Keep the scroll within the description EditText by disallowing the parent to intercept the event.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Once the finger is lifted, hand scrolling back to the parent.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so the field
                // still edits and scrolls normally.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvToolBarTitle.setText(getLangString(R.string.key_edit_video));
        etTitle.setText(getArguments().getString(VIDEO_TITLE));
        etDescription.setText(getArguments().getString(VIDEO_DESCRIPTION));
        tvCategory.setText(getArguments().getString(VIDEO_CATEGORY_NAME));
        // Boards are requested each time the activity is created, and the result arrives in
        // onGetBoardsSuccess; with no attached activity nothing is fetched and userBoards stays
        // empty.
        if (getBaseActivity() != null)
            new GetUserAllBoardsPresenter(getBaseActivity(), this).getAllBoards();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fragment_edit_video_layout_category:
                callCategoryDialog();
                break;
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            // Clicks on the root layout are consumed with no action.
            case R.id.parent_layout:
                break;
            case R.id.toolbar_save:
                onSaveClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is toggled only when the host is a HomeActivity; other hosts are left
        // alone.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Override
    public void onRetryClick() {
        // A retry goes back to whichever step is still missing: the boards fetch if no boards have
        // arrived, otherwise the save.
        if (userBoards == null || userBoards.isEmpty()) {
            if (getBaseActivity() != null)
                new GetUserAllBoardsPresenter(getBaseActivity(), this).getAllBoards();
        } else {
            onSaveClick();
        }
    }

    private void onSaveClick() {
        if (checkValidation()) {
            // A new presenter is made for each save. The board sent is the picked one, or the
            // original from the arguments while categoryId is still -1: with original board 7 and
            // nothing picked, 7 is sent; picking 12 sends 12.
            new EditVideoDetailPresenter(getBaseActivity(), this).editVideo(
                    getArguments().getInt(VIDEO_ID),
                    etTitle.getTrimmedText(),
                    etDescription.getTrimmedText(),
                    categoryId == -1 ? getArguments().getInt(VIDEO_CATEGORY_ID) : categoryId,
                    cbIsPeopleAllowed.isChecked());
        }
    }

    private boolean checkValidation() {
        // Only the title is required; a title of only spaces trims to empty and fails, while an
        // empty description is accepted.
        if (etTitle.getTrimmedText().length() <= 0) {
            etTitle.setError(getLangString(R.string.key_error_empty_title));
            return false;
        }
        return true;
    }

    public void callCategoryDialog() {
        // Turns each loaded board into a CategoryInfo with its name, id and slug, keeping the
        // order of userBoards.
        List<CategoryInfo> list = new ArrayList<>(userBoards.size());
        CategoryInfo categoryInfo;
        for (UserBoard board : userBoards) {
            categoryInfo = new CategoryInfo();
            categoryInfo.setName(board.getName());
            categoryInfo.setId(board.getId());
            categoryInfo.setBoardSlug(board.getSlug());
            list.add(categoryInfo);
        }
        CategoriesDialog dialog =
                new CategoriesDialog(getActivity(), list,
                        getLangString(R.string.key_choose_category), new SelectedCategoryListener() {
                    @Override
                    public void selectedValue(CategoryInfo categoryInfo) {
                        // A null selection leaves the current pick and label as they are; a real
                        // one records the id for the save and clears any error shown on the label.
                        if (categoryInfo != null) {
                            categoryId = categoryInfo.getId();
                            tvCategory.setError(null);
                            tvCategory.setText(categoryInfo.getName());
                        }
                    }
                }, false);
        dialog.show();
    }

    @Override
    public void onEditVideoSuccess() {
        // The screen is popped first, so the getCurrentFragment check below sees the screen
        // underneath this one.
        getBaseActivity().onBackPressed();
        // -1 means the category was left unchanged
        if (categoryId != -1 && getArguments().getInt(VIDEO_CATEGORY_ID) != categoryId) {
            // Tells listeners to remove the video from its original board. Moving from board 7 to
            // 12 removes it from 7, while picking 7 again sends nothing because the ids match.
            Intent intent = new Intent("com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE");
            intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.BoardItemUpdateStatus.STATUS_REMOVE_VIDEO);
            intent.putExtra("VIDEO_ID", getArguments().getInt(VIDEO_ID));
            intent.putExtra("BOARD_ID", getArguments().getInt(VIDEO_CATEGORY_ID));
            getContext().sendBroadcast(intent);
        }
        if (getBaseActivity().getCurrentFragment() instanceof VideoDetailFragment) {
            // Finds the saved board among the loaded boards. It stays null if the boards never
            // loaded or the id is absent, and with duplicate ids the last match wins.
            UserBoard boardDetail = null;
            for (UserBoard detail : userBoards) {
                if ((categoryId == -1 ? getArguments().getInt(VIDEO_CATEGORY_ID) : categoryId) == detail.getId()) {
                    boardDetail = detail;
                }
            }
            ((VideoDetailFragment) getBaseActivity().getCurrentFragment()).onEditVideo(
                    etTitle.getTrimmedText(), etDescription.getTrimmedText(),
                    boardDetail, cbIsPeopleAllowed.isChecked());
        }
    }

    @Override
    public void onGetBoardsSuccess(List<UserBoard> userBoards) {
        // The list passed in is stored as is, not copied into the existing one.
        this.userBoards = userBoards;
    }
}

/*
 * Shows a bottom sheet of actions for one board and forwards the chosen action to a listener.
 * getDialog stores the board, a screen code and the current user id in the fragment arguments.
 * setupDialog inflates the options layout, reads those arguments back, binds the option rows and
 * then decides which rows are visible: staff-owned boards get a reduced set, and other boards
 * follow manage, subscribed or generic rules chosen by the screen code. onActivityCreated runs
 * afterwards and hides every account-bound row when no private access token is stored, overriding
 * the earlier choices. A click maps the row id to a Constants.Boards option, reports it and
 * dismisses the sheet.
 */
package com.pridabex.views.boards.board;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.wooclub.R;
import com.pridabex.WooClubApplication;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

import io.swagger.client.model.Owner;
import io.swagger.client.model.UserBoard;

public class CustomBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Bundle keys used by getDialog to write the arguments and by setupDialog to read them back.
     */
    private static final String USER_BOARD = "USER_BOARD";
    private static final String SCREEN_CODE = "SCREEN_CODE";
    private static final String USER_ID = "USER_ID";
    private TextView tvDeleteVideo;
    private TextView tvEdit;
    private TextView tvFeatureVideo;
    private TextView tvShare;
    private View tvReport;
    private View vAboveReport;
    private View vAboveSubscribe;
    private TextView tvActivate;
    private TextView tvSubScribe;
    private View vAboveActivate;

    /**
     * Held only in this field and not in the arguments, so it can be null; onOptionClick checks
     * for that before calling it.
     */
    private OptionSelectListener mListener;
    private UserBoard mBoard;
    private int screenCode;
    private SharedPreferenceManager sharedPreferenceManager;
    private TextView tvCopy;
    private int userId;

    /**
     * Factory that attaches the listener and packs the board, screen code and user id into the
     * arguments. For example, passing Constants.ByScreenName.MANAGE_BOARD as screenCode later
     * routes a non-staff board to manageBoardOption.
     */
    public static BottomSheetDialogFragment getDialog(OptionSelectListener optionSelectListener,
                                                      UserBoard userBoard, int screenCode, int currentUserId) {
        CustomBottomSheetDialog dialog = new CustomBottomSheetDialog();
        dialog.setListener(optionSelectListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_BOARD, userBoard);
        bundle.putInt(SCREEN_CODE, screenCode);
        bundle.putInt(USER_ID, currentUserId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OptionSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The arguments are read and every row is bound before isPrivateAccess runs, because it needs
     * both. The subscribe and report rows get click listeners only in otherBoardOption or
     * subscribedBoardOption, so on the staff or manage paths those rows never react to taps.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_board_options, null);
        dialog.setContentView(contentView);
        sharedPreferenceManager = SharedPreferenceManager.getInstance(getContext());
        userId = getArguments().getInt(USER_ID);
        mBoard = (UserBoard) getArguments().getSerializable(USER_BOARD);
        screenCode = getArguments().getInt(SCREEN_CODE);
        tvShare = contentView.findViewById(R.id.layout_boards_option_share);
        tvFeatureVideo = contentView.findViewById(R.id.layout_boards_option_mark_as_featured);
        tvShare.setOnClickListener(this);
        tvFeatureVideo.setOnClickListener(this);
        tvEdit = contentView.findViewById(R.id.layout_boards_option_edit);
        tvEdit.setOnClickListener(this);
        tvCopy = contentView.findViewById(R.id.layout_boards_option_copy);
        tvReport = contentView.findViewById(R.id.layout_boards_option_report);
        vAboveReport = contentView.findViewById(R.id.view_above_boards_option_report);
        tvSubScribe = contentView.findViewById(R.id.layout_boards_option_subscribe);
        vAboveSubscribe = contentView.findViewById(R.id.view_above_boards_option_subscribe);
        tvActivate = contentView.findViewById(R.id.layout_boards_option_activate);
        vAboveActivate = contentView.findViewById(R.id.view_above_boards_option_activate);
        tvCopy.setOnClickListener(this);
        tvDeleteVideo = contentView.findViewById(R.id.layout_boards_option_delete);
        tvDeleteVideo.setOnClickListener(this);
        tvActivate.setOnClickListener(this);
        isPrivateAccess();
    }

    /**
     * Picks the staff or non-staff layout. A null board dismisses at once. A missing owner is
     * replaced by a new Owner with id 0 so the later getId calls have an owner to read. When
     * isStaff is unset, the owner counts as staff only if its id equals 1. Example: isStaff null
     * and id 1 on any screen other than MANAGE_BOARD shows share, hides delete and returns before
     * openOptionDialog.
     */
    private void isPrivateAccess() {
        if (mBoard == null) {
            dismiss();
            return;
        }
        boolean isStaff;
        if (mBoard.getOwner() == null) {
            mBoard.setOwner(new Owner());
            mBoard.getOwner().setId(0);
        }
        if (mBoard.getOwner().getIsStaff() == null)
            isStaff = mBoard.getOwner().getId() == 1;
        else
            isStaff = mBoard.getOwner().getIsStaff();

        tvShare.setVisibility(View.VISIBLE);
        int ownerId = mBoard.getOwner().getId();
        if (isStaff) {
            tvCopy.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvFeatureVideo.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            // screen code 2: manage boards
            tvShare.setVisibility(screenCode == Constants.ByScreenName.MANAGE_BOARD ? View.GONE : View.VISIBLE);
            tvDeleteVideo.setVisibility(screenCode == Constants.ByScreenName.MANAGE_BOARD ? View.VISIBLE : View.GONE);
            tvDeleteVideo.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).
                    getLanguageString(getResources().getString(R.string.key_delete)));
            return;
        }
        openOptionDialog(ownerId);
    }

    /**
     * ownerId is used only by the default branch, which compares it with the current user.
     */
    private void openOptionDialog(int ownerId) {
        switch (screenCode) {
            case Constants.ByScreenName.MANAGE_BOARD:
                manageBoardOption();
                break;
            case Constants.ByScreenName.SUBSCRIBED_BOARD:
                subscribedBoardOption();
                break;
            default:
                otherBoardOption(ownerId);
                break;
        }

    }

    /**
     * Generic screens. When userId equals ownerId (for example both 7), the owner gets edit,
     * delete and the activate toggle, and the feature row appears only while the board is active.
     * Other users get report, and get subscribe and copy only when the stored KEY_CATALOG_COUNTRY
     * (0 if unset) equals the board's country. If the countries differ, those rows keep whatever
     * state the layout gave them.
     */
    private void otherBoardOption(int ownerId) {
        if (userId == ownerId) {
            tvCopy.setVisibility(View.GONE);
            tvFeatureVideo.setVisibility(mBoard.getIsActive() ? View.VISIBLE : View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvDeleteVideo.setVisibility(View.VISIBLE);
            vAboveSubscribe.setVisibility(View.GONE);
            vAboveReport.setVisibility(View.GONE);
            tvSubScribe.setVisibility(View.GONE);
            setActivateDeactivateCheck();
        } else {
            tvFeatureVideo.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvDeleteVideo.setVisibility(View.GONE);
            if (sharedPreferenceManager.getInt("KEY_CATALOG_COUNTRY", 0) == mBoard.getCountry()) {
                vAboveSubscribe.setVisibility(View.VISIBLE);
                tvSubScribe.setVisibility(View.VISIBLE);
                tvCopy.setVisibility(mBoard.getAllowCopy() ? View.VISIBLE : View.GONE);
            }
            vAboveReport.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        // A null isSubscribed is treated as not subscribed, so the label offers to subscribe.
        tvSubScribe.setText(mBoard.getIsSubscribed() != null && mBoard.getIsSubscribed() ?
                ((WooClubApplication) FacebookSdk.getApplicationContext()).
                        getLanguageString(getResources().getString(R.string.key_un_subscribe))
                : ((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_subscribe)));
        tvSubScribe.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        // The label offers the opposite of the current state: a featured board reads as remove,
        // and a null or false flag reads as mark.
        tvFeatureVideo.setText(mBoard.getIsFeatured() != null && mBoard.getIsFeatured() ?
                ((WooClubApplication) FacebookSdk.getApplicationContext()).
                        getLanguageString(getResources().getString(R.string.key_remove_featured_board))
                : ((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_mark_featured_board)));
        tvDeleteVideo.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_delete)));
    }

    /**
     * Shows the activate row with an icon and label for the action that would flip the state: an
     * active board shows the deactivate icon and text, and an inactive one shows activate.
     */
    private void setActivateDeactivateCheck() {
        vAboveActivate.setVisibility(View.VISIBLE);
        tvActivate.setVisibility(View.VISIBLE);
        Drawable activateDrawable = getResources().getDrawable(R.drawable.ic_activate);
        Drawable deactivateDrawable = getResources().getDrawable(R.drawable.ic_deactivate);
        tvActivate.setCompoundDrawablesWithIntrinsicBounds(
                mBoard.getIsActive() ? deactivateDrawable : activateDrawable, null, null, null);
        tvActivate.setText(mBoard.getIsActive() ?
                ((WooClubApplication) FacebookSdk.getApplicationContext()).
                        getLanguageString(getResources().getString(R.string.key_deactivate_board))
                : ((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_activate_board)));
    }

    /**
     * Manage screen for a non-staff board: edit, delete and the activate toggle are shown, and
     * share, copy and feature are hidden. The subscribe and report rows are left untouched.
     */
    private void manageBoardOption() {
        tvShare.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);
        tvFeatureVideo.setVisibility(View.GONE);
        tvDeleteVideo.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        setActivateDeactivateCheck();
        tvDeleteVideo.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_delete)));
    }

    /**
     * The subscribe row always uses the unsubscribe-board label here, without checking
     * isSubscribed, and its click still reports OPTION_SUBSCRIBE.
     */
    private void subscribedBoardOption() {
        tvShare.setVisibility(View.VISIBLE);
        tvCopy.setVisibility(View.GONE);
        tvFeatureVideo.setVisibility(View.GONE);
        tvDeleteVideo.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvSubScribe.setVisibility(View.VISIBLE);
        tvSubScribe.setOnClickListener(this);
        tvSubScribe.setText(((WooClubApplication) FacebookSdk.getApplicationContext()).
                getLanguageString(getResources().getString(R.string.key_un_subscribe_board)));

    }

    /**
     * Ids not listed here do nothing and leave the sheet open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_boards_option_share:
                onOptionClick(Constants.Boards.OPTION_SHARE);
                break;
            case R.id.layout_boards_option_mark_as_featured:
                onOptionClick(Constants.Boards.OPTION_MARK_FEATURE);
                break;
            case R.id.layout_boards_option_edit:
                onOptionClick(Constants.Boards.OPTION_EDIT);
                break;
            case R.id.layout_boards_option_copy:
                onOptionClick(Constants.Boards.OPTION_COPY);
                break;
            case R.id.layout_boards_option_delete:
                onOptionClick(Constants.Boards.OPTION_DELETE);
                break;
            case R.id.layout_boards_option_subscribe:
                onOptionClick(Constants.Boards.OPTION_SUBSCRIBE);
                break;
            case R.id.layout_boards_option_report:
                onOptionClick(Constants.Boards.OPTION_REPORT);
                break;
            case R.id.layout_boards_option_activate:
                onOptionClick(Constants.Boards.OPTION_ACTIVATE_DEACTIVATE);
                break;
        }
    }

    /**
     * The listener is told first, then the sheet is dismissed even when no listener is set.
     */
    private void onOptionClick(int option) {
        if (mListener != null) {
            mListener.onOptionSelect(option);
        }
        dismiss();
    }

    /**
     * Runs after setupDialog, which sets sharedPreferenceManager and binds these views. An empty
     * or missing access token hides every row except share, whatever the earlier steps showed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (sharedPreferenceManager.getString(
                "key_private_access_token", "").isEmpty()) {
            tvDeleteVideo.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvFeatureVideo.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            vAboveSubscribe.setVisibility(View.GONE);
            tvSubScribe.setVisibility(View.GONE);
            vAboveReport.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            vAboveActivate.setVisibility(View.GONE);
            tvActivate.setVisibility(View.GONE);
        }
    }

    /**
     * Single-method interface, so callers can pass a lambda that receives a Constants.Boards
     * option value.
     */
    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(@Constants.Boards int optionType);
    }
}

/*
 * Offers two choices, adding a video or creating a board, and reports the choice through
 * OnOptionSelectListener. The icon, text and row views of each option share one click path. Create
 * board is reported at once. Add video first asks GetBoardsCountPresenter for the board count,
 * with this dialog acting as that presenter's view. onGetBoardsCountSuccess then reports the video
 * option only when at least one board exists. The view methods forward progress, messages and
 * token expiry to the hosting activity.
 */
package com.pridabex.views.boards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseActivity;

public class AddBoardOrVideoDialog extends Dialog implements View.OnClickListener, GetBoardsCountContract.View {
    private BaseActivity mBaseActivity;
    /**
     * Optional; each use is null-checked.
     */
    private OnOptionSelectListener dialogActionListener;

    public AddBoardOrVideoDialog(BaseActivity mBaseActivity, OnOptionSelectListener dialogActionListener) {
        super(mBaseActivity, R.style.DialogFragmentTheme);
        this.mBaseActivity = mBaseActivity;
        this.dialogActionListener = dialogActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_add_video_or_board);
        if (getWindow() != null && getWindow().getAttributes() != null) {
            // Sets the window's enter and exit animation style before the dialog is shown.
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        }

        findViewById(R.id.activity_home_iv_add_video_btn).setOnClickListener(this);
        findViewById(R.id.activity_home_tv_add_video_btn).setOnClickListener(this);
        findViewById(R.id.activity_home_iv_create_board_btn).setOnClickListener(this);
        findViewById(R.id.activity_home_tv_create_board_btn).setOnClickListener(this);
        findViewById(R.id.dialog_add_video_or_board_iv_cancel).setOnClickListener(this);
        findViewById(R.id.activity_home_ll_create_board_btn).setOnClickListener(this);
        findViewById(R.id.activity_home_ll_add_video_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_home_iv_add_video_btn:
            case R.id.activity_home_tv_add_video_btn:
            case R.id.activity_home_ll_add_video_btn:
                // The dialog stays open while the board count loads, so it is still there if the
                // user must be told to create a board first.
                onAddVideo();
                break;

            case R.id.activity_home_iv_create_board_btn:
            case R.id.activity_home_tv_create_board_btn:
            case R.id.activity_home_ll_create_board_btn:
                // The dialog is dismissed before the listener is notified.
                dismiss();
                if (dialogActionListener != null) {
                    // 2: create board option
                    dialogActionListener.onOptionClick(Constants.AddOption.BOARD);
                }
                break;

            case R.id.dialog_add_video_or_board_iv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void onAddVideo() {
        // A new presenter is created on each tap. Its result arrives in onGetBoardsCountSuccess or
        // through the view methods below.
        new GetBoardsCountPresenter(getContext(), this).getBoardsCount();
    }

    @Override
    public void showProgressDialog() {
        // The view callbacks go to the activity, so progress and messages appear there rather than
        // inside this dialog.
        mBaseActivity.showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
        mBaseActivity.closeProgressDialog();
    }

    @Override
    public void hideKeyBoard(View currentFocus) {
        mBaseActivity.hideKeyBoard(currentFocus);
    }

    @Override
    public void showMessage(String message) {
        mBaseActivity.showMessage(message);
    }

    @Override
    public void showLongToastMessage(String message) {
        mBaseActivity.showLongToastMessage(message);
    }

    @Override
    public void showSnackBar(String message) {
        mBaseActivity.showSnackBar(message);
    }

    @Override
    public void showSnackBar(int id) {
        mBaseActivity.showSnackBar(id);
    }

    @Override
    public void onTokenExpired() {
        mBaseActivity.onTokenExpired();
    }

    @Override
    public void showNoInternetConnectionDialog() {
        mBaseActivity.showNoInternetConnectionDialog();
    }

    @Override
    public void onGetBoardsCountSuccess(int totalBoards) {
        // Only a positive count offers the video option. Zero keeps the dialog open and shows the
        // create-board-first message.
        if (totalBoards > 0) {
            dismiss();
            if (dialogActionListener != null) {
                // 1: add video option
                dialogActionListener.onOptionClick(Constants.AddOption.VIDEO);
            }
        } else {
            showMessage(mBaseActivity.getLangString(R.string.key_create_board_first));
        }
    }

    @FunctionalInterface
    public interface OnOptionSelectListener {
        void onOptionClick(@Constants.AddOption int addOption);
    }
}

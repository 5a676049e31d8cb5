/*
 * Bottom sheet that reuses the board options layout but hides every row except move-to-first. No
 * arguments are stored. The factory only attaches the listener, and a tap on the one visible row
 * reports OPTION_MOVE_TO_FIRST and dismisses the sheet.
 */
package com.pridabex.views.boards.board;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.Constants;

public class CustomBottomSheetMyBoardsDialog extends BottomSheetDialogFragment
        implements View.OnClickListener {

    /**
     * Set only through setListener, so it may be null. onOptionClick guards against that.
     */
    private OptionSelectListener mListener;

    public static BottomSheetDialogFragment getDialog(OptionSelectListener optionSelectListener) {
        CustomBottomSheetMyBoardsDialog customBottomSheetDialog = new CustomBottomSheetMyBoardsDialog();
        customBottomSheetDialog.setListener(optionSelectListener);
        return customBottomSheetDialog;
    }

    public void setListener(OptionSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_board_options, null);
        dialog.setContentView(contentView);
        // Each shared row and each separator above a row is hidden explicitly, so that only the
        // row made visible below can show.
        contentView.findViewById(R.id.layout_boards_option_share).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_mark_as_featured).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_edit).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_copy).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_report).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_above_boards_option_report).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_subscribe).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_above_boards_option_subscribe).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_activate).setVisibility(View.GONE);
        // Despite its name, this variable holds the move-to-first row, the only row made visible
        // and clickable.
        TextView tvDeleteBoard = contentView.findViewById(R.id.layout_boards_option_move_to_first);
        contentView.findViewById(R.id.view_above_boards_option_activate).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_delete).setVisibility(View.GONE);
        tvDeleteBoard.setVisibility(View.VISIBLE);
        tvDeleteBoard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the move-to-first id is handled. Any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_boards_option_move_to_first:
                onOptionClick(Constants.Boards.OPTION_MOVE_TO_FIRST);
                break;
        }
    }

    /**
     * Notifies the listener if present, then dismisses in every case.
     */
    private void onOptionClick(int option) {
        if (mListener != null) {
            mListener.onOptionSelect(option);
        }
        dismiss();
    }

    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(@Constants.Boards int optionType);
    }
}

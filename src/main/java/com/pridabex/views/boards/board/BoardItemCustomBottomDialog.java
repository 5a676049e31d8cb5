/*
 * Shows a bottom sheet of board item actions and reports the chosen one to a listener. getDialog
 * builds the fragment and hands it the listener and item through setters. setupDialog inflates the
 * options layout, hides three options and wires share and delete. onActivityCreated then decides
 * from the item whether those two stay visible. A tap on either passes an option constant to the
 * listener and closes the sheet.
 */
package com.pridabex.views.boards.board;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

import io.swagger.client.model.BoardItemListElement;

public class BoardItemCustomBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private OptionSelectListener mListener;
    private BoardItemListElement boardItem;
    private TextView tvDelete;
    private TextView tvShare;

    /**
     * The listener and item are kept only in fields; the arguments bundle attached here is empty.
     */
    public static BottomSheetDialogFragment getDialog(OptionSelectListener mListener,
                                                      BoardItemListElement boardItem) {
        BoardItemCustomBottomDialog controlsDialog = new BoardItemCustomBottomDialog();
        controlsDialog.setListener(mListener);
        controlsDialog.setBoardItem(boardItem);
        controlsDialog.setArguments(new Bundle());
        return controlsDialog;
    }

    public void setListener(OptionSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_board_options, null);
        dialog.setContentView(contentView);

        // Share and delete are kept as fields because onActivityCreated toggles their visibility
        // after setup.
        tvShare = (TextView) contentView.findViewById(R.id.layout_boards_option_share);
        tvShare.setOnClickListener(this);

        //Hide mark as featured, edit and copy options
        contentView.findViewById(R.id.layout_boards_option_mark_as_featured).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_edit).setVisibility(View.GONE);
        contentView.findViewById(R.id.layout_boards_option_copy).setVisibility(View.GONE);


        tvDelete = (TextView) contentView.findViewById(R.id.layout_boards_option_delete);
        tvDelete.setOnClickListener(this);


    }

    public void setBoardItem(BoardItemListElement boardItem) {
        this.boardItem = boardItem;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_boards_option_share:
                onOptionClick(Constants.Boards.OPTION_SHARE);
                break;

            case R.id.layout_boards_option_delete:
                onOptionClick(Constants.Boards.OPTION_DELETE);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Delete stays visible only for an item that has no source, is not a blog, and sits on a
        // board whose owner id equals the stored user id. That stored id defaults to -1 when
        // absent. A null item hides it.
        if (boardItem != null && boardItem.getSource() == null && SharedPreferenceManager.getInstance(getActivity()).
                getInt("KEY_USER_ID", -1) == boardItem.getBoard()
                .getOwner().getId() && boardItem.getItemType() != Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // Share is hidden only for products. With a null item it stays visible.
        if (boardItem != null && boardItem.getItemType() == Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS) {
            tvShare.setVisibility(View.GONE);
        } else {
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sheet is dismissed even when no listener is set, so every tap on an option closes it.
     */
    private void onOptionClick(int action) {
        if (mListener != null) {
            mListener.onOptionSelect(action);
        }
        dismiss();
    }

    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(@Constants.Boards int action);
    }
}

/*
 * Bottom sheet offering camera, gallery, cancel and remove-image choices for an image. getDialog
 * keeps the listener in a field and puts the current image Uri in the arguments under "Remove
 * Image". setupDialog inflates the layout and wires all four buttons to onClick, which maps the
 * clicked view to an option code, reports it, and dismisses the sheet. onActivityCreated then
 * hides the remove button when no Uri was passed, so it depends on setupDialog having stored that
 * button first.
 */
package com.pridabex.views.login.signup.createaccount.imageoption;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.wooclub.R;
import com.pridabex.utils.Constants;

public class ImageBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(int i);
    }

    private View vRemoveOption;

    private OptionSelectListener mListener;

    /**
     * Pass a null imageUri to hide the remove option. The listener lives only in a field, so a
     * sheet the system recreates has none, and a click then only dismisses it.
     */
    public static BottomSheetDialogFragment getDialog(OptionSelectListener listener, Uri imageUri) {
        ImageBottomSheetDialog imageBottomSheetDialog = new ImageBottomSheetDialog();
        imageBottomSheetDialog.setListener(listener);
        Bundle arguments = new Bundle();
        arguments.putParcelable("Remove Image", imageUri);
        imageBottomSheetDialog.setArguments(arguments);
        return imageBottomSheetDialog;
    }

    public void setListener(OptionSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.activity_pick_image_option, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.btn_share_option_activity_cancel_button).setOnClickListener(this);
        contentView.findViewById(R.id.image_option_activity_gallery_button).setOnClickListener(this);
        contentView.findViewById(R.id.image_option_activity_camera_btn).setOnClickListener(this);
        contentView.findViewById(R.id.image_option_activity_remove_image_button).setOnClickListener(this);
        vRemoveOption = contentView.findViewById(R.id.image_option_activity_remove_image_button);
    }

    /**
     * A null listener is tolerated: the sheet still dismisses.
     */
    private void onOptionClick(int optionSelect) {
        if (mListener != null)
            mListener.onOptionSelect(optionSelect);
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Option codes: 1 camera, 2 gallery, 3 cancel, 4 remove
        switch (v.getId()) {
            case R.id.image_option_activity_camera_btn:
                onOptionClick(Constants.IMAGE_OPTION.CAMERA);
                break;
            case R.id.image_option_activity_gallery_button:
                onOptionClick(Constants.IMAGE_OPTION.GALLERY);
                break;
            case R.id.btn_share_option_activity_cancel_button:
                onOptionClick(Constants.IMAGE_OPTION.CANCEL_PROFILE);
                break;
            case R.id.image_option_activity_remove_image_button:
                onOptionClick(Constants.IMAGE_OPTION.REMOVE_IMAGE_PROFILE);
                break;
            // A click on any other view is ignored and leaves the sheet open.
            default:

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a null Uri in the arguments, only the camera, gallery and cancel buttons stay
        // visible.
        if (getArguments().getParcelable("Remove Image") == null) {
            vRemoveOption.setVisibility(View.GONE);
        }
    }
}

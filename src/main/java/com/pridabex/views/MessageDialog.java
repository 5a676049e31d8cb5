/*
 * Shows a dialog with a title, a message and one or two buttons, chosen by which of the cancel and
 * ok labels are non-null. onCreate inflates the layout, and initView decides which buttons show
 * and wires them. onClick reports cancel as onDialogConfirm(false), and confirm or ok as
 * onDialogConfirm(true), to the optional listener before dismissing. The cross button only
 * dismisses and never calls the listener.
 */
package com.pridabex.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;

/**
 * class that will be use for showing message with either one button or with two button
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; each callback checks it before use.
     */
    private VideoDialogDismissListener dialogDismissListener;
    // string use to set the message and title of the dialog
    private String title, cancel, ok, message;
    // boolean telling whether we have to show the cross button
    private boolean isCrossVisible;

    public MessageDialog(@NonNull Activity context, VideoDialogDismissListener dialogDismissListener, String message, String title, String cancel, String ok, boolean isCrossVisible) {
        super(context, R.style.customDialog);
        this.dialogDismissListener = dialogDismissListener;
        this.message = message;
        this.title = title;
        this.cancel = cancel;
        this.ok = ok;
        this.isCrossVisible = isCrossVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        initView();
    }

    private void initView() {
        TextView tvOk = findViewById(R.id.dialog_message_tv_ok);
        TextView tvConfirm = findViewById(R.id.dialog_message_tv_confirm);
        TextView tvCancel = findViewById(R.id.dialog_message_tv_cancel);
        // condition that will check whether cancel button is present and will show dialog layout accordingly
        if (cancel != null) {
            // With a cancel label, the single ok view is hidden. Confirm is shown only if ok is
            // also given; otherwise cancel is the only text button.
            tvOk.setVisibility(View.GONE);
            if (ok != null) {
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText(ok);
                tvConfirm.setOnClickListener(this);
            } else {
                tvConfirm.setVisibility(View.GONE);
            }
            tvCancel.setText(cancel);
            tvCancel.setOnClickListener(this);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            // With neither label set, no text button is shown, which leaves the cross, when
            // visible, as the only way to close.
            if (ok != null) {
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText(ok);
                tvOk.setOnClickListener(this);
            }
        }

        ((TextView) findViewById(R.id.dialog_message_tv_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message_tv_message)).setText(message);
        if (isCrossVisible) {
            // The cross gets a click listener only when it is visible; when hidden it cannot
            // trigger dismiss.
            findViewById(R.id.dialog_message_iv_cross).setOnClickListener(this);
        } else {
            findViewById(R.id.dialog_message_iv_cross).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_message_iv_cross:
                dismiss();
                break;
            case R.id.dialog_message_tv_cancel:
                if (dialogDismissListener != null) {
                    // The listener runs before dismiss, so it is called while the dialog is still
                    // showing.
                    dialogDismissListener.onDialogConfirm(false);
                }
                dismiss();
                break;
            case R.id.dialog_message_tv_confirm:
            case R.id.dialog_message_tv_ok:
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogConfirm(true);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}

/*
 * Two-button confirmation dialog whose title, message and button labels all come from the caller.
 * Cancel reports onDialogCancel and confirm reports onDialogConfirm(true) to the listener.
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

public class ConfirmDeleteDialog extends Dialog implements View.OnClickListener {
    private VideoDialogDismissListener dialogDismissListener;
    private String title;
    private String message;
    private String cancel;
    private String ok;

    /**
     * isCancelable decides whether Back or an outside touch can close the dialog; such a close
     * does not call the listener.
     */
    public ConfirmDeleteDialog(@NonNull Activity context, VideoDialogDismissListener dialogDismissListener, String msg, String title, String cancel, String ok, boolean isCancelable) {
        super(context, R.style.customDialog);
        this.dialogDismissListener = dialogDismissListener;
        setCancelable(isCancelable);
        this.message = msg;
        this.title = title;
        this.cancel = cancel;
        this.ok = ok;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title bar must be removed before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_delete);
        initView();
    }

    /**
     * Labels are applied here, after the layout is set, from the values stored by the constructor.
     */
    private void initView() {
        TextView cancellView = (TextView) findViewById(R.id.dialog_delete_tv_cancel);
        cancellView.setOnClickListener(this);
        cancellView.setText(cancel);
        TextView confirmView = (TextView) findViewById(R.id.dialog_delete_tv_confirm);
        confirmView.setText(ok);
        confirmView.setOnClickListener(this);
        ((TextView) findViewById(R.id.dialog_delete_tv_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_app_tv_message)).setText(message);
    }

    @Override
    public void onClick(View view) {
        // The listener is told before the dialog dismisses itself; other views do nothing.
        switch (view.getId()) {
            case R.id.dialog_delete_tv_cancel:
                dialogDismissListener.onDialogCancel();
                dismiss();
                break;
            case R.id.dialog_delete_tv_confirm:
                dialogDismissListener.onDialogConfirm(true);
                dismiss();
                break;
        }
    }
}

/*
 * No-internet dialog. Both the Try again button and a cancel by Back or an outside touch dismiss
 * it and then report to the listener, as onRetryClick or onBackPress.
 */
package com.pridabex.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wooclub.R;

public class DialogNetworkError extends Dialog implements View.OnClickListener {
    private OnNetworkDialogActionListener dialogActionListener;

    /**
     * Package-private, and the host must be a BaseActivity.
     */
    DialogNetworkError(BaseActivity context, OnNetworkDialogActionListener mInterface) {
        super(context, R.style.DialogFragmentTheme);
        dialogActionListener = mInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_no_internet_connection);
        findViewById(R.id.dialog_no_internet_connection_tv_try_again).setOnClickListener(this);
        // A cancel dismisses the dialog before the listener's onBackPress runs.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                dialogActionListener.onBackPress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_no_internet_connection_tv_try_again) {
            dismiss();
            dialogActionListener.onRetryClick();
        }
    }

    public interface OnNetworkDialogActionListener {
        void onRetryClick();

        void onBackPress();
    }
}

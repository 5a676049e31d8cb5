/*
 * Shows a success dialog whose title comes from the activity's getLangString and whose message is
 * the text passed in. Only the continue button is wired. Tapping it notifies the optional listener
 * and then dismisses the dialog.
 */
package com.pridabex.views;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.wooclub.R;
import com.pridabex.views.login.signin.forgotpassword.resetpassword.DialogDismissListener;
import com.pridabex.widgets.AppSpannableTextView;

/**
 * class that will show success message whenever required
 */
public class SuccessDialog extends Dialog implements View.OnClickListener {
    private String dialogText;
    private BaseActivity mContext;
    private DialogDismissListener dialogDismissListener;

    public SuccessDialog(@NonNull BaseActivity context, DialogDismissListener dialogDismissListener, String dialogText) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.dialogText = dialogText;
        this.dialogDismissListener = dialogDismissListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        AppSpannableTextView tvTitle = findViewById(R.id.dialog_app_tv_title);
        tvTitle.setText(mContext.getLangString(R.string.key_success));

        AppSpannableTextView tvMessage = findViewById(R.id.dialog_app_tv_message);
        tvMessage.setText(dialogText);

        findViewById(R.id.dialog_app_tv_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; dismiss runs in either case.
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss();
        }
        dismiss();
    }
}

/*
 * Shows a short or long toast from text or a string resource id; instances hold no state, so any
 * instance can be created where needed.
 */
package com.pridabex.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public ToastUtils(){

    }
    public void showToast(Context context, String msgVal) {
        Toast.makeText(context, msgVal, Toast.LENGTH_SHORT).show();
    }
    public void showLongToast(Context context, String msgVal) {
        Toast.makeText(context, msgVal, Toast.LENGTH_LONG).show();
    }
    public void showToast(Context context, int msgid) {
        Toast.makeText(context, msgid, Toast.LENGTH_SHORT).show();
    }
}

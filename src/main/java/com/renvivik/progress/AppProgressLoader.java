/*
 * A dialog that cannot be cancelled and that, on each show, inflates a layout with a progress
 * wheel, starts it spinning and adds it as content before displaying itself.
 */
package com.renvivik.progress;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.R;

public class AppProgressLoader extends Dialog {


    public AppProgressLoader(Context context) {
        super(context, R.style.AppProgressLoader);//style app

    }

    @SuppressWarnings("deprecation")
    @Override
    public void show() {
        setTitle("");
        setCancelable(false);
        setOnCancelListener(null);
        // Each call to show adds another copy of this layout, because addContentView adds content
        // and does not replace it.
        View view = getLayoutInflater().inflate(R.layout.app_progress_loader, null);
        ProgressWheel loader = (ProgressWheel) view.findViewById(android.R.id.progress);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));//layout
        loader.spin();
        try {
            // Any exception from displaying the dialog is logged and swallowed, so the caller gets
            // no error if the dialog fails to appear.
            super.show();
        } catch (Exception e) {
            Log.e("TAG","Message",e);
        }

    }


}

/*
 * Recolors the host activity's status bar green while a subclass fragment is resumed, and back to
 * the primary dark color when its view is destroyed. Subclasses get this by extending the class,
 * and must call through to both lifecycle methods if they override them.
 */
package com.pridabex.views.login.signup.verifywithotp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.BaseViews;

public abstract class GreenThemeBaseFragment extends BaseFragment implements
        BaseViews {

    @SuppressLint("NewApi")
    protected void updateStatusBar(int colorId) {
        Window window = getBaseActivity().getWindow();
        // Window.setStatusBarColor only takes effect with the translucent-status flag cleared and
        // the system-bar-background flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(getBaseActivity(), colorId));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar(R.color.colorGreenStatusBar);
    }

    @Override
    public void onDestroyView() {
        updateStatusBar(R.color.colorPrimaryDark);
        super.onDestroyView();
    }
}

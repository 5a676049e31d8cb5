/*
 * Shadows TabHost so that each tab's indicator view is moved into the TabWidget after Robolectric
 * adds the tab, as it is on a device. Only indicators that are views are moved; tabs with any
 * other kind of indicator are left where Robolectric put them.
 */
package com.pridabex.views.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost puts the tab indicators on the host itself; a device puts them on the
 * TabWidget, where HomeActivity looks up the notification tab's icon.
 */
@Implements(TabHost.class)
public class TabHostOnDevice extends ShadowTabHost {

    @Implementation
    @Override
    protected void addTab(TabHost.TabSpec spec) {
        super.addTab(spec);
        // The indicator view exists only after super.addTab has attached it, which is why the move
        // comes second.
        View indicator = ((ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
        if (indicator != null) {
            ((ViewGroup) indicator.getParent()).removeView(indicator);
            getTabWidget().addView(indicator);
        }
    }
}

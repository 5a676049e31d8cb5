/*
 * ViewPager transformer that clamps a page's position to a distance of 0 to 1 from the centre. Its
 * scale and its downward translation both change linearly with that distance.
 */
package com.renvivik.carousal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that shrinks pages leaving the centre to 85% and lowers them by up to 20dp.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final float maxTranslateY;

    public CustPagerTransformer(Context context) {
        // 20dp is converted to pixels once, using the screen density.
        maxTranslateY = 20 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages one or more positions away get the full effect. For example, position 0.5 gives
        // scale 0.925 and a shift of 10dp.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationY(maxTranslateY * distance);
    }
}

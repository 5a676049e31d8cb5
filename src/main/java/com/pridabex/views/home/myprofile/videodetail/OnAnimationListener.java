/*
 * Callback fired when a row animation ends, passing the animation and the row's holder;
 * TaggedProductsAdapter uses it to finish a pending list swap.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;

@FunctionalInterface
public interface OnAnimationListener {
    void onAnimationEnd(final Animation animation, final RecyclerView.ViewHolder viewHolder);
}

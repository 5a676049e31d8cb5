/*
 * Plays the two halves of a card flip on a RecyclerView item. flipViewToMiddle runs to_middle and
 * hides the item when it ends, and flipViewFromMiddle shows the item as from_middle starts. Both
 * store the caller's listener in a shared field and notify it at animation end, so a caller can
 * start the second half from the first half's callback.
 */
package com.pridabex.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.wooclub.R;
import com.pridabex.views.home.myprofile.videodetail.OnAnimationListener;

public class AnimationUtil {

    private Animation mAnimation;
    private OnAnimationListener mAnimationListener;

    public void flipViewToMiddle(Context context, RecyclerView.ViewHolder view, OnAnimationListener listener) {
        // The end callback reads this field when it fires, so a later call on the same instance
        // redirects an earlier animation's end notice to the newer listener.
        mAnimationListener = listener;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.to_middle);
        view.itemView.clearAnimation();
        view.itemView.setAnimation(mAnimation);
        view.itemView.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden here so the item stays invisible between the two halves until
                // flipViewFromMiddle shows it again.
                view.itemView.setVisibility(View.INVISIBLE);
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd(animation, view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void flipViewFromMiddle(Context context, RecyclerView.ViewHolder view, OnAnimationListener listener) {
        mAnimationListener = listener;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.from_middle);
        view.itemView.clearAnimation();
        view.itemView.setAnimation(mAnimation);
        view.itemView.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at start to undo the hide left by flipViewToMiddle.
                view.itemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd(animation, view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}

/*
 * Runs a three-page onboarding pager. Its Next button moves forward with an animated fake drag; on
 * the last page it clears the first-run flag and opens sign-in. The adapter keeps the page
 * fragments it creates. That lets the button pause the current page before leaving it and the
 * scroll listener resume the page where scrolling stops. After every press the button is disabled
 * for 1.2 seconds, which covers the 200 ms transition.
 */
package com.pridabex.views.login.prelogin;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.prelogin.screenone.ScreenOneFragment;
import com.pridabex.views.login.prelogin.screenthree.ScreenThreeFragment;
import com.pridabex.views.login.prelogin.screentwo.ScreenTwoFragment;
import com.pridabex.views.login.signin.SignInFragment;
import com.pridabex.views.login.signup.verifywithotp.GreenThemeBaseFragment;
import com.pridabex.widgets.AppTextView;

public class OnBoardingFragment extends GreenThemeBaseFragment implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private AppTextView tvNextBtn;
    private ScreenOneFragment mScreenOneFragment;
    private ScreenTwoFragment mScreenTwoFragment;
    private ScreenThreeFragment mScreenThreeFragment;

    public OnBoardingFragment() {

    }

    public static Fragment getFragment() {
        return new OnBoardingFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_on_boarding, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            mViewPager = (ViewPager) getView().findViewById(R.id.fragment_on_boarding_lvp_viewpager);
            tvNextBtn = (AppTextView) getView().findViewById(R.id.fragment_on_boarding_tv_next);
        }

        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);

        tvNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Calls onPause on the current page fragment directly, outside the fragment
                // lifecycle, before leaving it.
                killThreadOfScreen(mViewPager.getCurrentItem());
                // Leaving page 1 lands on page 2, the last page, so the label changes to Done now;
                // onPageSelected sets it again when the page changes.
                if (mViewPager.getCurrentItem() == 1) {
                    tvNextBtn.setText(getLangString(R.string.key_done));
                }
                // Pages 0 and 1 move forward one page; on page 2 the press finishes onboarding
                // instead.
                if (mViewPager.getCurrentItem() < 2) {
                    animatePagerTransition(true);
                } else {
                    goToSignUpScreen();
                }
                // Stays disabled for 1200 ms. ButtonRunnable re-enables it through a Handler on
                // the click's thread.
                v.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new ButtonRunnable(v), 1200L);
            }
        });
    }

    private void killThreadOfScreen(int currentItem) {
        switch (currentItem) {
            case 0:
                if (mScreenOneFragment != null) {
                    mScreenOneFragment.onPause();
                }
                break;
            case 1:
                if (mScreenTwoFragment != null) {
                    mScreenTwoFragment.onPause();
                }
                break;
            case 2:
                if (mScreenThreeFragment != null) {
                    mScreenThreeFragment.onPause();
                }
                break;
            default:
                break;
        }
    }

    private void animatePagerTransition(final boolean forward) {
        // Animates from 0 to one page width minus the leading padding; a 1080 px pager with no
        // padding fakes a 1080 px drag.
        ValueAnimator animator = ValueAnimator.ofInt(0,
                mViewPager.getWidth() - (forward ? mViewPager.getPaddingLeft() : mViewPager.getPaddingRight()));
        animator.addListener(new CustomAnimationListener());
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int oldDragPosition = 0;
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int dragPosition = (Integer) animation.getAnimatedValue();
                // fakeDragBy takes deltas, so each update sends only the distance moved since the
                // last frame. The delta is negative going forward, because dragging left brings in
                // the next page.
                int dragOffset = dragPosition - oldDragPosition;
                oldDragPosition = dragPosition;
                try {
                    // fakeDragBy throws if no fake drag is active; that exception is logged
                    // instead of crashing the animation.
                    mViewPager.fakeDragBy(dragOffset * (forward ? -1 : 1));
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
        });
        animator.setDuration(200L);
        // The fake drag begins before the animator starts so the first update has a drag to move.
        // CustomAnimationListener ends it when the animation finishes or is cancelled.
        mViewPager.beginFakeDrag();
        animator.start();
    }

    private void resumeThreadOfScreen(int currentItem) {
        switch (currentItem) {
            case 0:
                if (mScreenOneFragment != null) {
                    mScreenOneFragment.resumeThread();
                }
                break;
            case 1:
                if (mScreenTwoFragment != null) {
                    mScreenTwoFragment.resumeThread();
                }
                break;
            case 2:
                if (mScreenThreeFragment != null) {
                    mScreenThreeFragment.resumeThread();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Only the last page, index 2, shows Done; any other page shows Next, which also resets
        // the early Done if the user swipes back.
        if (mViewPager.getCurrentItem() == 2) {
            tvNextBtn.setText(getLangString(R.string.key_done));
        } else {
            tvNextBtn.setText(getLangString(R.string.key_next));
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Resumes only once scrolling has stopped, so a page is not restarted partway through a
        // swipe.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            resumeThreadOfScreen(mViewPager.getCurrentItem());
        }
    }

    private void goToSignUpScreen() {
        // Clearing the flag makes LoginActivity open sign-in directly on later launches.
        getPreferenceManager().setBoolean("IS_FIRST_TIME", false);
        getBaseActivity().pushFragments(SignInFragment.getFragment(), OnBoardingFragment.this.getClass().getSimpleName(),
                false, false);
    }

    private class CustomAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Checks isFakeDragging first, because endFakeDrag throws when no fake drag is active.
            if (mViewPager.isFakeDragging()) {
                mViewPager.endFakeDrag();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (mViewPager.isFakeDragging()) {
                mViewPager.endFakeDrag();
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        private static final int NUM_PAGES = 3;

        private PagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * The fields keep only fragments built here. A page restored from saved state is not
         * recorded, and the null checks in the pause and resume switches cover that case.
         */
        @Override
        public Fragment getItem(final int position) {
            BaseFragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new ScreenOneFragment();
                    mScreenOneFragment = (ScreenOneFragment) fragment;
                    break;

                case 1:
                    fragment = new ScreenTwoFragment();
                    mScreenTwoFragment = (ScreenTwoFragment) fragment;
                    break;

                case 2:
                    fragment = new ScreenThreeFragment();
                    mScreenThreeFragment = (ScreenThreeFragment) fragment;
                    break;
            }
            // Positions outside 0–2 would return null; getCount keeps requests inside that range.
            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    private class ButtonRunnable implements Runnable {

        View view;

        ButtonRunnable(View v) {
            view = v;
        }

        @Override
        public void run() {
            view.setEnabled(true);
        }
    }
}

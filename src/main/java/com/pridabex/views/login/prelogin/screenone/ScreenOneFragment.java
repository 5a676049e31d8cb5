/*
 * Hosts the first onboarding animation: it inflates the shared boarding layout, adds a
 * ScreenOneView to its animation container once the activity exists, and starts or stops that
 * view's drawing thread as the visible hint and the lifecycle change. isThreadRunning keeps the
 * last visible hint, so onResume restarts the animation only for the page the user is looking at,
 * through a ThreadHandler posted 20 ms later.
 */
package com.pridabex.views.login.prelogin.screenone;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;

public class ScreenOneFragment extends BaseFragment {

    private ScreenOneView mAnimationView;
    private boolean isThreadRunning;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_boarding, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is created here rather than in onCreateView, so mAnimationView stays null until
        // this has run; setUserVisibleHint and ThreadHandler check for that.
        if (getView() != null) {

            RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(R.id.fragment_boarding_rl_animation_view);

            mAnimationView = new ScreenOneView(getBaseActivity());

            relativeLayout.addView(mAnimationView);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Starting also needs the fragment resumed and shown. A hint that arrives earlier is only
        // recorded in isThreadRunning, and onResume starts the thread later.
        if (isVisibleToUser && mAnimationView != null && isResumed() && isVisible()) {

            mAnimationView.startThread();
        } else if (mAnimationView != null) {
            this.mAnimationView.KillThread();
        }

        isThreadRunning = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isThreadRunning) {

            // The restart runs 20 ms later on the main thread's looper rather than inside onResume
            // itself.
            new Handler().postDelayed(new ThreadHandler(), 20L);
        }
    }

    class ThreadHandler implements Runnable {
        @Override
        public void run() {

            if (mAnimationView != null) {
                // Kept in step with the visible hint so that a later resume restarts the thread
                // while the page stays visible.
                isThreadRunning = getUserVisibleHint();
                // A redraw of the surface may already have restarted a thread; only one runs.
                mAnimationView.KillThread();
                mAnimationView.startThread();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        mAnimationView.KillThread();
    }

    public void resumeThread() {

        mAnimationView.resumeThread();
    }

}

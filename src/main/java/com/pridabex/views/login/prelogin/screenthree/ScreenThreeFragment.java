/*
 * Hosts the third onboarding animation: it adds a ScreenThreeView to the shared boarding layout
 * once the activity exists. It starts or stops the view's drawing thread from the visible hint and
 * the resume and pause callbacks.
 */
package com.pridabex.views.login.prelogin.screenthree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;

public class ScreenThreeFragment extends BaseFragment {

    private ScreenThreeView mAnimationView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_boarding, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mAnimationView stays null until this runs, which is why onResume and setUserVisibleHint
        // check it.
        if (getView() != null) {

            RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(R.id.fragment_boarding_rl_animation_view);

            mAnimationView = new ScreenThreeView(getBaseActivity());

            relativeLayout.addView(mAnimationView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page still visible when the app comes back restarts its drawing thread.
        if (getUserVisibleHint() && mAnimationView != null) {
            // Stopping first keeps a single thread, since startThread launches a new one without
            // stopping the old.
            mAnimationView.KillThread();
            mAnimationView.startThread();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the drawing thread whenever the page leaves the foreground, whether it was visible
        // or not.
        mAnimationView.KillThread();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Starting requires the page to be resumed already. A hint that arrives earlier starts
        // nothing here; onResume starts the thread then.
        if (isVisibleToUser && isResumed() && mAnimationView != null) {

            mAnimationView.startThread();
        } else if (mAnimationView != null) {
            mAnimationView.KillThread();
        }
    }

    /**
     * Passes straight to the view, so mAnimationView must already exist.
     */
    public void resumeThread() {

        mAnimationView.resumeThread();
    }

}

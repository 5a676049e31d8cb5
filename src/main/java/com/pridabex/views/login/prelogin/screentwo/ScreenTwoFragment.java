/*
 * Hosts the ScreenTwoView animation in a page and ties its drawing thread to page visibility and
 * the fragment lifecycle. onActivityCreated builds the view in code and adds it to a container
 * from the inflated layout. setUserVisibleHint starts the thread only when the page is both
 * visible and resumed, and stops it in every other case; onResume restarts it for a visible page
 * and onPause stops it. mAnimationView stays null until onActivityCreated runs, which is why the
 * visibility and resume paths check it.
 */
package com.pridabex.views.login.prelogin.screentwo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;

public class ScreenTwoFragment extends BaseFragment {
    private ScreenTwoView mAnimationView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boarding, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // The view is built in code because its constructor needs the base activity.
            RelativeLayout mRelativeLayout = (RelativeLayout) getView().findViewById(R.id.fragment_boarding_rl_animation_view);
            mAnimationView = new ScreenTwoView(getBaseActivity());
            mRelativeLayout.addView(mAnimationView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can come before the fragment is resumed; in that case nothing starts
        // here and onResume starts the thread later.
        if (isVisibleToUser && isResumed()) {
            if (mAnimationView != null) {
                mAnimationView.startThread();
            }
        } else {
            if (mAnimationView != null) {
                mAnimationView.KillThread();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A page still visible when the app comes back restarts its drawing thread.
        if (getUserVisibleHint() && mAnimationView != null) {
            // The old thread is told to stop before startThread replaces it, so a still-running
            // thread does not keep drawing beside the new one.
            mAnimationView.KillThread();
            mAnimationView.startThread();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAnimationView.KillThread();
    }

    public void resumeThread(){
        mAnimationView.resumeThread();
    }
}

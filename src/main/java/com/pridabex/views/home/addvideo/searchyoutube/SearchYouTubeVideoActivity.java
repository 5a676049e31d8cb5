/*
 * Hosts the YouTube search screens, starting with the search list fragment. A back press first
 * takes the detail fragment's video out of full mode before any fragment is popped.
 */
package com.pridabex.views.home.addvideo.searchyoutube;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.searchyoutube.searchvideodetail.SearchVideoDetailFragment;

public class SearchYouTubeVideoActivity extends BaseActivity {


    /**
     * Replace fragment with SearchYouTubeVideosFragment
     *
     * @param savedInstanceState Bundle arguments
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        pushFragments(SearchYouTubeVideosFragment.getFragment(), null, false, false);
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onBackPressed() {
        // While the detail fragment plays in full mode, back only rotates the video to app mode
        // and nothing is popped.
        if (getCurrentFragment() instanceof SearchVideoDetailFragment && ((SearchVideoDetailFragment) getCurrentFragment()).isInFullMode()) {
            ((SearchVideoDetailFragment) getCurrentFragment()).rotateVideoToAppMode();
        } else {
            super.onBackPressed();
            // After the pop, onResume is called directly on the fragment now on top; any exception
            // from that call is logged, not thrown.
            try {
                if (getCurrentFragment() != null) {
                    getCurrentFragment().onResume();
                }
            } catch (Exception ex) {
                AppLogger.e(ex);
            }
        }
    }

    @Override
    public void onRetryClick() {

    }
}

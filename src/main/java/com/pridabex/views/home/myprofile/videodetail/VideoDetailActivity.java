/*
 * Shows one video's detail screen by pushing a VideoDetailFragment built from two intent extras: a
 * tagged-product slug string and an optional item id. The window background is made transparent
 * and the enter transition is turned off. Back presses first leave the fragment's full mode, then
 * finish the activity while that fragment is on top, and for any other fragment fall back to
 * default handling.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.BaseActivity;

public class VideoDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_settings);
        // When KEY_INTENT_ITEM_ID is absent the id passed is -1, the same value getIntExtra uses
        // as its default here.
        pushFragments(VideoDetailFragment.getFragment(getIntent().getStringExtra("KEY_INTENT_TAGGED_PRODUCT"), getIntent().hasExtra("KEY_INTENT_ITEM_ID") ? getIntent().getIntExtra("KEY_INTENT_ITEM_ID", -1) : -1), null, false, false);

    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onBackPressed() {
        // A back press in full mode only rotates the video back to app mode; the activity stays
        // open.
        if (getCurrentFragment() instanceof VideoDetailFragment && ((VideoDetailFragment) getCurrentFragment()).isInFullMode()) {
            ((VideoDetailFragment) getCurrentFragment()).rotateVideoToAppMode();
        } else if (getCurrentFragment() instanceof VideoDetailFragment) {
            onFinishFragment();
            getSupportFragmentManager().popBackStack();
        } else {
            // After the default back handling pops a fragment, the fragment now on top is resumed
            // by hand; any exception from that is logged, not thrown.
            super.onBackPressed();
            try {
                if (getCurrentFragment() != null) {
                    getCurrentFragment().onResume();
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
    }

    public void onFinishFragment() {
        finish();
    }


    private class FinishFragment implements Runnable {

        @Override
        public void run() {
            finish();
        }
    }


    private class MoveToVideoDetailFragment implements Runnable {

        @Override
        public void run() {
            String slug = getIntent().getStringExtra("KEY_INTENT_TAGGED_PRODUCT");
            int itemId = getIntent().hasExtra("KEY_INTENT_ITEM_ID") ? getIntent().getIntExtra("KEY_INTENT_ITEM_ID", -1) : -1;
            pushFragments(VideoDetailFragment.getFragment(slug, itemId), null, true, false, R.anim.slide_up_slow, R.anim.slide_down_slow);
        }
    }
}

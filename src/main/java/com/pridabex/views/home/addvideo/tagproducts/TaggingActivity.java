/*
 * Hosts the tagging flow in one activity and picks its first fragment from the launching Intent. A
 * tagged product id opens that product's detail screen; otherwise the frame selection screen is
 * built from the video extras. Permission results are passed down to the fragment currently shown,
 * and the base back and retry hooks are left empty.
 */
package com.pridabex.views.home.addvideo.tagproducts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.addvideo.tagproducts.frame.SelectFrameFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.model.ProductModel;

import java.util.List;

public class TaggingActivity extends BaseActivity {

    /**
     * Any value other than -1 counts as a product id, since -1 is the default used when the extra
     * is absent.
     */
    private static final String TAGGED_PRODUCT_ID = "TAGGED_PRODUCT_ID";

    private static final String FRAME_SECOND = "FRAME_SECOND";
    private static final String TOTAL_VIDEO_DURATION = "TOTAL_VIDEO_DURATION";
    private static final String YOUTUBE_VIDEO_ID = "YOUTUBE_VIDEO_ID";
    private static final String TAGGED_PRODUCT_LIST = "TAGGED_PRODUCT_LIST";
    private static final String VIDEO_ID = "VIDEO_ID";
    private static final String VIDEO_NAME = "VIDEO_NAME";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        final Intent intent = getIntent();
        if (intent.getIntExtra(TAGGED_PRODUCT_ID, -1) != -1) {

            // The detail screen gets a ProductModel with no frame or board context: board, frame
            // index and frame time are -1, the frame image is empty and the video slug is null.
            final ProductModel productModel = new ProductModel();
            productModel.setBoardId(-1);
            productModel.setFrameIndex(-1);
            productModel.setFrameImage("");
            productModel.setVideoSlug(null);
            productModel.setFrameTime(-1);

            pushFragments(ProductDetailFragment.getFragment(intent.getIntExtra(TAGGED_PRODUCT_ID, -1), false, -1, null, productModel),
                    null, false, false);
        } else {
            // Missing extras fall back to 0 for the frame second and the duration, -1 for the
            // video id, and null for the strings and the tagged list. The raw List cast is
            // unchecked.
            pushFragments(SelectFrameFragment.getFragment(intent.getIntExtra(FRAME_SECOND, 0),
                    intent.getIntExtra(TOTAL_VIDEO_DURATION, 0),
                    intent.getStringExtra(YOUTUBE_VIDEO_ID),
                    intent.getStringExtra(VIDEO_NAME),
                    (List) intent.getSerializableExtra(TAGGED_PRODUCT_LIST),
                    intent.getIntExtra(VIDEO_ID, -1)),
                    null, false, false);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the fragment being shown so it can handle its own request.
        // onCreate pushes a fragment in either branch.
        getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Left empty, so nothing runs on this hook in this activity.
     */
    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }
}

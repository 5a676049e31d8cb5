/*
 * Checks the rectangle crop screen end to end. A 400 by 200 PNG is written to a temp file, its
 * path is passed in the intent, and once the crop view holds the decoded picture, a tap on the
 * screen crops it and finishes. The result must be OK, with an image_path extra whose file decodes
 * to 200 by 200, the largest square that fits the shorter side.
 */
package com.pridabex.views.login.signup.createaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridabex.AppTest;
import com.renvivik.crop.cropwindow.CropImageView;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CropRectangleImageActivityTest extends AppTest {

    @Test
    public void tapCropsTheLargestSquareAndReturnsItsFile() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument has no effect; the file only has to decode
            // to a 400 by 200 bitmap.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture is decoded in an AsyncTask; run it in place so the tap finds it decoded.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropRectangleImageActivity.class)
                .putExtra("crop_image_url", picture.getPath());
        final CropRectangleImageActivity activity = Robolectric.buildActivity(CropRectangleImageActivity.class, intent)
                .setup().get();
        // The picture is decoded off the main thread before the crop window shows it.
        await(activity, () -> ((CropImageView) activity.findViewById(R.id.CropImageView)).getCroppedImage() != null);

        // The tap goes to the view with the activity's root layout id, which triggers the crop.
        activity.findViewById(R.id.activity_crop_rectangle_image).performClick();

        // The result code and intent are read only once the activity is finishing, when they have
        // been set.
        await(activity, activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("image_path"));
        // The square side is the smaller of 400 and 200, so both sides must be 200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }
}

/*
 * Lets the user crop a picture to a fixed 1:1 frame and returns the saved result to the calling
 * activity. The intent supplies the image path and an orientation value; SetImageProgress decodes
 * and rotates the picture off the main thread and puts it into the CropImageView. Tapping the
 * confirm view crops and hands the bitmap to CropImageProgress, which writes it as a JPEG to
 * external storage and finishes with RESULT_OK and the file path, or RESULT_CANCELED if writing
 * failed. The cancel view finishes with RESULT_CANCELED at once.
 */
package com.pridabex.views.login.signup.createaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.renvivik.crop.cropwindow.CropImageView;
import com.wooclub.R;
import com.pridabex.WooClubApplication;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CropRectangleImageActivity extends Activity {

    private CropImageView cropImageView;

    /**
     * Arrives as a string extra; stays 0 when missing or not a number, since the parse error is
     * only logged.
     */
    private int orientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_rectangle_image);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("crop_image_url");
        try {
            orientation = Integer.parseInt(intent.getStringExtra("orientation"));
        } catch (Exception e) {
            AppLogger.e(e);
        }
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        // Without a path nothing is loaded, but the crop setup below still runs.
        if (imagePath != null && !imagePath.isEmpty()) {
            new SetImageProgress(imagePath).execute();
        }
        // The fixed 1:1 ratio makes the crop area square even though the shape is a rectangle.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setAspectRatio(1, 1);
        findViewById(R.id.activity_crop_rectangle_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                new CropImageProgress(cropImageView.getCroppedImage()).execute();
            }
        });
        findViewById(R.id.activity_crop_rectangle_image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    private class SetImageProgress extends AsyncTask<String, String, Bitmap> {

        String url;

        SetImageProgress(String url) {
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // The decoded bitmap is rotated by the orientation read in onCreate before it is
            // shown.
            Bitmap myBitmap = ImageUtils.decodeSampledBitmap(url, 1000);
            return ImageUtils.rotateImageIfRequired(myBitmap, orientation);
        }

        @Override
        protected void onPostExecute(Bitmap filePath) {
            setCropImage(filePath);
            super.onPostExecute(filePath);
        }

        private void setCropImage(Bitmap myBitmap) {
            cropImageView.setImageBitmap(myBitmap);
        }
    }

    public void showProgressDialog() {
    }

    private void progressBarDismiss() {
    }

    private class CropImageProgress extends AsyncTask<Void, Void, Void> {
        private final Bitmap cropImage;
        private final File file;
        private boolean saved;

        /**
         * The cropped bitmap is taken at tap time, so moving the crop frame afterwards does not
         * change what is saved.
         */
        CropImageProgress(Bitmap cropImage) {
            this.cropImage = cropImage;
            // The name is the localized dir-name string lower-cased, then the current milliseconds
            // and ".jpg", in the external storage root, so successive crops get distinct files.
            file = new File(Environment
                    .getExternalStorageDirectory() + "/", getLangString(R.string
                    .key_dir_name).toLowerCase() + System.currentTimeMillis()
                    + ".jpg");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (file != null) {
                // closing the buffered stream first writes its remaining bytes to the file
                try (FileOutputStream out = new FileOutputStream(file);
                     BufferedOutputStream bos = new BufferedOutputStream(out, 1024)) {
                    // Written as JPEG at quality 70; saved holds the compress result, so a false
                    // return also ends with RESULT_CANCELED.
                    saved = cropImage.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    out.flush();
                } catch (Exception e) {
                    saved = false;
                    AppLogger.e(e);
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            Intent intent = new Intent();
            // The path is returned only when the write above succeeded.
            if (saved) {
                intent.putExtra("image_path", file.getPath());
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED, intent);
            }
            // setResult is called before finish so the caller receives the result.
            finish();
            progressBarDismiss();
            super.onPostExecute(aVoid);
        }
    }

    public String getLangString(int id) {
        // Looks up the resource string, then passes it through the application's
        // getLanguageString.
        return ((WooClubApplication) getApplicationContext()).getLanguageString(getResources().getString(id));
    }
}

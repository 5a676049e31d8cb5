package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Android Image Cropper of theartofdev (not served here): the crop screen. It
 * takes the largest centred crop of the requested aspect ratio at once, shrinks it to fit the
 * requested size, writes it as a JPEG into the cache folder and finishes with its uri.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
        try {
            // The crop happens at once, with no screen shown and no user input, unlike the
            // library's activity, where the user moves and resizes the crop window before saving.
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop(source,
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0),
                    intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0)));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            // The exception goes into its own extra, which CropImage.getActivityResult never
            // reads. The library carries it inside the ActivityResult instead.
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, height * aspectX / aspectY);
            } else {
                cropHeight = Math.max(1, width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        if (maxWidth > 0 && maxHeight > 0 && (cropWidth > maxWidth || cropHeight > maxHeight)) {
            float scale = Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}

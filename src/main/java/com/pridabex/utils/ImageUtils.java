package com.pridabex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <h1>Image Utils</h1>
 * <p/>
 * This class holds utils related to the images from file paths
 */
public class ImageUtils {

    private ImageUtils() {

    }

    /**
     * Decode image from file, and scale it to required width
     *
     * @param file  image file to scale
     * @param width width to scale image
     * @return Bitmap as scaled image
     */
    public static Bitmap decodeSampledBitmap(String file, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);

        // Only images wider than the target are sampled. The target height keeps the aspect ratio:
        // 4000x3000 with width 1000 gives ratio 1.333 and height 750.
        if (width < options.outWidth) {
            float ratio = (float) options.outWidth / options.outHeight;
            options.inSampleSize = calculateInSampleSize(options, width, (int) (width / ratio));
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For
     * 4000x3000 at 1000x750, the halves are 2000x1500. Size 2 passes, 4 fails, so 2 is returned
     * and the image decodes at 2000x1500.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Rotate an image if required.
     *
     * @param img           The image bitmap
     * @param orientationInfo The image orientation
     * @return The resulted Bitmap after manipulation
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, int orientationInfo) {
        Bitmap rotatedImg = img;

        switch (orientationInfo) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                Matrix matrix;
                matrix = new Matrix();
                matrix.postRotate(90);
                rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix = new Matrix();
                matrix.postRotate(180);
                rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix = new Matrix();
                matrix.postRotate(270);
                rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
        }

        return rotatedImg;
    }

    /**
     * The whole file is decoded at full size, then stretched to a square, so the aspect ratio is
     * not kept.
     */
    public static Bitmap getThumbnail(String fileName, int thumbnailSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream in = new FileInputStream(new File(fileName));
        Bitmap bitmap1 = BitmapFactory.decodeStream(in, null, bounds);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap1, thumbnailSize, thumbnailSize, true);
        in.close();
        return scaled;
    }
}

/*
 * Shows a user's profile thumbnail in an image view, with the uppercased first letter of the name
 * as the fallback. setDefaultPicture either hands the thumbnail path to the shared ImageLoader,
 * whose listener draws the letter when loading starts and again if it fails, or draws the letter
 * at once when there is no photo path. setNameColor does the drawing, and only for
 * CircularImageView.
 */
package com.pridabex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.view.View;
import android.widget.ImageView;

import com.renvivik.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class SetDefaultImage {
    private SetDefaultImage() {

    }

    public static void setDefaultPicture(Context context, String name, ImageView imageToSetDefaultImage, String photoLink, @DimenRes int textSize) {
        ImageLoader imageLoadernew = ImageLoader.getInstance();
        // Images are cached in memory and on disk and scaled exactly to the view, and the view is
        // cleared before each load, so a reused view does not show an old picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(true)
                .build();

        StringBuilder nameColor = new StringBuilder();

        // A null or empty name leaves the builder empty, so the drawn letter is empty text.
        if(name != null && !name.isEmpty())
            nameColor.append(name.toUpperCase().charAt(0));
        else
            nameColor.append("");

        if(photoLink != null && !photoLink.isEmpty()) {
            ImageViewAware imageViewAware = new ImageViewAware(imageToSetDefaultImage, false);
            // photoLink is appended as a path under a fixed thumbnail base, so it must be a file
            // name, not a full address.
            imageLoadernew.displayImage("https://user-images.example/images/profiles/thumb_100px/" + photoLink, imageViewAware, options, new UserImageLoadingListener(nameColor, context, textSize));
        } else {
            setNameColor(imageToSetDefaultImage, nameColor, textSize);
        }
    }

    public static void setNameColor(View imageViewAware, StringBuilder name, @DimenRes int textSize) {
        // Any other view type is left untouched, so a plain ImageView gets no letter fallback.
        if(imageViewAware instanceof CircularImageView) {
            ((CircularImageView) imageViewAware).createTextPaint("#DC1B56", textSize, true);
            ((CircularImageView) imageViewAware).setText(name);
        }
    }

    private static class UserImageLoadingListener implements ImageLoadingListener {
        StringBuilder name;
        Context context;

        @DimenRes
        int textSize;

        UserImageLoadingListener(StringBuilder name, Context context, int textSize) {
            this.name = name;
            this.context = context;
            this.textSize = textSize;
        }

        /**
         * Drawing the letter at start gives a placeholder until the bitmap arrives; the loader
         * shows the bitmap itself on success, so onLoadingComplete has nothing to do.
         */
        @Override
        public void onLoadingStarted(String s, View view) {
            setNameColor(view, name, textSize);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            setNameColor(view, name, textSize);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }
}

/*
 * Draws a central bitmap inside an outlined circle and gives the geometry used to place items
 * around it. The constructor fixes a box the size of the bitmap, centred on the given point, and
 * render draws the border circle and then the bitmap scaled into that box. getX and getY give
 * points at an angle in radians on a circle of radius rootOuterRadius plus n. decrease and
 * increase shrink or grow the box by one pixel per side for each call, and reset restores the box
 * saved on the first decrease.
 */
package com.pridabex.views.login.prelogin.screentwo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class CenterItem {
    private final Bitmap mUserPic;
    private float mUserPicCenterX;
    private float mUserPicCenterY;
    private int mRootOuterRadius;
    private Paint mRootOuterBorderPaint;
    private RectF mImageBox;
    private RectF tempRect;

    /**
     * @param userPicCenterX       X centre point for original marker points.
     * @param userPicCenterY       Y centre point for original marker points.
     * @param rootOuterRadius      center marker radius.
     * @param userPic              Center marker image.
     * @param rootOuterBorderPaint paint for the outer boundary circle.
     */
    CenterItem(float userPicCenterX, float userPicCenterY, int rootOuterRadius,
               Bitmap userPic, Paint rootOuterBorderPaint) {

        mUserPic = userPic;
        mUserPicCenterX = userPicCenterX;
        mUserPicCenterY = userPicCenterY;
        mRootOuterBorderPaint = rootOuterBorderPaint;
        mRootOuterRadius = rootOuterRadius;
        // Half sizes use integer division: a 101-pixel-wide bitmap centred at x 200 gives left 150
        // and right 250, so an odd size loses one pixel.
        mImageBox = new RectF(mUserPicCenterX - mUserPic.getWidth() / 2,
                mUserPicCenterY - mUserPic.getHeight() / 2,
                mUserPicCenterX + mUserPic.getWidth() / 2,
                mUserPicCenterY + mUserPic.getHeight() / 2);
    }

    void render(Canvas canvas, Paint paint) {
        canvas.drawCircle(mUserPicCenterX, mUserPicCenterY, mRootOuterRadius, mRootOuterBorderPaint);
        // A null source rect draws the whole bitmap scaled into mImageBox, so changes made by
        // decrease and increase change the drawn size.
        canvas.drawBitmap(mUserPic, null, mImageBox, paint);
    }

    int getRadius() {
        return mRootOuterRadius;
    }

    /**
     * Returns the centre minus n; ScreenTwoView passes an orbiting item's radius, and Circle.move
     * adds it back.
     */
    float getCenterX(int n) {
        return (mUserPicCenterX - n);
    }

    float getCenterY(int n) {
        return (mUserPicCenterY - n);
    }

    double getX(double angle, int n) {
        // Angle is in radians, for example angle 0 with radius 100 and n 50 gives centre x plus
        // 150.
        return mUserPicCenterX + Math.cos(angle) * (mRootOuterRadius + n);
    }

    double getY(double angle, int n) {
        return mUserPicCenterY + Math.sin(angle) * (mRootOuterRadius + n);
    }

    void decrease() {
        // The snapshot is taken only on the first decrease, so reset returns to the constructed
        // box after any number of shrink and grow steps; reset before any decrease leaves the box
        // as it is.
        if (tempRect == null) {
            tempRect = new RectF(mImageBox);
        }
        // Each call trims one pixel from every side, so width and height each drop by 2.
        mImageBox.set(mImageBox.left + 1, mImageBox.top + 1, mImageBox.right - 1, mImageBox.bottom - 1);
    }

    void increase() {
        mImageBox.set(mImageBox.left - 1, mImageBox.top - 1, mImageBox.right + 1, mImageBox.bottom + 1);
    }

    void reset() {
        if (tempRect != null) {
            mImageBox.set(tempRect);
        }
    }
}

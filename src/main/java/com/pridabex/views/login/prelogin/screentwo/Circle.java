package com.pridabex.views.login.prelogin.screentwo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An icon circling the centre marker. It is drawn only once it has become visible.
 */
class Circle {
    private final Bitmap mUserPic;
    private double mAngle; // angle of object move
    private float mUserPicCenterX;
    private float mUserPicCenterY;
    private float mUserPicLeft;
    private float mUserPicTop;
    private int mRadius;
    private boolean mIsVisible;

    /**
     * @param userPictLeft X left point for image
     * @param userImageTop Y Top point for image
     * @param radius       Width and height of image
     * @param userPic      Image
     * @param angle        object move angle.
     */
    Circle(float userPictLeft, float userImageTop, int radius,
           Bitmap userPic, double angle, boolean isVisible) {
        mAngle = angle;
        mIsVisible = isVisible;
        mUserPic = userPic;
        mRadius = radius;
        mUserPicLeft = userPictLeft;
        mUserPicTop = userImageTop;
        // The position arguments are stored as the centre until move(double, ...) recomputes it.
        mUserPicCenterX = userPictLeft;
        mUserPicCenterY = userImageTop;
    }

    void render(Canvas canvas, Paint paint) {
        if (mIsVisible) {
            canvas.drawBitmap(mUserPic, mUserPicCenterX - mUserPic.getWidth() / 2,
                    mUserPicCenterY - mUserPic.getHeight() / 2, paint);
        }
    }

    int getRadius() {
        return mRadius;
    }

    public float getBottom() {
        return mUserPicCenterY + mRadius;
    }

    /**
     * call this function for each item to move each and on orbit.
     */
    double move() {
        if (mAngle > 360) {
            mAngle = 0;
        }
        checkVisibility();
        // mAngle is never changed here, so each call returns a step of about 0.1. The stored
        // centre is only nudged through updatePosition.
        double nextAngle = mAngle - 0.1;
        updatePosition(nextAngle);
        return mAngle - nextAngle;
    }

    private void checkVisibility() {
        // Turns visible when the angle in degrees, mod 360, lies strictly between 130 and 140, and
        // is never hidden again. Java's % keeps the sign, so negative angles stay outside the
        // window.
        if (!mIsVisible && (Math.toDegrees(mAngle) % 360) > 130
                && (Math.toDegrees(mAngle) % 360) < 140) {
            mIsVisible = true;
        }
    }

    private void updatePosition(double mAngle) {
        double mRadians = Math.toRadians(mAngle);
        // Adds one radius of offset in the direction of the angle (taken as degrees) rather than
        // setting an absolute position.
        mUserPicCenterX += Math.cos(mRadians) * mRadius;
        mUserPicCenterY += Math.sin(mRadians) * mRadius;
    }

    /**
     * call this function for each item to move each and on orbit according to center item move.
     *
     * @param mAngleDistance angle step added to the current angle.
     */
    void move(double mAngleDistance, float mDistance, float mCenterX, float mCenterY) {
        mAngle += mAngleDistance;
        // The computed point is treated as top-left and adding mRadius gives the centre. Callers
        // therefore pass the orbit centre shifted back by this radius.
        mUserPicLeft = (float) (mCenterX + Math.cos(mAngle) * mDistance);
        mUserPicTop = (float) (mCenterY + Math.sin(mAngle) * mDistance);
        mUserPicCenterX = mUserPicLeft + mRadius;
        mUserPicCenterY = mUserPicTop + mRadius;
        checkVisibility();
    }

    public boolean isVisible() {
        return mIsVisible;
    }

}

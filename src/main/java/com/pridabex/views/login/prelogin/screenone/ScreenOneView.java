/*
 * Draws the first onboarding scene on a transparent SurfaceView: a filled background, clouds, a
 * circle, a device bitmap, a pulsing hand with a click circle, and two centered lines of text.
 * createAnimationComponent derives every position from the view size. startThread resets the step
 * counters and launches a ScreenOneViewThread, whose updateSteps changes the hand box and click
 * flag that drawSurfaceView reads on each frame. Touch drags set isPause, and lifting the finger
 * clears it.
 */
package com.pridabex.views.login.prelogin.screenone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.crashlytics.android.Crashlytics;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.login.prelogin.BaseSurFaceViewView;
import com.pridabex.views.login.prelogin.Cloud;

import java.util.ConcurrentModificationException;

public class ScreenOneView extends BaseSurFaceViewView {

    String tag = ScreenOneView.class.getName();

    private ScreenOneViewThread mGalleryThread;

    private Paint mRootOuterBorderPaint;
    private Paint mClickPaint;

    private Bitmap mDevice;
    private Bitmap mHandPoint;

    private RectF mDeviceBox;
    private RectF mHandBox;

    private short mRepetitionCounter;
    private short mDuration;

    private float mRootOuterRadius;
    private float mUserPicCenterX;
    private float mUserPicCenterY;

    private float mClickViewCenterX;
    private float mClickViewCenterY;
    private float mClickCircleRadius;

    private StaticLayout slHeaderText;
    private StaticLayout slBottomText;

    private float mBottomTextY;
    private float mHeaderTextY;

    private String mHeaderTitle;
    private String mBottomTitle;

    private boolean mClickViewIsVisible;

    /**
     * Strings and bitmaps load before any size is known. The holder gets a transparent format and
     * this view as its callback, and setZOrderOnTop puts the surface above the window.
     */
    public ScreenOneView(BaseActivity mContext) {
        super(mContext);

        mHolder = getHolder();

        this.mContext = mContext;

        this.mHeaderTitle = this.mContext.getLangString(R.string.key_on_boarding_screen_one_header_);
        this.mBottomTitle = this.mContext.getLangString(R.string.key_screen_one_message);

        mClickPaint = getClickPaint();

        initImage(mContext);

        setZOrderOnTop(true);
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        mHolder.addCallback(this);
    }

    @Override
    public void createAnimationComponent() {

        // For a 1080 x 1920 view the radius is 1080 * 50 / 100 / 2 = 270, the center is (540,
        // 768), and clouds are limited to y 1038, the circle's bottom edge.
        mRootOuterRadius = (Math.round((mViewWidth * 50) / 100) / 2);
        mUserPicCenterX = mViewWidth / 2;
        mUserPicCenterY = Math.round((mViewHeight * 40) / 100);
        mCloudHeightLimit = Math.round(mUserPicCenterY + mRootOuterRadius);

        mRootOuterBorderPaint = getOuterBorderPaint();
        // The device is centered horizontally, half a radius above the circle center, and raised
        // further by a height-scaled offset.
        mDeviceBox = new RectF(mUserPicCenterX - (mDevice.getWidth() / 2), mUserPicCenterY - (mRootOuterRadius / 2) - (mDevice.getHeight() / 2) - getActualDimensions(getRatioY(8), mViewHeight),
                mUserPicCenterX + (mDevice.getWidth() / 2), mUserPicCenterY - (mRootOuterRadius / 2) + (mDevice.getHeight() / 2) - getActualDimensions(getRatioY(8), mViewHeight));
        mHandBox = new RectF(mUserPicCenterX - (mHandPoint.getWidth() / 2) + getActualDimensions(getRatioX(14), mViewWidth),
                mUserPicCenterY - (mHandPoint.getHeight() / 2) + getActualDimensions(getRatioY(0.8f), mViewHeight),
                mUserPicCenterX + (mHandPoint.getWidth() / 2) + getActualDimensions(getRatioX(14), mViewWidth),
                mUserPicCenterY + (mHandPoint.getHeight() / 2) + getActualDimensions(getRatioY(0.8f), mViewHeight));
        // The click circle is anchored to the hand's starting corner, so it stays put while
        // updateSteps resizes the hand box.
        mClickViewCenterX =  (mHandBox.left + (mDevice.getWidth() / 2)) - getActualDimensions(getRatioX(15), mViewWidth);
        mClickViewCenterY = mHandBox.top + getActualDimensions(getRatioY(1), mViewHeight);
        mClickCircleRadius = getActualDimensions(getRatioX(15), mViewWidth);


        // Each layout is exactly as wide as its text measured on one line, and drawTextOnSurface
        // centers it by that width.
        int headerWidth = (int) (mBoldTextPaint.measureText(mHeaderTitle));

        slHeaderText = new StaticLayout(mHeaderTitle, mBoldTextPaint,
                headerWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);

        int textWidth = (int) (mTextPaint.measureText(mBottomTitle));

        slBottomText = new StaticLayout(mBottomTitle, mTextPaint,
                textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);

        // The bottom text ends a scaled margin above the view bottom. The header sits above it by
        // the bottom text's height plus the same margin.
        mBottomTextY = mViewHeight - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
        mHeaderTextY = mBottomTextY - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
    }

    private void initImage(Context mContext) {

        mDevice = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_device);
        mHandPoint = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_handpoint);
    }

    /**
     * Each call resets the counters and builds a new thread without stopping the old one, which is
     * why ThreadHandler calls KillThread first.
     */
    public void startThread() {

        isAnimationCompleted = false;
        mRepetitionCounter = 0;
        mDuration = 0;
        isPause = false;

        mGalleryThread = new ScreenOneViewThread(getHolder());
        mGalleryThread.setRunning(true);
        mGalleryThread.start();

        createViewComponent();
    }

    /**
     * Only clears the running flag of the latest thread and does not wait for it to end.
     */
    public void KillThread() {

        if (mGalleryThread != null) {

            this.mGalleryThread.setRunning(false);
        }
    }

    @Override
    public void drawSurfaceView(Canvas mCanvas) {

        if (mCanvas == null)
            return;

        mCanvas.drawRGB(21, 148, 139);

        try {

            // The click circle is painted before the hand so the hand covers it. If mCloud changes
            // while it is iterated, the exception is logged and the rest of that frame is skipped.
            for (Cloud mEachCloud : this.mCloud) {

                mEachCloud.render(mCanvas, this.paint);
            }

            mCanvas.drawCircle(this.mUserPicCenterX, this.mUserPicCenterY, this.mRootOuterRadius, this.mRootOuterBorderPaint);
            mCanvas.drawBitmap(this.mDevice, null, this.mDeviceBox, this.paint);

            if (this.mClickViewIsVisible) {

                mCanvas.drawCircle(this.mClickViewCenterX, this.mClickViewCenterY, this.mClickCircleRadius, this.mClickPaint);
            }

            mCanvas.drawBitmap(this.mHandPoint, null, this.mHandBox, this.paint);

            drawTextOnSurface(mCanvas);

        } catch (ConcurrentModificationException excep) {

            Crashlytics.logException(excep);
        }
    }

    private void drawTextOnSurface(Canvas mCanvas) {

        mCanvas.save();
        mCanvas.translate(mCanvas.getWidth() / 2 - slHeaderText.getWidth() / 2, mHeaderTextY);

        slHeaderText.draw(mCanvas);

        mCanvas.restore();


        mCanvas.save();
        mCanvas.translate(mCanvas.getWidth() / 2 - slBottomText.getWidth() / 2, mBottomTextY);

        slBottomText.draw(mCanvas);

        mCanvas.restore();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        if(mGalleryThread != null) {

            mGalleryThread.setRunning(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true consumes the whole gesture, so later move and up events reach this view.
        switch (event.getAction()){

            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                this.isPause = false;
                break;

            case MotionEvent.ACTION_MOVE:
                this.isPause = true;
                break;
        }

        return true;
    }

    private class ScreenOneViewThread extends AnimationThread {

        ScreenOneViewThread(SurfaceHolder surfaceHolder) {
            super(surfaceHolder);
        }

        @Override
        public void updateSteps() {

            // One cycle is 52 calls. For mDuration 0 to 25 the hand grows one pixel per side, and
            // for 26 to 50 it shrinks, with the click shown from 41 to 50. At 51 this branch
            // counts a repetition. With 26 grows against 25 shrinks, each cycle ends one pixel
            // wider per side. After three cycles this branch runs on every call, holding the hand
            // still with the click hidden.
            if (mRepetitionCounter >= 3 || mDuration >= 51) {

                mRepetitionCounter++;
                mDuration = 0;
                mClickViewIsVisible = false;

            } else {

                if (mDuration < 26) {

                    mClickViewIsVisible = false;
                    mHandBox.set(mHandBox.left - 1, mHandBox.top - 1, mHandBox.right + 1, mHandBox.bottom + 1);

                } else {

                    mHandBox.set(mHandBox.left + 1, mHandBox.top + 1, mHandBox.right - 1, mHandBox.bottom - 1);

                    if (mDuration > 40) {
                        mClickViewIsVisible = true;
                    }
                }

                mDuration++;
            }

            // Set once the third repetition has been counted.
            if(mRepetitionCounter >= 3) {

                isAnimationCompleted = true;
            }
        }
    }
}

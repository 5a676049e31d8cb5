/*
 * Draws the third onboarding scene: a shed over a circle, a device that slides down out of the
 * shed, and a cart that narrows to nothing and widens back. A check mark appears once that
 * finishes, with two centered lines of text below. createAnimationComponent places everything from
 * the view size. startThread resets the phase flags and starts a ScreenThreeViewThread, whose
 * updateSteps moves the boxes and sets the flags that drawSurfaceView reads.
 */
package com.pridabex.views.login.prelogin.screenthree;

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

public class ScreenThreeView extends BaseSurFaceViewView implements SurfaceHolder.Callback2 {

    private ScreenThreeViewThread mViewThread;

    private Paint mRootOuterBorderPaint;

    private Bitmap mShed;
    private Bitmap mDevice;
    private Bitmap mCart;
    private Bitmap mCheck;

    private RectF mShedBox;
    private RectF mDeviceBox;
    private RectF mCartBox;
    private RectF mCheckBox;

    private float mRootOuterRadius;
    private float mUserPicCenterX;
    private float mUserPicCenterY;

    private boolean isReverse;
    private boolean isFlipDone;
    private boolean isCartVisible;

    private float cartOriginLeftPosition;

    private StaticLayout slHeaderText;
    private StaticLayout slBottomText;

    private float mBottomTextY;
    private float mHeaderTextY;

    private String mHeaderTitle;
    private String mBottomTitle;

    /**
     * Strings and bitmaps load here; positions wait for createAnimationComponent, once the size is
     * known.
     */
    public ScreenThreeView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;

        this.mHeaderTitle = this.mContext.getLangString(R.string.key_earn_each_time_a_purchase_happens_of_your_tagged_product);
        this.mBottomTitle = this.mContext.getLangString(R.string.key_screen_three_message);

        mHolder = getHolder();

        initImage(mContext);

        setZOrderOnTop(true);
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        mHolder.addCallback(this);
    }

    @Override
    public void createAnimationComponent() {

        // For a 1080 x 1920 view the center is (540, 768), the radius is 270, and the cloud limit
        // is 1038, at the circle's bottom.
        mUserPicCenterX = mViewWidth / 2;
        mUserPicCenterY = Math.round((mViewHeight * 40) / 100);
        mRootOuterRadius = (Math.round((mViewWidth * 50) / 100) / 2);
        mRootOuterBorderPaint = getOuterBorderPaint();

        mCloudHeightLimit = Math.round(mUserPicCenterY + mRootOuterRadius);

        // The shed is centered horizontally and straddles the circle's top edge, which is y 498 in
        // that example.
        mShedBox = new RectF(mUserPicCenterX - mShed.getWidth() / 2, mUserPicCenterY - mRootOuterRadius - mShed.getHeight() / 2,
                mUserPicCenterX + mShed.getWidth() / 2, (mUserPicCenterY - mRootOuterRadius) + mShed.getHeight() - mShed.getHeight() / 2);

        // The device starts with its top at the shed's top. The shed is drawn after it, so it
        // covers the device where they overlap.
        mDeviceBox = new RectF(mUserPicCenterX - mDevice.getWidth() / 2, mShedBox.top, mUserPicCenterX + mDevice.getWidth() / 2,
                mShedBox.top + mDevice.getHeight());

        // The cart starts centered on the device; updateSteps re-centers it vertically once the
        // device stops.
        mCartBox = new RectF(mDeviceBox.centerX() - mCart.getWidth() / 2, mDeviceBox.centerY() - mCart.getHeight() / 2,
                mDeviceBox.centerX() + mCart.getWidth() / 2, mDeviceBox.centerY() + mCart.getHeight() / 2);

        mCheckBox = new RectF(mCartBox.right - mCheck.getWidth() / 2, mCartBox.top, mCartBox.right + mCheck.getWidth() / 2,
                mCartBox.top + mCheck.getHeight());


        int headerWidth = (int) (mBoldTextPaint.measureText(mHeaderTitle));

        slHeaderText = new StaticLayout(mHeaderTitle, mBoldTextPaint,
                headerWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);

        int textWidth = (int) (mTextPaint.measureText(mBottomTitle));

        slBottomText = new StaticLayout(mBottomTitle, mTextPaint,
                textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);

        mBottomTextY = mViewHeight - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
        mHeaderTextY = mBottomTextY - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
    }

    private void initImage(Context mContext) {

        mShed = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_shed);
        mDevice = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_device_shop);
        mCart = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_cart);

        mCheck = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.onboard_check);
    }

    /**
     * Clearing the flags sends updateSteps back to its first phase. A new thread starts on each
     * call without stopping the previous one.
     */
    public void startThread() {

        isCartVisible = false;
        isReverse = false;
        isFlipDone = false;
        isAnimationCompleted = false;
        isPause = false;

        mViewThread = new ScreenThreeViewThread(getHolder());
        mViewThread.setRunning(true);
        mViewThread.start();

        createViewComponent();
    }

    /**
     * Only clears the running flag and does not wait for the thread to end.
     */
    public void KillThread() {

        if (mViewThread != null) {

            this.mViewThread.setRunning(false);
        }
    }

    @Override
    public void drawSurfaceView(Canvas mCanvas) {

        if(mCanvas == null)
            return;

        mCanvas.drawRGB(21, 148, 139);

        try {

            for (Cloud mEachCloud : this.mCloud) {

                mEachCloud.render(mCanvas, this.paint);
            }

            mCanvas.drawCircle(mUserPicCenterX, mUserPicCenterY, mRootOuterRadius, mRootOuterBorderPaint);
            mCanvas.drawBitmap(mDevice, null, mDeviceBox, this.paint);

            // Cart and check appear only once their phase is reached, and the shed is drawn over
            // them. If mCloud changes during iteration, the exception is logged and the rest of
            // the frame is skipped.
            if (isCartVisible) {
                mCanvas.drawBitmap(mCart, null, mCartBox, paint);
            }

            if (isFlipDone) {
                mCanvas.drawBitmap(mCheck, null, mCheckBox, paint);
            }

            mCanvas.drawBitmap(mShed, null, mShedBox, paint);

            drawText(mCanvas);

        }catch (ConcurrentModificationException excep) {

            Crashlytics.logException(excep);
        }
    }

    private void drawText(Canvas mCanvas) {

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

        if(mViewThread != null) {

            mViewThread.setRunning(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Consumes the whole gesture; a drag pauses the animation and lifting the finger resumes
        // it.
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

    private class ScreenThreeViewThread extends AnimationThread {

        ScreenThreeViewThread(SurfaceHolder surfaceHolder) {
            super(surfaceHolder);
        }

        @Override
        public void updateSteps() {

            // First phase: the device moves down 5 pixels per step until its center is within 20
            // pixels of the circle center, at least 748 when that center is 768.
            if(mUserPicCenterY > mDeviceBox.centerY() + 20) {

                mDeviceBox.set(mDeviceBox.left, mDeviceBox.top + 5, mDeviceBox.right, mDeviceBox.bottom + 5);

            } else if(!isCartVisible) {

                // Second phase, a single step: the cart is re-centered on the device's final
                // position and shown. Its left edge is recorded as the point to return to.
                mCartBox.set(mCartBox.left, mDeviceBox.centerY() - mCart.getHeight() / 2, mCartBox.right,
                        mDeviceBox.centerY() + mCart.getHeight() / 2);

                isCartVisible = true;
                cartOriginLeftPosition = mCartBox.left;

            } else if(!isFlipDone) {

                // Third phase: the cart narrows 3 pixels per side each step until its left passes
                // its right, then widens until its left is back at the recorded origin. A 60 pixel
                // cart reaches zero width after 10 steps, inverts on the 11th, and returns in 11
                // more.
                if(isReverse) {

                    mCartBox.set(mCartBox.left - 3, mCartBox.top, mCartBox.right + 3, mCartBox.bottom);

                    if(mCartBox.left <= cartOriginLeftPosition) {

                        isFlipDone = true;

                        // Once the check is placed, no branch changes anything, so later steps
                        // keep the last frame.
                        mCheckBox.set(mCartBox.right - mCheck.getWidth() / 2 - 10, mCartBox.top, mCartBox.right + mCheck.getWidth() / 2 - 10,
                                mCartBox.top + mCheck.getHeight());

                        isAnimationCompleted = true;
                    }

                } else {

                    mCartBox.set(mCartBox.left + 3, mCartBox.top, mCartBox.right - 3, mCartBox.bottom);

                    if(mCartBox.left > mCartBox.right) {

                        isReverse = true;
                    }
                }
            }
        }
    }
}

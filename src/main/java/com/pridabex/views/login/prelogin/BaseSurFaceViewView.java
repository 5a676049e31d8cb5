/*
 * Shared base for animated onboarding surfaces: it draws a layer of drifting clouds under
 * subclass-specific animation and runs the frame loop. When the surface is created it records the
 * view size, builds text paints scaled to the width, lets the subclass build its components, seeds
 * the clouds and draws one frame. A subclass AnimationThread then moves the clouds, advances the
 * subclass steps until isAnimationCompleted is set, and redraws; while isPause is set it does none
 * of this. mHolder is assigned only in the AnimationThread constructor, and refreshScreen depends
 * on it.
 */
package com.pridabex.views.login.prelogin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.crashlytics.android.Crashlytics;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;

import java.util.LinkedList;
import java.util.Random;

public abstract class BaseSurFaceViewView extends SurfaceView implements SurfaceHolder.Callback2 {

    protected SurfaceHolder mHolder;
    protected BaseActivity mContext;

    protected TextPaint mTextPaint;
    protected TextPaint mBoldTextPaint;
    protected Paint paint;
    /**
     * volatile because the UI thread sets it through resumeThread while the animation thread reads
     * it on every pass.
     */
    protected volatile boolean isPause;
    /**
     * Once true, the loop stops calling updateSteps but keeps moving clouds, and a surface redraw
     * request calls startThread again.
     */
    protected boolean isAnimationCompleted;
    private Bitmap mCloudOne;
    private Bitmap mCloudTwo;
    private Bitmap mCloudThree;

    /**
     * Exclusive bound for each cloud's random y. It must be positive before createClouds runs,
     * because Random.nextInt rejects a bound of zero or less.
     */
    protected int mCloudHeightLimit;
    protected int mViewWidth;
    protected int mViewHeight;
    protected LinkedList<Cloud> mCloud;
    protected Resources mResources;
    protected Random mRandom;

    public BaseSurFaceViewView(Context context) {
        super(context);
        mResources = context.getResources();
        mRandom = new Random();

        paint = createGlobalPaint();

        mCloud = new LinkedList<>();
        initImage(context);
    }

    private void initImage(Context context) {
        mCloudOne = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_cloudone);
        mCloudTwo = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_cloudtwo);
        mCloudThree = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_cloudthree);
    }

    public abstract void createAnimationComponent();

    protected void createClouds() {
        // Seeded only once, so a recreated surface keeps the existing ten clouds where they are.
        if (mCloud.isEmpty()) {
            for (int i = 0; i < 10; i++) {
                // x is the cloud's centre in [0, mViewWidth), so a cloud can start partly past
                // either edge.
                float x = mRandom.nextInt(mViewWidth);
                float y = mRandom.nextInt(mCloudHeightLimit);
                int randomVal = mRandom.nextInt(3);
                Bitmap bitmap = getCloudImage(randomVal);
                // nextInt(2) yields only 0 or 1, so new clouds get SPEED_ONE or SPEED_TWO, never
                // SPEED_THREE.
                mCloud.add(new Cloud(x, y, bitmap, getSpeed(mRandom.nextInt(2))));
            }
        }
    }

    private Bitmap getCloudImage(int randomVal) {
        switch (randomVal) {
            case 0:
                return mCloudOne;
            case 1:
                return mCloudTwo;
            default:
                return mCloudThree;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mViewWidth = getWidth();
        mViewHeight = getHeight();

        mTextPaint = createBoldTextPaint(mViewWidth, false);
        mBoldTextPaint = createBoldTextPaint(mViewWidth, true);

        createViewComponent();

        refreshScreen();
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        // Only a finished animation is restarted here; how the thread is started is up to the
        // subclass.
        if(isAnimationCompleted) {
            startThread();
        }
    }

    protected void createViewComponent() {
        createAnimationComponent();
        createClouds();
    }

    public abstract void startThread();

    protected void moveCloud() {
        // An exception stops moving the remaining clouds for this frame and is reported to
        // Crashlytics; the loop keeps running.
        try {
            for (Cloud cloud : mCloud) {
                cloud.move();
                // A cloud is recycled once its right edge reaches x=0. Reset puts its left edge at
                // the view's right edge, with a new random y and speed.
                if (cloud.getRect().right <= 0) {
                    int y = mRandom.nextInt(mCloudHeightLimit);
                    cloud.reset(mViewWidth, y, getSpeed(mRandom.nextInt(2)));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    protected void refreshScreen() {
        try {
            // Any failure while locking, drawing or posting is logged and the frame is skipped.
            Canvas canvas = mHolder.lockCanvas();
            drawSurfaceView(canvas);
            mHolder.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Log.e("TAG", "Surface", e);
        }
    }

    public abstract void drawSurfaceView(Canvas canvas);

    public void resumeThread() {
        isPause = false;
    }

    /**
     * An inner class, so it can use the outer view's holder, flags and clouds. Subclasses supply
     * the per-frame step in updateSteps.
     */
    public abstract class AnimationThread extends Thread {
        private volatile boolean isRunning;

        public abstract void updateSteps();
        protected  AnimationThread(SurfaceHolder surfaceHolder) {
            mHolder = surfaceHolder;
        }

        /**
         * Must be set true before start(), because isRunning starts false and run() would exit at
         * once. Setting it false ends the loop after the current pass.
         */
        public void setRunning(boolean run) {
            isRunning = run;
        }

        @Override
        public void run() {
            while (isRunning) {
                if(!isPause) {
                    moveCloud();
                    if (!isAnimationCompleted) {
                        updateSteps();
                    }
                    refreshScreen();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public Paint getOuterBorderPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#40434E"));
        // 153 of 255 is 60% opacity. It is set after the colour, so it replaces the full alpha
        // that parseColor gives a six-digit colour.
        paint.setAlpha(153);
        return paint;
    }

    Paint createGlobalPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }

    protected Paint getClickPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#FCC830"));
        paint.setAlpha(112);
        return paint;
    }

    protected TextPaint createBoldTextPaint(int width, boolean paramBold) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        if (paramBold) {
            Typeface tf = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            paint.setTypeface(tf);
        }
        // For a 1080 px wide view, getRatioX(10) = 10*100/320/100 = 0.03125, and 0.03125 × 1080
        // gives a text size of 33.75 px.
        paint.setTextSize(getActualDimensions(getRatioX(10), width));
        paint.setColor(Color.parseColor("#FFFFFF"));
        return paint;
    }

    @TargetApi(21)
    public Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    public Bitmap getBitmap(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Bitmap resources are decoded again from the id. Vector drawables are drawn at their
        // intrinsic size. Any other drawable type throws.
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), id);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * Turns a width fraction into pixels: 0.5 in a 720 px view gives 360.
     */
    public float getActualDimensions(float x, float widthView) {
        return (x * widthView);
    }

    /**
     * Fraction of a 320-unit design width; the *100 and /100 cancel, so getRatioX(160) = 0.5.
     */
    public float getRatioX(float width) {
        return width * 100 / 320 / 100;
    }

    public float getRatioY(float height) {
        return height * 100 / 220 / 100;
    }

    protected float getSpeed(int randomVal) {
        switch (randomVal) {
            case 0:
                return Cloud.SPEED_ONE;
            case 1:
                return Cloud.SPEED_TWO;
            default:
                return Cloud.SPEED_THREE;
        }
    }
}

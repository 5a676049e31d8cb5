/*
 * Animated surface showing a central phone image with nine icons that swing into orbit around it,
 * plus a header and a bottom text. createAnimationComponent places the centre item, the icons and
 * the text layouts. startThread resets the step counter and angle, clears and rebuilds the
 * components, and starts ScreenTwoViewThread, whose updateSteps advances the state while
 * drawSurfaceView paints it. Until the last icon created becomes visible, every icon turns by the
 * same angle step; after that the centre image shrinks and grows over 40 steps, then resets and
 * the animation is marked complete. A drag sets isPause and lifting the finger clears it.
 */
package com.pridabex.views.login.prelogin.screentwo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.crashlytics.android.Crashlytics;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.login.prelogin.BaseSurFaceViewView;
import com.pridabex.views.login.prelogin.Cloud;

import java.util.ConcurrentModificationException;
import java.util.LinkedList;

public class ScreenTwoView extends BaseSurFaceViewView implements SurfaceHolder.Callback2 {
    private Circle mMovingCircle;
    private double mAngleDistance;
    private LinkedList<Circle> mUsers;
    private int counter;
    private Bitmap mPhoneRip, mFaceBook, mNever, mCard, mVideo, mMail, mLike, mInstagram, mMessage, mGloble;
    private CenterItem rootCircle;
    private String mHeaderTitle, mBottomTitle;
    private StaticLayout slHeaderText, slBottomText;
    private float mHeaderTextY, mBottomTextY;

    public ScreenTwoView(BaseActivity context) {
        super(context);
        mContext = context;
        mHeaderTitle = mContext.getLangString(R.string.key_promote_share);
        mBottomTitle = mContext.getLangString(R.string.key_screen_two_message);
        mHolder = getHolder();
        initImage(mContext);
        mUsers = new LinkedList<>();
        setZOrderOnTop(true);
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        mHolder.addCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Returning true consumes the gesture, so the later MOVE and UP events that set
                // and clear the flag reach this view.
                isPause = true;
                break;
            case MotionEvent.ACTION_UP:
                isPause = false;
                break;
        }
        return true;
    }

    /**
     * Create all the instances of object which is to be animate.
     * Create main circle, and sub moving circle.
     */
    @Override
    public void createAnimationComponent() {
        // The centre sits at half the width and 40% of the height; its radius is half of 51.5% of
        // the width, for example width 1000 gives round(515) / 2 = 257.
        rootCircle = new CenterItem(mViewWidth / 2, Math.round(mViewHeight * 40 / 100),
                Math.round((mViewWidth * 51.5F / 100)) / 2, mPhoneRip, getOuterBorderPaint());
        // (centre y minus radius) plus twice the radius equals centre y plus radius, the bottom
        // edge of the outer circle.
        mCloudHeightLimit = Math.round(rootCircle.getCenterY(rootCircle.getRadius()) + (rootCircle.getRadius() * 2));
        // Starting from 130 degrees (set in startThread), each icon is placed 35 degrees earlier,
        // so nine icons sit at 130, 95, 60 and so on down to -150. They lie on a circle of the
        // centre radius plus 20% of the width and all start invisible; mMovingCircle ends as the
        // ninth icon.
        for (int i = 0; i < 9; i++) {
            double mRadian = Math.toRadians(mAngleDistance);
            int width = Math.round(mViewWidth * 40 / 100);
            Circle circle = new Circle((float) rootCircle.getX(mRadian, width / 2), (float) rootCircle.getY(mRadian, width / 2),
                    40, getImage(i), mRadian,
                    false);
            mUsers.add(circle);
            mAngleDistance -= 35;
            mMovingCircle = circle;
        }

        // The layout is exactly as wide as the measured text, so it breaks lines only where the
        // text itself does.
        int width = (int) mBoldTextPaint.measureText(mHeaderTitle);
        slHeaderText = new StaticLayout(mHeaderTitle, mBoldTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        int bottomWidth = (int) mTextPaint.measureText(mBottomTitle);
        slBottomText = new StaticLayout(mBottomTitle, mTextPaint, bottomWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        // The bottom text sits its own height plus a 10-unit scaled gap above the view's bottom;
        // the header starts the bottom text's height plus the same gap above that.
        mBottomTextY = mViewHeight - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
        mHeaderTextY = mBottomTextY - slBottomText.getHeight() - getActualDimensions(getRatioY(10), mViewHeight);
    }

    /**
     * return image according to number passed.
     *
     * @param position 0..8 value will be passed.
     * @return image of object
     */
    private Bitmap getImage(int position) {
        // Positions 0 to 7 map to fixed icons; 8 and any other value fall through to the globe.
        switch (position) {
            case 0:
                return mCard;
            case 1:
                return mFaceBook;
            case 2:
                return mInstagram;
            case 3:
                return mNever;
            case 4:
                return mVideo;
            case 5:
                return mLike;
            case 6:
                return mMail;
            case 7:
                return mMessage;

        }
        return mGloble;
    }

    /**
     * initialize all the images used.
     */
    private void initImage(Context context) {
        // Bitmaps are decoded once per view and reused by every restart of
        // createAnimationComponent.
        mPhoneRip = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_phonegrip);
        mFaceBook = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_facebook);
        mNever = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_naver);
        mCard = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_card);
        mInstagram = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_instagram);
        mVideo = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_video);
        mLike = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_like);
        mMail = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_mail);
        mMessage = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_message);
        mGloble = BitmapFactory.decodeResource(context.getResources(), R.drawable.onboard_globe);
    }

    @Override
    public void startThread() {
        counter = 0;
        // Starting angle in degrees for the first icon placed by createAnimationComponent.
        mAngleDistance = 130;
        isAnimationCompleted = false;
        isPause = false;
        // The list is cleared and rebuilt before the thread starts, so the new thread never
        // iterates it while it changes.
        if (mUsers != null) {
            mUsers.clear();
        }
        createViewComponent();
        mViewThread = new ScreenTwoViewThread(getHolder());
        mViewThread.setRunning(true);
        mViewThread.start();
    }

    private ScreenTwoViewThread mViewThread;

    /**
     * SurfaceView Draw method.
     * In this method you will call draw methods of each of your object.
     *
     * @param canvas Canvas is the interface for onscreen graphics.
     *               Methods with names that begin with draw are for immediate drawing onto the canvas.
     */
    @Override
    public void drawSurfaceView(Canvas canvas) {
        if (canvas == null) return;
        // Filling the background first covers the previous frame; clouds, the centre item, the
        // icons and the text follow, so each one drawn later covers the ones before it.
        canvas.drawRGB(21, 148, 139);
        try {
            for (Cloud cloud : mCloud) {
                cloud.render(canvas, paint);
            }
            rootCircle.render(canvas, paint);
            for (Circle circle : mUsers) {
                circle.render(canvas, paint);
            }
            drawText(canvas);
        } catch (ConcurrentModificationException e) {
            Crashlytics.logException(e);
        }
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Moves the origin so the layout is centred horizontally, with its top at the stored y.
        canvas.translate(canvas.getWidth() / 2 - slHeaderText.getWidth() / 2, mHeaderTextY);
        slHeaderText.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(canvas.getWidth() / 2 - slBottomText.getWidth() / 2, mBottomTextY);
        slBottomText.draw(canvas);
        canvas.restore();
    }

    /**
     * Only clears the running flag; it does not wait for the thread to finish.
     */
    public void KillThread(){
        if (mViewThread != null) {
            mViewThread.setRunning(false);
        }
    }

    private class ScreenTwoViewThread extends AnimationThread {
        ScreenTwoViewThread(SurfaceHolder holder) {
            super(holder);
        }

        @Override
        public void updateSteps() {
            // Guards steps that run before createAnimationComponent has built the items.
            if (mMovingCircle == null || rootCircle == null) return;
            // The last icon's move returns its angle step of 0.1, and all icons turn by it; that
            // icon becomes visible once its angle in degrees, mod 360, lies between 130 and 140.
            if (!mMovingCircle.isVisible()) {
                moveAll(mMovingCircle.move());
            } else if (counter < 40) {
                // Counter values 0 to 20 give 21 shrinks and 21 to 39 give 19 grows, leaving the
                // box 2 pixels smaller per side until reset restores it.
                if (counter < 21) {
                    rootCircle.decrease();
                } else {
                    rootCircle.increase();
                }
                counter++;
            } else {
                // Once the pulse ends, every later step resets the box and sets the completion
                // flag again.
                rootCircle.reset();
                isAnimationCompleted = true;
            }
        }

        private void moveAll(double mAngleDistance) {
            try {
                for (Circle circle : mUsers) {
                    // Orbit distance is the centre radius plus the icon radius plus 5 dp;
                    // Circle.move adds the icon radius back to the shifted centre, so icon centres
                    // land on this orbit around the centre item.
                    circle.move(mAngleDistance, rootCircle.getRadius() +
                                    circle.getRadius() + getPx(5),
                            rootCircle.getCenterX(circle.getRadius()), rootCircle.getCenterY(circle.getRadius()));
                }
            } catch (ConcurrentModificationException e) {
                // A list change during the loop is logged and ends this step's moves.
                Log.e("TAG","Screen 2",e);
            }
        }
    }

    public float getPx(float dp) {
        Resources resources = mResources;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Converts dp to pixels with the display density, for example 5 dp at density 2 gives 10
        // px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Asks the drawing thread to stop once the surface is gone.
        if (mViewThread != null) {
            mViewThread.setRunning(false);
        }
    }
}

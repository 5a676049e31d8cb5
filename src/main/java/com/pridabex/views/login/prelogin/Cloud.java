/*
 * One cloud sprite: a bitmap drawn into a float box. Each move shifts the box left by the cloud's
 * speed, and reset can put it back at the right edge.
 */
package com.pridabex.views.login.prelogin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Cloud {

    private RectF mImageBox;
    private float mSpeed;
    private Bitmap mCloudPic;
    static final float SPEED_ONE = 0.8f;
    static final float SPEED_TWO = 0.6f;
    static final float SPEED_THREE = 0.3f;

    Cloud(float x, float y, Bitmap circle, float speed) {
        super();
        this.mSpeed = speed;
        mCloudPic = circle;
        // x and y are the centre. The half-sizes use integer division, so a 101 px wide bitmap
        // gets 50 px on each side, a 100 px wide box.
        mImageBox = new RectF((x - (circle.getWidth() / 2)), (y - (circle.getHeight() / 2)),
                (x + (circle.getWidth() / 2)), (y + (circle.getHeight() / 2)));
    }

    public void render(Canvas canvas, Paint paint) {
        canvas.drawBitmap(mCloudPic, null, mImageBox, paint);
    }

    /**
     * This method moves the cloud bitmap. It moves the image from right to left.
     */
    void move() {
        mImageBox.set(mImageBox.left - mSpeed, mImageBox.top,
                mImageBox.right-mSpeed, mImageBox.bottom);
    }


    RectF getRect() {
        return mImageBox;
    }

    void reset(int x, float y, float speed) {
        this.mSpeed = speed;
        // Unlike the constructor, x and y here are the top-left corner, and the box is the
        // bitmap's full size.
        mImageBox.set(x, y, (x + mCloudPic.getWidth()), y + mCloudPic.getHeight());
    }

}

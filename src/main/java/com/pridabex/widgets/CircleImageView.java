/*
 * Clips whatever the image view draws to a circle that fits inside the view. The circle's path is
 * rebuilt whenever the view's size changes, and each draw is clipped to it.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view whose content is clipped to the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused on every draw; it is reset only when the size changes.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle uses the full view size, padding included; e.g. 200 by 100 gives centre (100,
        // 50) and radius 50.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the clip on the image only, so later drawing on
        // the same canvas is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

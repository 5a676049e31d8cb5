/*
 * Circular spinner. The constructor reads the colours and stroke width once, and onSizeChanged
 * fits square arc bounds inside the padding. onDraw paints the full rim and, after spin(), a
 * 270-degree bar whose angle advances with elapsed uptime. Each spinning frame requests the next,
 * so the animation runs while the view keeps being drawn.
 */
package com.renvivik.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.renvivik.R;

/**
 * Indeterminate progress: a fixed rim circle with an arc turning around it once spin() is called.
 * Colours and bar width come from the pw_* attributes.
 */
public class ProgressWheel extends View {
    private static final float BAR_LENGTH = 270f;
    /**
     * The angle advances by elapsed milliseconds times this value divided by 1000.
     */
    private static final float DEGREES_PER_SECOND = 230f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private float angle;
    /**
     * Uptime of the previous frame. spin() resets it, so the first frame after starting does not
     * jump.
     */
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_barColor, Color.WHITE));
        rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_rimColor, 0x33FFFFFF));
        float width = a.getDimension(R.styleable.ProgressWheel_pw_barWidth, 4 * density);
        // All values are read before recycle, since the TypedArray must not be used afterwards.
        a.recycle();
        for (Paint paint : new Paint[]{barPaint, rimPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }
        // Only the bar gets round caps; the rim is a closed circle.
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Starts turning the bar; it keeps turning while the view is drawn.
     */
    public void spin() {
        lastTime = SystemClock.uptimeMillis();
        spinning = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 48dp square; resolveSize lets exact or at-most specs override it.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets by half the stroke, because the stroke is centred on the path. For example, a
        // 100x60 view with no padding and a 4px stroke gives size 60, left 20 and bounds 22,2 to
        // 78,58.
        float inset = barPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rim is drawn even before spin().
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            // For example, a 100ms frame adds 23 degrees, and the modulo keeps the angle below
            // 360. Subtracting 90 makes angle 0 start the bar at twelve o'clock.
            angle = (angle + (now - lastTime) * DEGREES_PER_SECOND / 1000f) % 360;
            lastTime = now;
            canvas.drawArc(bounds, angle - 90, BAR_LENGTH, false, barPaint);
            // spinning is never set back to false in this class, so this loop lasts as long as the
            // view is drawn.
            postInvalidateOnAnimation();
        }
    }
}

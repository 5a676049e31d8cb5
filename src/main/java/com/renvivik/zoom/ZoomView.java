/*
 * Shows a drawable fitted and centred in the padded content area, with a user zoom and pan laid on
 * top. baseMatrix holds the fit and zoomMatrix the user's changes; updateMatrix combines them into
 * drawMatrix, pulls the image back over the view and hands the result to ImageView. Every touch
 * event reaches the ScaleGestureDetector first, whose listener changes scale and zoomMatrix. A
 * one-finger move pans, but only while zoomed.
 */
package com.renvivik.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView showing its image fitted and centred, zoomed with two fingers (up to 4x) and panned
 * with one finger while zoomed. A new image resets the zoom. The listener hears when each touch
 * gesture ends.
 */
public class ZoomView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * Rebuilt from scratch on every updateMatrix, so a new view size or a new image always gets a
     * fresh fit.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan in content coordinates, applied after baseMatrix. It survives updateMatrix,
     * which appends its own edge correction here.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private PinchZoomViewListener actionEndListener;
    /**
     * Kept beside zoomMatrix so onScale can clamp the total zoom without reading it back from the
     * matrix; 1 means unzoomed.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public interface PinchZoomViewListener {
        void onActionEnd();
    }

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView draws with the image matrix only in MATRIX mode.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setActionEndListener(PinchZoomViewListener actionEndListener) {
        this.actionEndListener = actionEndListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the super constructor too, before the fields exist.
        if (zoomMatrix != null) {
            // scale and zoomMatrix must be reset together, because onScale works out its factor
            // from scale.
            scale = 1f;
            zoomMatrix.reset();
            updateMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Fits the image into the view, applies the zoom and keeps the image over the view.
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Content size, e.g. a 1080 px view with 16 px padding on each side gives 1048.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // With no drawable, no measured size or no intrinsic size, the identity matrix is used and
        // zoomMatrix is left untouched.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        // E.g. a 2000x1000 image in a 1000x1000 area is scaled by 0.5 to 1000x500 and moved down
        // by 250.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(imageRect);
        // The correction goes into zoomMatrix itself, so the next pan or pinch starts from the
        // clamped position.
        zoomMatrix.postTranslate(keepInside(imageRect.left, imageRect.right, width),
                keepInside(imageRect.top, imageRect.bottom, height));
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift that centres an image edge pair smaller than the view, or closes a gap at either edge.
     */
    private static float keepInside(float start, float end, float size) {
        if (end - start <= size) {
            // E.g. a span of 100..600 in 1000 gives 250 - 100 = 150 and lands on 250..750, so
            // along such an axis any pan is undone.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        // A larger span is only moved: a start of 50 gives -50, and -500..500 in 1000 gives 500,
        // landing on 0..1000.
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is up to date when ACTION_MOVE is
        // handled below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // While zoomed, the parent must not take the drag for itself; while unzoomed it
                // may.
                getParent().requestDisallowInterceptTouchEvent(scale > 1f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger takes over the pan from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // If pointer 0 lifts, pointer 1 takes over; if any other pointer lifts, pointer 0
                // does.
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans by the movement since the last event, and updateMatrix then clamps the
                // result.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    updateMatrix();
                }
                // Updated even when not panning, so a pan that follows a pinch starts without a
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (actionEndListener != null) {
                    actionEndListener.onActionEnd();
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what keeps the later events of the gesture coming.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // E.g. scale 3.5 with a factor of 1.5 gives 5.25, which is clamped to 4, so the factor
            // applied is 4 / 3.5.
            float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
            float factor = newScale / scale;
            scale = newScale;
            // The exact comparison holds because Math.max returns the 1f literal itself; the reset
            // also drops any pan left over.
            if (scale == 1f) {
                zoomMatrix.reset();
            } else {
                // The focus is moved into content coordinates, the space both matrices work in.
                zoomMatrix.postScale(factor, factor, detector.getFocusX() - getPaddingLeft(),
                        detector.getFocusY() - getPaddingTop());
            }
            updateMatrix();
            return true;
        }
    }
}

/*
 * cropRect is kept in bitmap pixels, while imageRect is where the fitted bitmap sits in the view,
 * and getScale converts between the two. Setting the bitmap, the aspect ratio or the fixed flag
 * re-centres the window, while a size change only refits imageRect. On touch down a corner or the
 * inside is picked; each move then resizes or offsets cropRect and redraws. The window is drawn as
 * four shaded bands around it, with a border and corner squares.
 */
package com.renvivik.crop.cropwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop window over it. The window is moved by dragging
 * inside it and resized by dragging its corners, keeping the aspect ratio when it is fixed.
 * getCroppedImage returns the part of the bitmap under the window.
 */
public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE
    }

    /**
     * These are touch modes. Values 0 to 3 are the corner indices from findTouchMode, so MOVE is 4
     * to stay clear of them.
     */
    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF imageRect = new RectF();
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /**
     * Set on ACTION_DOWN, read on every ACTION_MOVE, and reset on up or cancel.
     */
    private int touchMode = NONE;
    /**
     * Previous touch position in view pixels, used for the deltas of a MOVE drag.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // If the view has no size yet, imageRect stays empty and nothing is drawn or touched until
        // onSizeChanged fits it.
        updateImageRect();
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Zero would make the ratio used in resetCropRect and resizeWindow infinite or NaN.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    /**
     * The rectangle is the only shape, so the window stays as it is.
     */
    public void setCropShape(CropShape cropShape) {
    }

    /**
     * The bitmap part under the crop window, or null when no bitmap is set.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        // The window is rounded to whole pixels and clipped to the bitmap. For example, left 10.4
        // and width 50.6 on a 100px bitmap give x 10 and width min(90, 51) = 51.
        int x = Math.max(0, Math.round(cropRect.left));
        int y = Math.max(0, Math.round(cropRect.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(cropRect.height())));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * The largest centred window of the aspect ratio (the whole bitmap when it is not fixed).
     */
    private void resetCropRect() {
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                // The longer side is trimmed to fit the ratio. For example, a 400x200 bitmap at
                // 1:1 keeps 200x200.
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            // Centres the window; in the example above that puts left at 100 and top at 0.
            float left = (bitmap.getWidth() - width) / 2;
            float top = (bitmap.getHeight() - height) / 2;
            cropRect.set(left, top, left + width, top + height);
        }
        // Redraws even when no bitmap is set.
        invalidate();
    }

    private void updateImageRect() {
        imageRect.setEmpty();
        // Content size inside the padding; it is zero or negative before the first layout, which
        // leaves imageRect empty.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && width > 0 && height > 0) {
            // Fit-centre scaling. For example, a 1000x500 bitmap in 500x500 of content gets scale
            // 0.5, becoming 500x250 placed 125px below the top padding.
            float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
            float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
            float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
            imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only imageRect depends on the view size; cropRect is in bitmap pixels, so it survives
        // resizes unchanged.
        updateImageRect();
    }

    private float getScale() {
        // View pixels per bitmap pixel. Every caller runs after the check for a null bitmap and an
        // empty imageRect, so the width here is never divided by a missing bitmap.
        return imageRect.width() / bitmap.getWidth();
    }

    private RectF getWindowOnView() {
        float scale = getScale();
        // Maps the crop window from bitmap pixels into view coordinates.
        return new RectF(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF window = getWindowOnView();
        // The bands above and below span the full width, and the side strips span only between the
        // window's top and bottom, so no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, shadePaint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
        float corner = 6 * density;
        // Corner numbering: even i is left, odd i is right, and i below 2 is top. findTouchMode
        // and resizeWindow use the same numbering.
        for (int i = 0; i < 4; i++) {
            float x = i % 2 == 0 ? window.left : window.right;
            float y = i < 2 ? window.top : window.bottom;
            canvas.drawRect(x - corner, y - corner, x + corner, y + corner, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != NONE) {
                    // Keeps a scrolling parent from taking over the gesture while the window is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on a miss means the rest of this gesture is not delivered to
                // this view.
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    // Dividing the finger delta in view pixels by the scale gives bitmap pixels.
                    moveWindow((x - lastX) / getScale(), (y - lastY) / getScale());
                } else if (touchMode != NONE) {
                    // The resize uses the absolute finger position in bitmap coordinates, so the
                    // corner tracks the finger instead of adding up deltas.
                    resizeWindow((x - imageRect.left) / getScale(), (y - imageRect.top) / getScale());
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Other actions, such as extra pointers, are kept only while a drag is active.
                return touchMode != NONE;
        }
    }

    /**
     * Corner index 0..3 (top-left, top-right, bottom-left, bottom-right), MOVE inside, else NONE.
     */
    private int findTouchMode(float x, float y) {
        RectF window = getWindowOnView();
        // Corners are tested before the inside, so a touch near a corner resizes even when it also
        // lies inside the window. The reach is 24dp each way.
        float reach = 24 * density;
        for (int i = 0; i < 4; i++) {
            float cornerX = i % 2 == 0 ? window.left : window.right;
            float cornerY = i < 2 ? window.top : window.bottom;
            if (Math.abs(x - cornerX) <= reach && Math.abs(y - cornerY) <= reach) {
                return i;
            }
        }
        return window.contains(x, y) ? MOVE : NONE;
    }

    private void moveWindow(float dx, float dy) {
        // Clamps the delta so the window stays inside the bitmap. For example, left at 10 with dx
        // -30 moves by only -10.
        dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (px, py) in bitmap pixels; the opposite corner stays put.
     */
    private void resizeWindow(float px, float py) {
        // Corner 0 (top-left) gives -1 and -1 and anchors at the right and bottom edges; corner 3
        // anchors at the left and top.
        int signX = touchMode % 2 == 0 ? -1 : 1;
        int signY = touchMode < 2 ? -1 : 1;
        float anchorX = signX > 0 ? cropRect.left : cropRect.right;
        float anchorY = signY > 0 ? cropRect.top : cropRect.bottom;
        float maxWidth = signX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float maxHeight = signY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        // The 40dp minimum is in bitmap pixels. The max is applied before the min, so the bitmap
        // edge wins when less room is left.
        float minSize = 40 * density / getScale();
        // For example, with the anchor at right 300 and the finger at px 100 with signX -1, the
        // width is 200.
        float width = Math.min(Math.max((px - anchorX) * signX, minSize), maxWidth);
        float height = Math.min(Math.max((py - anchorY) * signY, minSize), maxHeight);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Only the side that is too long shrinks, so the window stays within maxWidth and
            // maxHeight.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        // The window is rebuilt from the anchor, so the opposite corner stays fixed.
        float left = signX > 0 ? anchorX : anchorX - width;
        float top = signY > 0 ? anchorY : anchorY - height;
        cropRect.set(left, top, left + width, top + height);
    }
}

/*
 * Draws its image centre-cropped in a circle by painting the circle with a bitmap shader. With no
 * image, it draws the text set with setText if a text paint exists. A border ring and a coloured
 * veil are drawn on top. The text and veil paints exist only after createTextPaint and
 * createFadPaint are called; until then nothing is drawn for them. Each draw turns the current
 * drawable into a bitmap through getBitmap, which reconverts only when a different drawable object
 * is set.
 */
package com.renvivik;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that draws its image centre-cropped into a circle, with an optional border. With no
 * image it draws the text set by setText (a name's initial) in the text paint, and an optional
 * coloured veil set by setFad covers the circle.
 */
public class CircularImageView extends AppCompatImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to scale and place the bitmap inside the circle.
     */
    private final Matrix shaderMatrix = new Matrix();
    private Paint textPaint;
    private Paint fadPaint;
    private String text;
    /**
     * The last drawable converted and its bitmap, so the same drawable is not converted again on
     * each draw.
     */
    private Drawable shaderDrawable;
    private Bitmap shaderBitmap;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Border width defaults to 0, which means no border, and colour defaults to white; the
        // typed array is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(a.getDimension(R.styleable.CircularImageView_civ_border_width, 0));
        borderPaint.setColor(a.getColor(R.styleable.CircularImageView_civ_border_color, Color.WHITE));
        a.recycle();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Paint for the text drawn when there is no image. textSize is a dimension resource id.
     */
    public void createTextPaint(String color, @DimenRes int textSize, boolean bold) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor takes strings such as "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(getResources().getDimension(textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        invalidate();
    }

    public void setText(CharSequence text) {
        // Null clears the text, and nothing is drawn when there is no image.
        this.text = text == null ? null : text.toString();
        invalidate();
    }

    /**
     * Colour of the veil drawn over the circle; its opacity is set by setFad.
     */
    public void createFadPaint(String color) {
        fadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadPaint.setColor(Color.parseColor(color));
        // The veil starts fully transparent, so it does not show until setFad gives it an alpha.
        fadPaint.setAlpha(0);
        invalidate();
    }

    /**
     * Veil opacity from 0 (none) to 255 (opaque); values outside are clamped. Needs createFadPaint.
     */
    public void setFad(int alpha) {
        if (fadPaint != null) {
            // For example, 300 is stored as 255 and -5 as 0.
            fadPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn while the area inside the padding has no size.
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float border = borderPaint.getStrokeWidth();
        // The border is taken from the radius so the ring fits inside the padding; e.g. a 100 by
        // 80 area with a 4 pixel border gives radius 36.
        float radius = Math.min(width, height) / 2f - border;
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // Taking the larger scale fills the circle's square and crops the overflow: a 200 by
            // 100 bitmap for a 72 pixel circle uses max(0.36, 0.72) = 0.72, giving 144 by 72, and
            // the sides are cropped.
            float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            // Moves the scaled bitmap so its centre sits on the circle's centre.
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, bitmapPaint);
        } else if (text != null && textPaint != null) {
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // cy; ascent -30 and descent 8 put the baseline at cy + 11.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (border > 0) {
            // A stroke is centred on its path, so a radius of radius + border / 2 makes the ring
            // run from the image edge to the outer edge.
            canvas.drawCircle(cx, cy, radius + border / 2, borderPaint);
        }
        if (fadPaint != null && fadPaint.getAlpha() > 0) {
            // The veil covers both the image and the border ring.
            canvas.drawCircle(cx, cy, radius + border, fadPaint);
        }
    }

    /**
     * The current drawable as a bitmap, converted once per drawable; null when there is none.
     */
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // The check is on object identity, so a new conversion happens only when a different
        // drawable object is set.
        if (drawable != shaderDrawable) {
            shaderDrawable = drawable;
            shaderBitmap = null;
            if (drawable instanceof BitmapDrawable) {
                shaderBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable != null) {
                // Drawables with no intrinsic size, such as colour drawables, are drawn at the
                // view's size instead.
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
                shaderBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(shaderBitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            }
        }
        return shaderBitmap;
    }
}

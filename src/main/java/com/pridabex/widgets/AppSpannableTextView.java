/*
 * Text view that applies a font index and optional left and right compound drawables from its
 * styleable at construction; AppExpandableTextView builds on it. The left drawable is set first,
 * and setRightDrawable then keeps slot 0 while adding the right one, so both survive. With null
 * attrs nothing is applied.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppSpannableTextView extends AppCompatTextView {

    private static final String TAG = "AppSpannableTextView";

    public AppSpannableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public AppSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppSpannableTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, R.styleable.AppSpannableTextView);

            // Font at index 2, 3 when unset; -1 keeps the inherited typeface.
            int font = a.getInt(2, 3);

            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }

            try {
                int drawableId = a.getResourceId(0, 0);
                if (drawableId != 0) {
                    // Vector loading first; on any exception the same id is retried with
                    // Resources.getDrawable, and a second failure is just logged.
                    Drawable drawableLeft = VectorDrawableCompat.create(getResources(), drawableId, null);
                    setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                }
            } catch (Exception e) {
                Log.e("TAG", TAG, e);
                try {
                    int drawableId = a.getResourceId(0, 0);
                    if (drawableId != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
                    }
                } catch (Exception ex) {
                    Log.e("TAG", TAG, ex);
                }
            }

            // Must follow the left-drawable step, because it reads slot 0 back, and must come
            // before recycle.
            setRightDrawable(a);
            a.recycle();
        }
    }

    private void setRightDrawable(TypedArray a) {
        try {
            int drawableId = a.getResourceId(1, 0);
            if (drawableId != 0) {
                Drawable drawableLeft = VectorDrawableCompat.create(getResources(), drawableId, null);
                // Slot 0 keeps the left drawable and this one fills the right slot; top and bottom
                // are cleared.
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, drawableLeft, null);
            }
        } catch (Exception e) {
            Log.e("TAG", TAG, e);
            try {
                int drawableId = a.getResourceId(1, 0);
                if (drawableId != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, getResources().getDrawable(drawableId), null);
                }
            } catch (Exception ex) {
                Log.e("TAG", TAG, ex);
            }
        }
    }

}

/*
 * Edit text that applies a font index and up to two compound drawables from its styleable,
 * translates its android:hint resource through the application's language lookup, and reports
 * back-key events seen before the input method as a keyboard-close callback. setDrawableLeft runs
 * first and fills slot 0; init then sets the right drawable while passing
 * getCompoundDrawables()[0] back in. That order keeps both drawables. With null attrs nothing is
 * applied.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppEditText extends AppCompatEditText {
    private OnKeyBoardCloseListener onKeyBoardCloseListener;
    private static final String TAG = "AppEditText";

    public AppEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppEditText(Context context) {
        super(context);
        init(null);
    }

    @Override
    public boolean performClick() {
        // The result of the superclass is ignored, so this always reports the click as handled.
        super.performClick();
        return true;
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // -1 for a literal or absent hint; only a positive id is translated once the styled
            // attributes are recycled.
            int resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", -1);
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppEditText);
            // Font attribute at index 2, 3 when unset; -1 keeps the current typeface.
            int font = a.getInt(2, 3);
            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }
            setDrawableLeft(a);
            try {
                int drawableId = a.getResourceId(1, 0);
                if (drawableId != 0) {
                    // Vector creation is tried first. If it throws, the catch retries the same id
                    // with Resources.getDrawable, and a second failure is only logged, which
                    // leaves that side without a drawable.
                    Drawable drawableLeft = VectorDrawableCompat.create(getResources(), drawableId, null);
                    // Element 0 carries over the left drawable set by setDrawableLeft; top and
                    // bottom become empty.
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

            // Both drawable reads are done before recycling; the hint step after this does not use
            // the styled attributes.
            a.recycle();
            if (resourceId > 0) {
                setHint(((WooClubApplication) getContext().getApplicationContext()).getLanguageString(getContext().getString(resourceId)));
            }
        }
    }

    private void setDrawableLeft(TypedArray a) {
        try {
            int drawableId = a.getResourceId(0, 0);
            if (drawableId != 0) {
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
    }

    /**
     * Same rule as in init: -1 means keep the current typeface, and any other value is passed to
     * the application's getFont.
     */
    public void setFont(int font) {
        if (font != -1) {
            setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
        }
    }

    public String getTrimmedText() {
        // Leading and trailing whitespace is removed, so input of only spaces gives "".
        return getText().toString().trim();
    }

    public void setOnKeyBoardCloseListener(OnKeyBoardCloseListener onKeyBoardCloseListener) {
        this.onKeyBoardCloseListener = onKeyBoardCloseListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The event's key code is checked, not its action, so each back-key event delivered here
        // calls the listener.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (onKeyBoardCloseListener != null) {
                onKeyBoardCloseListener.onKeyBoardClose(this);
            }
        }
        // The listener only observes; the event still goes to the superclass, and its result is
        // returned.
        return super.onKeyPreIme(keyCode, event);
    }

    @FunctionalInterface
    public interface OnKeyBoardCloseListener {
        /**
         * Receives this edit text as the view whose keyboard is closing.
         */
        void onKeyBoardClose(View view);
    }

}

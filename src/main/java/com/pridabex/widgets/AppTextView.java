/*
 * Text view that applies a font and optional left and right drawables from its styleable,
 * translates its android:text resource 10 ms after inflation, and treats any text containing "_"
 * as a language key translated on a later main-loop pass. textTextViewResourceId links
 * initTextView to the delayed OnSetTextView, and every setText sets it to 0. Text set after
 * initTextView therefore cancels the pending resource lookup. Text set by the superclass
 * constructor comes before the id is stored, so it does not.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppTextView extends AppCompatTextView {
    private int textTextViewResourceId;
    /**
     * Used as both the log tag and the message.
     */
    private static final String TAG = "TAG";

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextView(attrs);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView(attrs);
    }

    public AppTextView(Context context) {
        super(context);
        initTextView(null);
    }

    private void initTextView(AttributeSet attributeSet) {
        if (null != attributeSet) {
            // -1 for a literal or absent text; OnSetTextView resolves only positive ids.
            textTextViewResourceId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.AppTextView);
            int font = a.getInt(2, 3);
            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }

            // Left first: setRightDrawable passes slot 0 back in, so this order keeps both.
            setLeftDrawable(a);
            setRightDrawable(a);
            a.recycle();
            // Resolve the localized text shortly after inflation.
            new Handler().postDelayed(new OnSetTextView(), 10);
        }
    }

    private void setLeftDrawable(TypedArray a) {
        try {
            int drawableId = a.getResourceId(0, 0);
            if (drawableId != 0) {
                Drawable drawableLeft = VectorDrawableCompat.create(getResources(), drawableId, null);
                setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG, e);
            try {
                int drawableId = a.getResourceId(0, 0);
                if (drawableId != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
                }
            } catch (Exception ex) {
                Log.e(TAG, TAG, ex);
            }
        }
    }

    private void setRightDrawable(TypedArray a) {
        try {
            int drawableId = a.getResourceId(1, 0);
            if (drawableId != 0) {
                Drawable drawableLeft = VectorDrawableCompat.create(getResources(), drawableId, null);
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, drawableLeft, null);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG, e);
            try {
                int drawableId = a.getResourceId(1, 0);
                if (drawableId != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, getResources().getDrawable(drawableId), null);
                }
            } catch (Exception ex) {
                Log.e(TAG, TAG, ex);
            }
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The raw text is shown at once, key or not; a translation replaces it later.
        super.setText(text, type);
        // Any text set after inflation replaces the pending android:text lookup.
        textTextViewResourceId = 0;
        // Null becomes "", which holds no "_", so nothing is posted and the contains call gets a
        // string.
        if (text == null) {
            text = "";
        }
        // Example: "key_title" posts a lookup while "Hello" does not.
        if (text.toString().contains("_")) {
            new Handler().post(new TextRunnable(text));
        }
    }

    private class TextRunnable implements Runnable {
        CharSequence textTextView;

        TextRunnable(CharSequence textTextView) {
            this.textTextView = textTextView;
        }

        @Override
        public void run() {
            // A translation that also contains "_" is looked up again by setText; a text with no
            // translation comes back unchanged and ends there.
            String value = ((WooClubApplication) getContext().getApplicationContext()).getLanguageString(textTextView.toString());
            // Example: if "key_title" translates to "Title", setText("Title") posts nothing more.
            // Because that setText also zeroes the resource id, a pending OnSetTextView for
            // underscored inflated text does nothing.
            if (!textTextView.toString().isEmpty() && textTextView.toString().contains("_") && !value.equals(textTextView.toString())) {
                setText(value);
            }
        }
    }

    private class OnSetTextView implements Runnable {

        @Override
        public void run() {
            // Zero after any setText following initTextView; the -1 default is skipped too.
            if (textTextViewResourceId > 0) {
                // The resource string is translated here and then passes through setText, which
                // posts another lookup if the result contains "_".
                setText(((WooClubApplication) getContext().getApplicationContext()).getLanguageString(getContext().getString(textTextViewResourceId)));
            }
        }
    }
}

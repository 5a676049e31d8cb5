package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

/**
 * Check box whose android:text is replaced by a language lookup shortly after inflation.
 */
public class AppCheckBox extends AppCompatCheckBox {
    private int textCheckBoxResourceId;

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCheckBox(attrs);
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCheckBox(attrs);
    }

    public AppCheckBox(Context context) {
        super(context);
        initCheckBox(null);
    }

    private void initCheckBox(AttributeSet attributeSet) {
        if (null != attributeSet) {
            // -1 when the attribute is missing; only ids > 0 are looked up later.
            textCheckBoxResourceId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCheckBox);
            // Index 0 of the styleable; unset gives font 3, -1 keeps the current typeface.
            int font = a.getInt(0, 3);
            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }
            a.recycle();
            // Resolve the localized text shortly after inflation.
            new Handler().postDelayed(new OnSetTextView(), 10);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Any text set after inflation replaces the pending android:text lookup.
        textCheckBoxResourceId = 0;

        // Null text is allowed. Text with "_" is treated as a language key and resolved in a
        // posted runnable.
        if (text != null && text.toString().contains("_")) {
            new Handler().post(new TextRunnable(text));
        }
    }

    private class TextRunnable implements Runnable {
        CharSequence textCheckBox;

        TextRunnable(CharSequence textCheckBox) {
            this.textCheckBox = textCheckBox;
        }

        @Override
        public void run() {
            // A translation that also contains "_" is looked up again by setText; a text with no
            // translation comes back unchanged and ends there.
            String value = ((WooClubApplication) getContext().getApplicationContext()).getLanguageString(textCheckBox.toString());
            if (!textCheckBox.toString().isEmpty() && textCheckBox.toString().contains("_") && !value.equals(textCheckBox.toString())) {
                setText(value);
            }
        }
    }

    private class OnSetTextView implements Runnable {

        @Override
        public void run() {
            // Skips both -1 (attribute absent) and 0.
            if (textCheckBoxResourceId > 0) {
                setText(((WooClubApplication) getContext().getApplicationContext()).getLanguageString(getContext().getString(textCheckBoxResourceId)));
            }
        }
    }
}

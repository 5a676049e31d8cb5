package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

/**
 * Radio button whose android:text is replaced by a language lookup shortly after inflation.
 */
public class AppRadioButton extends AppCompatRadioButton {
    private int textRadioButtonResourceId;

    public AppRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRadioButton(attrs);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRadioButton(attrs);
    }

    public AppRadioButton(Context context) {
        super(context);
        initRadioButton(null);
    }

    private void initRadioButton(AttributeSet attributeSet) {
        if (null != attributeSet) {
            // -1 when the attribute is missing; only ids > 0 are looked up later.
            textRadioButtonResourceId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.AppTextView);
            // Reads the AppTextView styleable at index 2; unset gives font 3, -1 keeps the
            // typeface.
            int font = a.getInt(2, 3);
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
        textRadioButtonResourceId = 0;

        // Null text is allowed. Text with "_" is treated as a language key and looked up in a
        // posted runnable.
        if (text != null && text.toString().contains("_")) {
            new Handler().post(new TextRunnable(text));
        }
    }

    private class TextRunnable implements Runnable {
        CharSequence textRadioButton;

        TextRunnable(CharSequence textRadioButton) {
            this.textRadioButton = textRadioButton;
        }

        @Override
        public void run() {
            // A translation that also contains "_" is looked up again by setText; a text with no
            // translation comes back unchanged and ends there.
            String value = ((WooClubApplication) getContext().getApplicationContext()).getLanguageString(textRadioButton.toString());
            if (!textRadioButton.toString().isEmpty() && textRadioButton.toString().contains("_") && !value.equals(textRadioButton.toString())) {
                setText(value);
            }
        }
    }

    private class OnSetTextView implements Runnable {

        @Override
        public void run() {
            // Skips both -1 (attribute absent) and 0.
            if (textRadioButtonResourceId > 0) {
                setText(((WooClubApplication) getContext().getApplicationContext()).getLanguageString(getContext().getString(textRadioButtonResourceId)));
            }
        }
    }
}

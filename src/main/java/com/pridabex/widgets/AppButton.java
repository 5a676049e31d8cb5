/*
 * Button that swaps its inflated android:text resource for the application's language string 10 ms
 * after inflation, and treats any text containing "_" as a language key translated on a later
 * main-loop pass. It also debounces clicks: performClick disables the button and posts the button
 * itself as a Runnable, whose run() enables it again 1500 ms later. Each step creates a Handler on
 * the calling thread, so construction and setText need a thread with a Looper.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppButton extends AppCompatButton implements Runnable {
    private int textResourceId;

    public AppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppButton(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (null != attrs) {
            setVisibility(INVISIBLE);
            // Resource id of android:text, or -1 when the text is a literal or absent;
            // ButtonHandler looks up only positive ids.
            textResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);

            // Empty text holds no "_", so clearing the inflated string here posts no translation.
            setText("");

            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, R.styleable.AppButton);

            // Font index from the first styleable attribute, 3 when unset; -1 leaves the inherited
            // typeface.
            int font = a.getInt(0, 3);

            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }

            a.recycle();

            // Resolve the localized text shortly after inflation.
            new Handler().postDelayed(new ButtonHandler(), 10);
        }
    }


    @Override
    public boolean performClick() {
        // Without listeners the button is not disabled, so no re-enable is posted either.
        if (hasOnClickListeners()) {
            setEnabled(false);
            new Handler().postDelayed(this, 1500);
        }
        return super.performClick();
    }

    @Override
    public void run() {
        setEnabled(true);
    }

    @Override
    public boolean isInEditMode() {
        // Always false, so callers that check edit mode always take the runtime path.
        return false;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Null text is allowed. Any text containing "_" is treated as a language key and looked up
        // on a later pass of the main loop.
        if (text != null && text.toString().contains("_")) {
            new Handler().post(new SetTextRunnable(text));
        }
    }

    private class SetTextRunnable implements Runnable {
        CharSequence charSequence;

        SetTextRunnable(CharSequence charSequence) {
            this.charSequence = charSequence;
        }

        @Override
        public void run() {
            // A translation that also contains "_" is looked up again by setText; a text with no
            // translation comes back unchanged and ends there.
            String value = ((WooClubApplication) getContext().getApplicationContext()).getLanguageString(charSequence.toString());
            if (!charSequence.toString().isEmpty() && charSequence.toString().contains("_") && !value.equals(charSequence.toString())) {
                setText(value);
            }
        }
    }

    private class ButtonHandler implements Runnable {

        @Override
        public void run() {
            // Skips the -1 default and 0, so only real resource ids are translated.
            if (textResourceId > 0) {
                setText(((WooClubApplication) getContext().getApplicationContext()).getLanguageString(getContext().getString(textResourceId)));
            }
        }
    }
}

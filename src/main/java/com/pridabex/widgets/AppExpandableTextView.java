/*
 * Text view that shows text longer than trimLength cut to trimLength + 1 characters plus a
 * translated "Read More" tag, and toggles to the full text plus a "Read Less" tag on click. Every
 * public setText stores the text and buffer type in originalText and bufferType, then the private
 * setText() rebuilds the display from them and the trim flag. The two tag strings are static, so
 * the last instance constructed sets them for all instances.
 */
package com.pridabex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppExpandableTextView extends AppSpannableTextView {

    private static final int DEFAULT_TRIM_LENGTH = 100;
    /**
     * Untranslated values, used only until a constructor replaces them with the language strings.
     */
    private static String ellipsis = " ..." + "Read More";
    private static String ellipsisEnd =  "   " + "Read Less";
    private CharSequence originalText;

    private int trimLength;
    private boolean trim = true;
    private TextView.BufferType bufferType;


    public AppExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tags are looked up before init and the text rebuild below, so the first rebuild already
        // uses the translated tags.
        ellipsis = " ..." + getLangString(R.string.key_read_more,context);
        ellipsisEnd =  "   " + getLangString(R.string.key_read_less,context);
        init(attrs);
        // trimLength is read here and in the three-argument constructor.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AppExpandableTextView);
        // Trim length from the attribute at index 1, 100 when unset. Text set while the superclass
        // constructors ran was shaped before this value was known, so setText() below rebuilds it.
        trimLength = a.getInt(1, DEFAULT_TRIM_LENGTH);
        a.recycle();
        setText();
    }

    public AppExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ellipsis = " ..." + getLangString(R.string.key_read_more,context);
        ellipsisEnd =  "   " + getLangString(R.string.key_read_less,context);
        init(attrs);
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AppExpandableTextView);
        trimLength = a.getInt(1, DEFAULT_TRIM_LENGTH);
        a.recycle();
        setText();
    }

    public AppExpandableTextView(Context context) {
        this(context, null);
        // Delegation has already run init with null attrs, so this call changes nothing.
        init(null);
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        return trim ? getTrimmedText() : getLessText();
    }

    private CharSequence getLessText() {
        // Example with trimLength 100: a 150-character text is shown whole plus "   Read Less",
        // colored and shrunk from index 3 so the three spaces stay plain; 100 characters or fewer
        // are shown unchanged.
        if (originalText.length() > trimLength) {
            SpannableString s2 = new SpannableString(ellipsisEnd);
            s2.setSpan(new ForegroundColorSpan(Color.RED), 3, ellipsisEnd.length(), 0);
            s2.setSpan(new RelativeSizeSpan(0.9f), 3, ellipsisEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return new SpannableStringBuilder(originalText, 0, originalText.length()).append(s2);
        }

        return originalText;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        originalText = text;
        bufferType = type;
        setText();
    }

    private CharSequence getTrimmedText() {
        if (originalText != null
                && originalText.length() > trimLength) {

            SpannableString s1 = new SpannableString(ellipsis);
            s1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorGreenDark)), 1, 4, 0);

            SpannableString s2 = new SpannableString(ellipsis);
            s2.setSpan(new ForegroundColorSpan(Color.RED), 4, ellipsis.length(), 0);
            s2.setSpan(new RelativeSizeSpan(0.9f), 4, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Attached only when the text is long enough, and never removed; each click flips trim
            // and rebuilds the display from originalText.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trim = !trim;
                    setText();
                    requestFocusFromTouch();
                }
            });
            // Copies indexes 0 through trimLength, so with 100 the view shows 101 characters, then
            // " ...Read More" with red, 0.9-size styling from index 4, after the space and the
            // three dots.
            return new SpannableStringBuilder(originalText, 0, trimLength + 1).append(s2);
        } else {
            return originalText;
        }
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, R.styleable.AppTextView);

            int font = a.getInt(2, 3);

            if (font != -1) {
                setTypeface(((WooClubApplication) getContext().getApplicationContext()).getFont(font));
            }

            a.recycle();
        }
    }

    public void setTrim(boolean trim) {
        // Only the flag changes; the display follows on the next setText or click.
        this.trim = trim;
    }

    public  String getLangString(int resId, Context context) {
        // Resolves the resource string, then translates it through the application object reached
        // via the Facebook SDK's application context rather than the given context.
        return ((WooClubApplication) FacebookSdk.getApplicationContext()).getLanguageString(context.getResources().getString(resId));
    }
}

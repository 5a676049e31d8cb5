/*
 * Builds SpannableStrings that restyle parts of display text: a currency sign, one or more
 * substrings, or a whole struck-through price. Each public method finds its target with indexOf or
 * lastIndexOf. If the target is found, that range gets the app font from WooClubApplication, a
 * colour, and sometimes a size or click span; a missing target leaves the text unstyled.
 * getFormattedTextWithCurrency chains its substring styling into the SpannableString overload of
 * getFormattedCurrency.
 */
package com.pridabex.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Patterns;

import com.wooclub.R;
import com.pridabex.WooClubApplication;

public class AppStringUtil {

    /**
     * Validation of email address
     */
    public boolean isValidEmailAddress(String email) {
        // The whole string must match the platform email pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Styles the first currency sign with the given font, colour and size
     */
    public SpannableString getFormattedCurrency(Context context, String text, String currencySign, int fontId, int colorId,float sizeRatio) {
        // Only the first occurrence is styled; for text "Price $10" and sign "$", start is 6 and
        // the spans cover 6 to 7.
        int start = text.indexOf(currencySign);
        SpannableString str = new SpannableString(text);
        if (start != -1) {
            // The font span is inclusive at its end, so characters later inserted right after the
            // sign also take the font.
            str.setSpan(new AppTypeFaceSpan("", ((WooClubApplication) context.getApplicationContext()).getFont(fontId)), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new RelativeSizeSpan(sizeRatio), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    public SpannableString getFormattedCurrency(Context context, SpannableString text, String currencySign, int fontId, int colorId,float sizeRatio) {
        // Overload for text that already carries spans; the copy keeps them and adds the sign
        // styling on top.
        int start = String.valueOf(text).indexOf(currencySign);
        SpannableString str = new SpannableString(text);
        if (start != -1) {
            str.setSpan(new AppTypeFaceSpan("", ((WooClubApplication) context.getApplicationContext()).getFont(fontId)), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new RelativeSizeSpan(sizeRatio), start, start + currencySign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    public SpannableString getFormattedTextWithCurrency(Context context, String text, String spanText, String sign, int fontId, int colorId, float sizeRatio) {
        SpannableString str = new SpannableString(text);
        // A null or empty spanText skips the font and size styling but still lets the sign be
        // styled below.
        if (spanText != null && !spanText.isEmpty()) {
            int start = text.indexOf(spanText);
            if (start != -1) {
                getSpannableResult(context, spanText, fontId, colorId, null, start, str);
                str.setSpan(new RelativeSizeSpan(sizeRatio), start, start + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The sign is styled with font id 0 and the colorInvalidCode colour, reusing the same size
        // ratio.
        if (sign != null)
            return getFormattedCurrency(context, str, "" + sign, 0, R.color.colorInvalidCode,sizeRatio);
        return str;
    }

    public SpannableString getFormattedText(Context context, String text, String[] spanText, int fontId, int colorId, ClickableSpan span, ClickableSpan span2) {
        SpannableString str = new SpannableString(text);
        if (spanText == null || spanText.length == 0) return str;
        // Only the first four entries are styled. The first gets span and the second gets span2 as
        // click handlers; the rest get font and colour only.
        getSpannedText(context, text, spanText[0], fontId, colorId, span, str);
        if (spanText.length > 1) {
            getSpannedText(context, text, spanText[1], fontId, colorId, span2, str);
        }
        if (spanText.length > 2) {
            getSpannedText(context, text, spanText[2], fontId, colorId, null, str);
        }
        if (spanText.length > 3) {
            getSpannedText(context, text, spanText[3], fontId, colorId, null, str);
        }
        return str;
    }

    private void getSpannedText(Context context, String text, String spanText, int fontId, int colorId, ClickableSpan span, SpannableString str) {
        // As elsewhere, only the first occurrence of spanText is styled.
        int start = text.indexOf(spanText);
        if (start != -1) {
            getSpannableResult(context, spanText, fontId, colorId, span, start, str);
        }
    }

    public SpannableString getFormattedTextFromLast(Context context, String text, String[] spanText, int fontId, int colorId) {
        SpannableString str = new SpannableString(text);
        if (spanText == null || spanText.length == 0) return str;
        // Searches from the end: for text "a b a" and spanText[0] "a", start is 4, and any further
        // array entries are ignored.
        int start = text.lastIndexOf(spanText[0]);
        if (start != -1) {
            getSpannableResult(context, spanText[0], fontId, colorId, null, start, str);

        }
        return str;
    }

    private void getSpannableResult(Context context, String spanText, int fontId, int colorId, ClickableSpan span, int start, SpannableString str) {
        // Without a context the font and colour cannot be resolved, so no span is set at all.
        if (context == null) return;
        str.setSpan(new AppTypeFaceSpan("", ((WooClubApplication) context.getApplicationContext()).getFont(fontId)), start, start + spanText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (span != null) {
            str.setSpan(span, start, start + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, start + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public Spannable formatPrice(String price) {
        Spannable spannableString = new SpannableString(price);
        // The strikethrough runs from index 0 to the full length, covering every character of the
        // price.
        spannableString.setSpan(new StrikethroughSpan(), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

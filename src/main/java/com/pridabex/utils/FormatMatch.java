/*
 * Formats counts and amounts for display. withSuffix shortens values of 1000 and up to at most one
 * decimal plus a localized thousand, million or billion suffix, and passes smaller values to
 * getNumberFormat. getNumberFormat picks a locale from the country stored in
 * SharedPreferenceManager and prints grouped whole numbers with no currency symbol.
 */
package com.pridabex.utils;

import android.content.Context;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatMatch {
    /**
     * Lookbehind on plain or percent-encoded link markers such as watch?v=, embed/ or /v/, so a
     * match is only the text after the marker, up to the next #, &, ? or newline.
     */
    public static final String PATTERN = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

    private FormatMatch(){

    }

    public static String withSuffix(long value, BaseActivity baseActivity) {
        // Values below 1000, including every negative value, get grouped formatting with no
        // suffix.
        if(value < 1000) return getNumberFormat(value, baseActivity);

        // The digit count picks the unit: 1,250,000 has 7 digits, so it is divided by one million.
        int valueLength = String.valueOf(value).length();

        if(valueLength >= 10) {
            return getFormattedNumericValue(value, 1000000000, baseActivity.getLangString(R.string.key_billions));
        } else if(valueLength >= 7) {
            return getFormattedNumericValue(value, 1000000, baseActivity.getLangString(R.string.key_millions));
        } else {
            return getFormattedNumericValue(value, 1000, baseActivity.getLangString(R.string.key_thousand));
        }
    }

    private static String getFormattedNumericValue(long value, int dividedBy, String value1) {
        String displayValue;

        // A remainder under a tenth of the unit would print as .0, so only the whole part is
        // shown: 1,050,000 gives "1" and the suffix.
        if(value % (long) dividedBy < (dividedBy / 10)) {
            long numericValue = value / dividedBy;
            displayValue = String.format(Locale.getDefault(), "%d%s", numericValue, value1);
        } else {
            // One decimal is kept by cutting the text, not by rounding: 1,299,999 gives 1.299999,
            // cut to "1.2".
            displayValue = String.valueOf((double) value / dividedBy);
            int index = displayValue.indexOf('.');

            if(index != -1) {
                displayValue = displayValue.substring(0, Math.min(index + 2, displayValue.length()));
            }

            displayValue = String.format(Locale.getDefault(), "%s%s", displayValue, value1);
        }

        return displayValue;
    }

    public static String getNumberFormat(Object value, Context context) {
        if(value != null) {
            SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance(context);

            String countryCode = "";

            // An empty access token selects the IP-based country code; otherwise the residential
            // country is used.
            if(sharedPreferenceManager.getString("key_private_access_token", "").isEmpty()) {
                countryCode = sharedPreferenceManager.getString("KEY_COUNTRY_CODE_IP", "");
            } else {
                countryCode = sharedPreferenceManager.getString("KEY_RESIDENTIAL_COUNTRY", "");
            }

            DecimalFormat currencyFormat;

            if("VIETNAM".equalsIgnoreCase(countryCode) || "VN".equalsIgnoreCase(countryCode)) {
                currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("vi", "VN"));
            } else {
                currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
            }

            DecimalFormatSymbols decimalFormatSymbols = currencyFormat.getDecimalFormatSymbols();
            // With no symbol and no fraction digits, only the locale's grouping remains and values
            // round to whole numbers; a value that is not a Number makes format throw.
            decimalFormatSymbols.setCurrencySymbol("");
            currencyFormat.setMaximumFractionDigits(0);
            currencyFormat.setDecimalFormatSymbols(decimalFormatSymbols);

            return currencyFormat.format(value);
        } else return "";
    }
}

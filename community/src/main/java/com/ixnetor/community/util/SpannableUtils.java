/*
 * Colours the characters from start up to end, exclusive, and returns the same SpannableString.
 * SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either boundary take the colour too.
 */
package com.ixnetor.community.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {
    public static SpannableString setForegroundColor(SpannableString spannableString, int start, int end, int color) {
        spannableString.setSpan(new ForegroundColorSpan(color),
                start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}

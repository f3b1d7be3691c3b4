/*
 * Classifies user ids and colours ranges of a SpannableString. getColorfulString pairs each colour
 * with the mark at the same index, and setColor turns that mark into a span through getSpMark. A
 * failure leaves the copy with the spans set before it.
 */
package com.ixnetor.community.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.CollectionsUtils;

import java.util.List;

/**
 * 业务模块util<br>
 */
@Deprecated
public class YzBusinessUtils {

    /**
     * Half-open character range, with start inclusive and end exclusive, as setSpan expects.
     */
    public static class SpMark {
        public int start, end;

        public SpMark(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * 是否是官票
     * 10000以下是官票
     *
     * */
    public static boolean isOfficialUid(String uid) {
        // Any uid whose parsed value is below 10000 counts as official.
        if (StringUtils.toInt(uid) < 10000) {
            return true;
        }
        return false;
    }

    /**
     * 是否是custoemr
     *
     * */
    public static boolean isCustomerUid(String uid) {
        if ("1000".equals(uid)) {
            return true;
        }
        return false;
    }

    public static SpannableString getColorfulString(final SpannableString msg, List<String> color, List<String> mark) {
        SpannableString c = new SpannableString(msg);
        try {
            if (CollectionsUtils.isEmpty(color)) return c;
            if (CollectionsUtils.isEmpty(mark)) return c;
            // The loop follows the colour list: if mark is shorter, mark.get throws, the catch
            // ends the loop and the spans already set remain.
            for (int i = 0; i < color.size(); i++) {//遍历颜色长度
                setColor(c, mark.get(i), color.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    private static void setColor(SpannableString c, String markString, String colorString) {
        int color = StringUtils.getColorFromHexString(colorString);
        CharacterStyle foregroundColorSpan = new ForegroundColorSpan(color);
        SpMark spMark = getSpMark(markString);
        if (spMark != null) {
            // Only end is clamped to the text length, and start is used as given.
            if (spMark.end > c.length()) {
                spMark.end = c.length();
            }
            c.setSpan(foregroundColorSpan, spMark.start, spMark.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static SpMark getSpMark(String markString) {
        SpMark mark = null;
        try {
            String[] split = markString.split("-");
            int startMark = StringUtils.toInt(split[0]);
            // Marks are inclusive at both ends, so "2-5" gives start 2 and end 6 and colours
            // characters 2 to 5. A mark without "-" throws at split[1] and yields null, which
            // setColor skips.
            int end = StringUtils.toInt(split[1]) + 1;
            mark = new SpMark(startMark, end);
        } catch (Exception e) {

        }
        return mark;
    }
}

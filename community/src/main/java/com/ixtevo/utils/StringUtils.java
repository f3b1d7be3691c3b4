/*
 * Static helpers for checking, converting and styling strings in Android views. Validation helpers
 * test emptiness, numbers and character sets. Conversion helpers parse numbers and colors and fall
 * back to defaults instead of throwing. Styling helpers build spannable text that colors matched
 * substrings or attaches click handlers, and the click helpers also install a movement method on
 * the TextView so the spans respond to taps. getLimitString converts a dp width to pixels, then
 * shortens the text with an ellipsis to fit the Paint's measured width.
 */
package com.ixtevo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixtevo.widget.LinkMovementMethodWithoutColorSelection;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @类名：StringUtils.java
 * @用途： 字符串工具类
 */
@SuppressWarnings("unused")
public class StringUtils {

    private static final Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    private static final Pattern phone = Pattern
            .compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
    private static final Pattern Chinese = Pattern.compile("^[\\u4e00-\\u9fa5]*$ ");
    private static final Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
    private static final Pattern English = Pattern.compile("^[A-Za-z]+$");
    private static final Pattern isNumberPattern = Pattern.compile("^[-+]?[0-9]*");

    /**
     * Treats a string made only of spaces, tabs, carriage returns and newlines as empty, so "  \n"
     * returns true; null also returns true.
     */
    public static boolean isEmpty(CharSequence input) {
        if (input == null || "".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs isEmpty first, then checks Character.isWhitespace, which also covers characters such as
     * form feed that isEmpty does not skip.
     */
    public static boolean isBlank(CharSequence s) {
        if (isEmpty(s))
            return true;

        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String cutString(String str, int start, int end) {
        return str.substring(start, end);
    }

    public static String getNotNullString(String txt) {
        return StringUtils.isEmpty(txt) ? "" : txt;
    }

    /**
     * Rejects negative values without setting a span; unlike the overload below it
     * does not call setText, so the caller must set ss on tv.
     */
    public static void setClickSpan(final TextView tv, int position, int length, SpannableString ss,
                                    final View.OnClickListener listener) {
        if (position < 0 || length < 0)
            return;
        // The movement method must be set for ClickableSpan.onClick to fire on taps. length is
        // passed to setSpan as the end index of the span.
        tv.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
        ClickableSpan clickableSpan = new ClickableSpan() {
            // An empty override leaves the text paint as it is, so the span keeps the TextView's
            // own color and draws no underline.
            @Override
            public void updateDrawState(TextPaint ds) {

            }

            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        };
        ss.setSpan(clickableSpan, position, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void setClickSpan(final TextView tv, int position, int length, SpannableString ss,
                                    final int clickSpanColor,
                                    final View.OnClickListener listener) {
        // Besides negative values, an end before the start is also rejected: position 5 with
        // length 3 is written to the ClickSpanEx log file and no span is set.
        if (position < 0 || length < 0 || length < position) {
            String lo = "setClickSpanException:" + ss.toString();
            LogUtils.logWithWriteToSdCard(lo, "ClickSpanEx");
            return;
        }
        try {
            tv.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(clickSpanColor);
                }

                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }
            };
            ss.setSpan(clickableSpan, position, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getLimitString(float dpLimitLength, String text, Paint paint,
                                        Context mContext) {
        int pxLimitLength = DensityUtil.dip2px(mContext, dpLimitLength);
        return getLimitStringPx(pxLimitLength,text,paint,mContext);
    }

    public static String getLimitStringPx(int pxLimitLength, String text, Paint paint, Context mContext) {
        String strNewContent = text;
        String strEllipsis = "...";

        float textWidth = paint.measureText(text);
        // The room left for text is the limit minus the ellipsis width; a 100 px limit with a 12
        // px ellipsis leaves 88 px.
        int acceptedWidth = (int) (pxLimitLength - paint.measureText(strEllipsis));
        if (textWidth > pxLimitLength) {
            // Shrinks the prefix one character at a time, starting from the longest, and stops at
            // the first that fits, then appends "...". If even one character is too wide, no
            // prefix matches and the text is returned unchanged; text that already fits is also
            // returned as is.
            for (int i = text.length() - 1; i > 0; i--) {
                textWidth = paint.measureText(text, 0, i);
                if (textWidth <= acceptedWidth) {
                    strNewContent = text.substring(0, i) + strEllipsis;
                    break;
                }
            }
        }
        return strNewContent;
    }

    /**
     * Any parse failure, including null or out-of-range input, prints the stack trace and returns
     * defValue.
     */
    public static int toInt(String str, int defValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Parses obj.toString(), so an Integer 7 and the string "7" both give 7; null or unparsable
     * values give 0.
     */
    public static int toInt(Object obj) {
        if (obj == null)
            return 0;
        return toInt(obj.toString(), 0);
    }

    public static long toLong(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // 通过整数解析判断是否是数字
    public static boolean isNumber(CharSequence str) {
        boolean isInt = false;
        try {
            // Succeeds only for values within int range, so "12345678901" returns false; null
            // input is caught and also returns false.
            int d = Integer.parseInt(str.toString());
            isInt = true;
        } catch (Exception e) {
        }
        return isInt;
    }

    public static boolean strIsNumber(CharSequence str) {
        // matches() requires the whole input to be an optional sign followed by digits, so "-12"
        // matches and "1.5" does not; because the digit part may be empty, "" and "+" also match.
        return isNumberPattern.matcher(str).matches();
    }

    public static boolean hasSpecialCharacter(String content) {
        // 检查是否包含特殊字符
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.find();
    }

    /**
     * Replaces each "{n}" with the n-th argument in order: format("{0} of {1}", 3, 5) gives "3 of
     * 5". Every occurrence of a placeholder is replaced. Each argument must be non-null, because
     * toString is called on it.
     */
    public static String format(String pattern, Object... objects) {
        int l = 0;
        for (Object object : objects) {
            pattern = pattern.replace("{" + l + "}", object.toString());
            l++;
        }
        return pattern;
    }

    /**
     * 改变str 中匹配 filters 的部分的颜色<br>
     * 完全包含于filter的字符串才被替换颜色 <br>
     * set "a" "b"<br>
     * 则替换all matches a and b <br>
     * 若set null or＝size ＝ 0 则不过滤
     *
     * @param str
     * @param color
     * @param filters
     * @return
     */
    public static SpannableString processColor(String str, int color, String... filters) {
        SpannableString span = new SpannableString(str);
        if (filters != null && filters.length > 0) {
            for (String filter : filters) {
                // Skipping empty or all-space filters also prevents an endless loop, because an
                // empty filter would match at the same index forever. Each filter must be
                // non-null, since trim is called on it.
                if (TextUtils.isEmpty(filter.trim())){
                    //过滤所有的空格
                    continue;
                }
                int currentStart = 0;
                while (str.indexOf(filter, currentStart) >= 0) {
                    int start = str.indexOf(filter, currentStart);
                    // Moving past the whole match keeps matches from overlapping: in "aaa", the
                    // filter "aa" colors only indexes 0 to 2.
                    currentStart = start + filter.length();
                    CharacterStyle style = new ForegroundColorSpan(color);
                    span.setSpan(style, start, start + filter.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }

        return span;
    }


    public static SpannableString processColor(String fullText, String filterText, int start, int color) {
        SpannableString span = new SpannableString(fullText);
        CharacterStyle style = new ForegroundColorSpan(color);
        // The span covers filterText's length starting at start, without checking that filterText
        // occurs there; start plus that length must stay within fullText.
        span.setSpan(style, start, start + filterText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString processColor(String fullText, String filterText, int start) {
        return processColor(fullText, filterText, start, Color.parseColor("#00F088"));
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    public static SpannableString processColor(String str, String[] filters, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int i = 0;
        for (int j = 0; j < filters.length; j++) {
            String filter = filters[j];
            for (int index : indexOf(str, filter)) {
                // The counter i runs across the matches of all filters, so colors cycle in match
                // order: filters {"a", "b"}, colors {red, blue} and text "aab" give red at 0, blue
                // at 1 and red at 2.
                int color = colors[i%colors.length];
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                builder.setSpan(colorSpan, index, index + filter.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                i++;
            }
        }
        return new SpannableString(builder);
    }

    /**
     * An empty filter yields no matches.
     */
    private static Integer[] indexOf(String str, String filter) {
        if (filter.isEmpty()) {
            return new Integer[0];
        }
        int index = 0;
        List<Integer> integers = new ArrayList<>();
        // Each hit advances past the whole filter, and the loop ends when indexOf returns -1, so
        // "aaaa" with "aa" yields 0 and 2.
        do {
            index = str.indexOf(filter, index);
            if (index >= 0) {
                integers.add(index);
                index += filter.length();
            }
        } while (index != -1);
        Integer[] a = new Integer[integers.size()];
        a = integers.toArray(a);
        return a;
    }

    /**
     * 获取具体长度的字符串
     *
     * @param inputString
     * @param length
     * @return
     */
    public static String getLimitSubString(String inputString, int length) {
        int strlen = inputString.length();
        int realLen = getStringLength(inputString);
        String str = null;
        // Length is counted in chars, so the result is the first length chars: "abcdef" with
        // length 4 gives "abcd". inputString must be non-null, since length() is called on it
        // first.
        if (realLen > length) {
            str = inputString.substring(0, length);
        } else {
            str = inputString;
        }
        return str;
    }

    /**
     * 计算字符串的长度
     *
     * @param inputString
     * @return
     */
    public static int getStringLength(String inputString) {
        if (inputString == null) {
            return 0;
        }
        return inputString.length();
    }

    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static String makeSafe(String s) {
        return s == null ? "" : s;
    }

    /**
     * 获取文件后缀名 ,无后缀名 或 字符中不包含 . 返回""
     *
     * @param str
     * @return
     */
    public static String getFilePostfix(String str) {
        // Uses the last dot: "a.tar.gz" gives "gz", while "a." and "a" give "".
        if (str.contains(".")) {
            int index = str.lastIndexOf(".");
            if (index < str.length() - 1)
                return str.substring(index + 1);
        }
        return "";
    }

    public static String getNameWithoutPostfix(String str) {
        if (str.contains(".")) {
            int index = str.lastIndexOf(".");
            // A name ending in a dot is returned whole, so "a." stays "a." while "a.tar.gz"
            // becomes "a.tar".
            if (index < str.length() - 1)
                return str.substring(0, index);
        }
        return str;
    }


    public static int getColorFromHexString(String color) {
        int mcolor = Color.WHITE;
        try {
            if (!isEmpty(color)) {
                // Adds a missing '#', so "ff0000" and "#ff0000" parse the same way; empty input or
                // a parse failure leaves the result white.
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                mcolor = Color.parseColor(color);
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }


        return mcolor;

    }

    public static boolean equals(String lhs, String rhs) {
        return lhs == rhs || (lhs != null && rhs != null && lhs.equals(rhs));
    }

    public static int hashCode(String str) {
        return str == null ? 0 : str.hashCode();
    }

    public static boolean isContainChinese(String str) {
        // Finds any character in the CJK Unified Ideographs range U+4E00 to U+9FA5; one such
        // character anywhere is enough.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static SpannableStringBuilder setNumColor(String str, int color, int startIndex) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // Each ASCII digit at or after startIndex gets its own one-character span; "a1b22" with
        // startIndex 0 colors indexes 1, 3 and 4.
        for (int x = startIndex; x < str.length(); x++) {
            char a = str.charAt(x);
            if (a >= '0' && a <= '9') {
                style.setSpan(new ForegroundColorSpan(color),
                        x, x + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * text with html resId
     * @param context
     * @param resId 带有占位符的html 资源 id
     * @param s 占位符表示的替换
     * @return spanned
     */
    public static Spanned formatHttp(Context context,int resId,Object... s) {
        String format = context.getResources().getString(resId);
        // The resource string is used as a String.format pattern and the result is parsed as HTML,
        // so placeholder values are inserted before the markup is interpreted.
        String result = String.format(format,s);
        return Html.fromHtml(result);
    }
}

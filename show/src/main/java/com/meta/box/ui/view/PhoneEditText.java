/*
 * Formats a phone number as it is typed. Each text change reaches onTextChanged through TextView's
 * own hook, which strips whitespace from text that grew, regroups the digits with a regex and
 * writes the result back with setText. lastText remembers the last text written, so the nested
 * change that setText causes is recognised and skipped. getPhoneText reads the current text and
 * strips its spaces with removeWhitespace.
 */
package com.meta.box.ui.view;

import timber.log.Timber;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;


/**
 * Phone number field that inserts spaces as "xxx xxxx xxxx" while digits are typed; getPhoneText
 * returns the text without spaces.
 */
public final class PhoneEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Text most recently written back by onTextChanged; it is null until the first non-empty
     * change, and onTextChanged treats null as length 0.
     */
    public String lastText;

    public PhoneEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    /**
     * Removes every whitespace character, for example "138 0013 8000" becomes "13800138000".
     */
    public final String removeWhitespace(String input) {
        Intrinsics.checkNotNullParameter("\\s", "pattern");
        // The \s class matches spaces, tabs and line breaks alike, so any of them is removed; the
        // pattern is compiled anew on each call.
        Pattern pattern = Pattern.compile("\\s");
        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter("", "replacement");
        String result = pattern.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(result, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return result;
    }

    /**
     * Required by TextWatcher; does nothing beyond the null check, as does beforeTextChanged
     * below.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Throws NullPointerException when getText returns null; otherwise it gives the text without
     * spaces, for example "138 0013" gives "1380013".
     */
    public final String getPhoneText() {
        Editable text = getText();
        Objects.requireNonNull(text);
        return removeWhitespace(String.valueOf(text));
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.onTextChanged(s, start, before, count);
        // lastText matching the new text stops the setText below from looping through this
        // callback forever.
        if (!TextUtils.equals(this.lastText, s) && s.length() != 0) {
            String text = s.toString();
            String previous = this.lastText;
            int previousLength;
            if (previous != null) {
                Intrinsics.checkNotNull(previous);
                previousLength = previous.length();
            } else {
                previousLength = 0;
            }
            // Reformat as "xxx xxxx xxxx" only when characters were added
            if (text.length() > previousLength && before == 0) {
                String digits = removeWhitespace(text);
                Timber.d("PhoneEditText clear all blank:  %s", new Object[]{digits});
                int length = digits.length();
                if (length > 3) {
                    // Four to seven digits become two groups, for example "1380013" becomes "138
                    // 0013".
                    if (length < 8) {
                        Intrinsics.checkNotNullParameter("(\\d{3})(\\d*)", "pattern");
                        Pattern pattern = Pattern.compile("(\\d{3})(\\d*)");
                        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                        Intrinsics.checkNotNullParameter(digits, "input");
                        Intrinsics.checkNotNullParameter("$1 $2", "replacement");
                        String formatted = pattern.matcher(digits).replaceAll("$1 $2");
                        Intrinsics.checkNotNullExpressionValue(formatted, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                        text = formatted;
                    } else {
                        // Eight or more digits become three groups, for example "13800138000"
                        // becomes "138 0013 8000"; digits beyond eleven stay unspaced after the
                        // third group.
                        Intrinsics.checkNotNullParameter("(\\d{3})(\\d{0,4})(\\d{0,4})", "pattern");
                        Pattern longPattern = Pattern.compile("(\\d{3})(\\d{0,4})(\\d{0,4})");
                        Intrinsics.checkNotNullExpressionValue(longPattern, "Pattern.compile(pattern)");
                        Intrinsics.checkNotNullParameter(longPattern, "nativePattern");
                        Intrinsics.checkNotNullParameter(digits, "input");
                        Intrinsics.checkNotNullParameter("$1 $2 $3", "replacement");
                        String longFormatted = longPattern.matcher(digits).replaceAll("$1 $2 $3");
                        Intrinsics.checkNotNullExpressionValue(longFormatted, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                        text = longFormatted;
                    }
                } else {
                    // Three or fewer digits are written back with no space at all, for example "13
                    // 8" becomes "138".
                    text = digits;
                }
            }
            Timber.d("PhoneEditText: %s", new Object[]{text});
            // lastText is set before setText because setText calls onTextChanged again straight
            // away, and that nested call must find the two texts equal.
            this.lastText = text;
            setText(text);
            // Places the cursor at the end, since setText would otherwise move it.
            setSelection(length());
        }
    }
}

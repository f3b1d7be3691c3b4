/*
 * Parses an HTML string into styled text, using compact mode above API level N and the legacy
 * single-argument call otherwise.
 */
package com.ixnetor.community.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {

    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(source);
        }
    }
}

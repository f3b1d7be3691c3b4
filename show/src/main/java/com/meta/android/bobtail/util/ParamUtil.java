package com.meta.android.bobtail.util;

public final class ParamUtil {

    private ParamUtil() {
    }

    /** A request parameter's text: null becomes empty. */
    public static String defaultString(String value) {
        return value == null ? "" : value;
    }
}

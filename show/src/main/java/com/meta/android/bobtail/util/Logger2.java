package com.meta.android.bobtail.util;

import java.util.Arrays;

import timber.log.Timber;

/** The ad SDK's debug log. */
public final class Logger2 {

    private static final String TAG = "bobtail";

    private Logger2() {
    }

    public static void log(Object[] msg) {
        log(TAG, msg);
    }

    public static void log(String tag, Object... msg) {
        Timber.tag(tag).d("%s", Arrays.toString(msg));
    }
}

package com.meta.android.bobtail.log;

import java.util.Arrays;

import timber.log.Timber;

/** The ad beans' debug log. */
public final class Logger {

    private Logger() {
    }

    public static void log(Object... msg) {
        Timber.tag("bobtail").d("%s", Arrays.toString(msg));
    }
}

package com.meta.android.bobtail.util;

import android.content.Context;

import java.io.File;

import common.sdk.core.base.ad.callback.AdCallbackHolder;

/** The ad SDK's folders (ending in a separator), in the app's own storage. */
public final class StorageDirs {

    private static final String DIR = "bobtail";

    private StorageDirs() {
    }

    private static Context context() {
        return AdCallbackHolder.Holder.INSTANCE.application;
    }

    public static String getInternalDir() {
        return new File(context().getFilesDir(), DIR).getPath() + File.separator;
    }

    /** Null when the app has no external files folder. */
    public static String getExternalDir() {
        File dir = context().getExternalFilesDir(null);
        return dir == null ? null : new File(dir, DIR).getPath() + File.separator;
    }
}

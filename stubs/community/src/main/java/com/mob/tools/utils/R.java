package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MobTools' resource/file helper: the cache folder the SDK keeps its files in.
 */
public class R {

    /**
     * The app's cache folder, or the named folder inside it, created if missing; ends with "/".
     */
    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}

/*
 * Stores and reads string, int, long and boolean values in one private SharedPreferences file
 * named by NAME. Each getter saves the caller's StrictMode thread policy and installs a copy that
 * also permits disk reads and writes. It then does the lookup and puts the saved policy back, so
 * loading the file on a strict thread does not count as a violation. Writers skip the policy
 * change and call apply(), which updates the in-memory copy at once and writes to disk in the
 * background.
 */
package com.fm.openinstall.prefs;

import android.content.Context;
import android.os.StrictMode;

public class SpHelper {

    private static final String NAME = "FM_config";

    /**
     * Returns null when name has no entry; unlike the other getters, this one takes no default.
     */
    public static String getString2(Context context, String name) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites()
                        .permitDiskReads().build());

        String retStr = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(name,
                null);

        // Restores exactly the policy captured above, so the relaxation covers only this single
        // read.
        StrictMode.setThreadPolicy(threadPolicy);

        return retStr;
    }

    /**
     * A getter called right after this, in the same process, already sees the new value, because
     * apply() updates the in-memory map before the background disk write finishes.
     */
    public static void putString2(Context context, String name, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(name, value)
                .apply();
    }

    public static void putInt2(Context context, String name, int v) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(name, v).apply();
    }

    public static void putLong2(Context context, String name, long v) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(name, v).apply();
    }

    /**
     * Returns defaultV only when the key is absent; a key stored under another type, for example
     * by putLong2 with the same name, makes getInt throw ClassCastException instead.
     */
    public static int getInt2(Context context, String name, int defaultV) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites()
                        .permitDiskReads().build());

        int r = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(name, defaultV);

        StrictMode.setThreadPolicy(threadPolicy);

        return r;
    }

    public static long getLong2(Context context, String name, long defaultV) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites()
                        .permitDiskReads().build());

        long r = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(name, defaultV);

        StrictMode.setThreadPolicy(threadPolicy);

        return r;
    }

    public static boolean getBoolean2(Context context, String name, boolean defaultV) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites()
                        .permitDiskReads().build());

        boolean r = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(name, defaultV);

        StrictMode.setThreadPolicy(threadPolicy);

        return r;
    }
}

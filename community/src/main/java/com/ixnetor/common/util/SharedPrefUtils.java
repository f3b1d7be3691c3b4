/*
 * Static read and write helpers over SharedPreferences. Each overload without a file name uses
 * DEFAULT_TRACE_FILE_NAME, and each call opens the named file in MODE_PRIVATE through
 * BaseApplication.context, so that context must be set first. Writes go through commit and return
 * whether the write reached storage; remove and clean use apply and return nothing.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.base.BaseApplication;

/**
 * 方便shardpreference管理的工具类
 */
@Deprecated
public class SharedPrefUtils {
    /**
     * Preference file shared by every overload that takes no file name.
     */
    private static final String DEFAULT_TRACE_FILE_NAME = "IxneTorTraceFileName";

    public static boolean write(String key, int value) {
        return write(DEFAULT_TRACE_FILE_NAME, key, value);
    }

    public static boolean write(String fileName, String key, int value) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread and returns false on failure, so a
        // caller on the main thread waits for the disk.
        return editor.commit();
    }

    public static boolean write(String key, long value) {
        return write(DEFAULT_TRACE_FILE_NAME, key, value);
    }

    public static boolean write(String fileName, String key, long value) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean write(String key, boolean value) {
        return write(DEFAULT_TRACE_FILE_NAME, key, value);
    }

    public static boolean write(String fileName, String key, boolean value) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean write(String key, String value) {
        return write(DEFAULT_TRACE_FILE_NAME, key, value);
    }

    public static boolean write(String fileName, String key, String value) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as 0; a key stored with another type makes the SharedPreferences getter
     * throw ClassCastException.
     */
    public static int readInt(String key) {
        return readInt(DEFAULT_TRACE_FILE_NAME, key);
    }

    public static int readInt(String fileName, String key) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getInt(key, 0);
    }

    public static long readLong(String key) {
        return readLong(DEFAULT_TRACE_FILE_NAME, key);
    }

    /**
     * A missing long key reads as 0.
     */
    public static long readLong(String fileName, String key) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getLong(key, 0);
    }

    /**
     * Same as readInt(key), but with the caller's default in place of 0.
     */
    public static int readInt(String key, int defValue) {
        return readInt(DEFAULT_TRACE_FILE_NAME, key, defValue);
    }

    public static int readInt(String fileName, String key, int defValue) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getInt(key, defValue);
    }

    public static boolean readBoolean(String key) {
        return readBoolean(DEFAULT_TRACE_FILE_NAME, key);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean readBoolean(String fileName, String key) {
        return readBoolean(fileName, key, false);
    }


    public static boolean readBoolean(String key, boolean defValue) {
        return readBoolean(DEFAULT_TRACE_FILE_NAME, key, defValue);
    }


    public static boolean readBoolean(String fileName, String key, boolean defValue) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getBoolean(key, defValue);
    }

    /**
     * A missing key reads as an empty string, not null; the three-argument form returns whatever
     * default is passed, null included.
     */
    public static String readString(String key) {
        return readString(DEFAULT_TRACE_FILE_NAME, key, "");
    }

    public static String readString(String key, String defValue) {
        return readString(DEFAULT_TRACE_FILE_NAME, key, defValue);
    }

    public static String readString(String fileName, String key, String defValue) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getString(key, defValue);
    }

    public static void remove(String key) {
        remove(DEFAULT_TRACE_FILE_NAME, key);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the removal even before it is stored.
     */
    public static void remove(String fileName, String key) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clean() {
        clean(DEFAULT_TRACE_FILE_NAME);
    }

    /**
     * Empties the named file; clean() with no argument empties only the default file.
     */
    public static void clean(String fileName) {
        SharedPreferences preference = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        editor.apply();
    }
}

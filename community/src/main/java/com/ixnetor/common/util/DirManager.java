package com.ixnetor.common.util;

import android.os.Environment;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;

/**
 * The app's directories: cache, internal files, the app's external files area and the public
 * external storage. Each getXxxDir(dir) returns the directory "dir" under that root, created if
 * missing; each getXxxFile(dir, name) returns the file "name" in it.
 */
public class DirManager {

    private static File getCacheDir(String dir) {
        return makeDir(BaseApplication.context.getCacheDir(), dir);
    }

    public static File getCacheFile(String dir, String name) {
        return new File(getCacheDir(dir), name);
    }

    public static File getFilesDir(String dir) {
        return makeDir(BaseApplication.context.getFilesDir(), dir);
    }

    public static File getFilesFile(String dir, String name) {
        return new File(getFilesDir(dir), name);
    }

    public static File getExternalFilesDir(String dir) {
        File root = BaseApplication.context.getExternalFilesDir(null);
        if (root == null) {
            // no external storage now: fall back to the internal files area
            root = BaseApplication.context.getFilesDir();
        }
        return makeDir(root, dir);
    }

    public static File getExternalFilesFile(String dir, String name) {
        return new File(getExternalFilesDir(dir), name);
    }

    private static File getPublicExternalFilesDir(String dir) {
        return makeDir(Environment.getExternalStorageDirectory(), dir);
    }

    public static File getPublicExternalFilesFile(String dir, String name) {
        return new File(getPublicExternalFilesDir(dir), name);
    }

    private static File makeDir(File root, String dir) {
        File file = dir == null || dir.isEmpty() ? root : new File(root, dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}

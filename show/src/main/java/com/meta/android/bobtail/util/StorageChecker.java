package com.meta.android.bobtail.util;

import android.os.Environment;

public final class StorageChecker {

    private StorageChecker() {
    }

    /** Whether external storage is mounted and writable. */
    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && StorageDirs.getExternalDir() != null;
    }
}

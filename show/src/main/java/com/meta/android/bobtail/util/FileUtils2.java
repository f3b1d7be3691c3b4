package com.meta.android.bobtail.util;

import java.io.File;

public final class FileUtils2 {

    private FileUtils2() {
    }

    /** Deletes the file, or the directory with everything in it; null is ignored. */
    public static void delete(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}

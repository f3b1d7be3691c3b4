package com.ixnetor.community.util;

import java.io.File;

/**
 * Removes temporary files the app wrote (cropped avatars, captured photos).
 */
public class DeleteFileUtils {

    public static boolean deleteTempFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}

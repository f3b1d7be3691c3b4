/*
 * Resolves file and directory locations for the app through DirManager. The app-level helpers
 * check on every call whether external storage is mounted, and use the external files area if so
 * and the internal files area otherwise. Three enums supply subdirectory names for user, common
 * and public locations.
 */
package com.ixnetor.community.util;

import android.os.Environment;

import com.ixnetor.common.util.DirManager;

import java.io.File;

public class StorageUtils {

    public static boolean isExternalStorageAvaiable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getCacheFile(String name) {
        return DirManager.getCacheFile("", name);
    }

    /**
     * Always uses external storage with no mount check, and dirType must not be null.
     */
    public static File getExternalFile(DirType dirType, String name) {
        String dir = dirType.getPath();
        return DirManager.getExternalFilesFile(dir, name);
    }

    public static File getUserFile(String uid, DirType dirType, String name) {
        String dir = "";
        if (dirType != null) {
            dir = dirType.getPath();
        }
        // The path is a separator, then uid, then the type's path. For example, uid "42" with
        // DIR_TYPE_PHOTO gives "/42/photo/", and a null type leaves just "/42".
        return getAppFile(File.separator + uid + dir, name);
    }

    public static File getUserDir(String uid, DirType dirType) {
        String dir = "";
        if (dirType != null) {
            dir = dirType.getPath();
        }
        // Unlike getUserFile there is no leading separator, and one is inserted before the type's
        // path even though DirType paths already begin with one.
        return getAppDir(uid + File.separator + dir);
    }


    public static File getCommonFile(CommonDirType dirType, String name) {
        String dir = "";
        if (dirType != null) {
            dir = dirType.getPath();
        }
        return getAppFile(dir, name);
    }

    public static File getPubFile(PubDirType dirType, String name) {

        String dir = "";
        if (dirType != null) {
            dir = dirType.getPath();
        }
        // The public path is a fixed top-level folder followed by the type's path; for example,
        // COMMON_PICTURE adds "/picture".
        return DirManager.getPublicExternalFilesFile("/firefly" + dir, name);
    }

    public static File getCommonDir(CommonDirType dirType) {
        String dir = "";
        if (dirType != null) {
            dir = dirType.getPath();
        }
        return getAppDir(dir);
    }


    private static File getAppFile(String dir, String name) {
        return isExternalStorageAvaiable() ? DirManager.getExternalFilesFile(dir, name) : DirManager.getFilesFile(dir, name);
    }

    private static File getAppDir(String dir) {
        return isExternalStorageAvaiable() ? DirManager.getExternalFilesDir(dir) : DirManager.getFilesDir(dir);
    }

    /**
     * These paths begin with a slash because getUserFile appends them straight after the uid.
     * DIR_TYPE_PHOTO also ends with a slash.
     */
    public enum DirType {

        DIR_TYPE_PHOTO("/photo/"),
        PUB_DIR_MSG_PIC("/msgPic"),
        PUB_DIR_MSG_PIC_TEMP("/msgPicTemp");
        private String path;

        DirType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }


    /**
     * These paths have no leading slash and are passed to DirManager as they are. Only the image
     * loader path ends with a slash.
     */
    public enum CommonDirType {
        COMMON_DIR_TYPE_AD("ad"),
        COMMON_DIR_TYPE_LOG("log"),
        COMMON_DIR_TYPE_TEMP("temp_other"),
        COMMON_DIR_NEW_APK("temp_apk"),
        COMMON_DIR_GAME_APK("temp_game_apk"),
        COMMON_UNI_IMAGE_LOADER("imageloader/cache/"),
        COMMON_DIR_TYPE_HOT_DATA("hot_data"),
        COMMON_DIR_TYPE_GIFT("webp_gift"),
        COMMON_DIR_TYPE_PIC_DYNAMIC("pic_dynamic"),
        COMMON_DIR_MSG_PIC("msgPic"),
        COMMON_DIR_MSG_PIC_TEMP("tmpMsgPic"),
        COMMON_DIR_HOT_FIX_PATCH("hot_fix_patch");

        private String path;

        CommonDirType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public enum PubDirType {
        COMMON_PICTURE("/picture");

        private String path;

        public String getPath() {
            return path;
        }

        PubDirType(String path) {
            this.path = path;
        }

    }


}

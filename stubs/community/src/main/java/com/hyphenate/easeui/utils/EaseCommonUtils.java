// Replacement of pieces of Easemob EaseUI (com.hyphenate.easeui; its served ease-im-kit is androidx-based,
// this program is on the support library), written from this program's callers: common checks.
package com.hyphenate.easeui.utils;

import android.os.Environment;

public class EaseCommonUtils {

    /** Whether external storage is mounted. */
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

/*
 * Builds and creates the app's storage directories. The root is the external storage path when it
 * is mounted, otherwise the app's internal files directory, with "/Ixnetor/" appended. The static
 * block sets that root when external storage is mounted, and init sets it if it is still null.
 * getPublicDir maps each PubDirType to a sub-path under the root, creates the directory when it is
 * absent, keeps a .nomedia file in the root and returns the absolute path. When storage is
 * unmounted, init must run before getPublicDir, because getAppFilePath then reads the stored
 * context.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.os.Environment;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;

import java.io.File;
import java.io.IOException;

public class FileDirManager {
    /**
     * Set only by init; getAppFilePath reads it only when external storage is not mounted.
     */
    private static Context context;
    /**
     * Set by the static block or, if still null, by init; init never replaces a value that is
     * already there.
     */
    private static String APPLICATION_ROOT_DIR;

    /**
     * Stores the context first so that getAppFilePath can fall back to internal storage; the root
     * is computed here only if the static block left it unset.
     */
    public static void init(Context app) {
        context = app;
        if (APPLICATION_ROOT_DIR == null) {
            APPLICATION_ROOT_DIR = getAppFilePath() + "/Ixnetor/";
        }
    }

    static {
        // The static block runs on first use of the class, before init can assign context, so the
        // internal-storage fallback is left for init to choose when storage is unmounted.
        if (isSDCardAvailable()) {
            APPLICATION_ROOT_DIR = getAppFilePath() + "/Ixnetor/";
        }
    }

    private static boolean isSDCardAvailable() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns the external storage root or, when unmounted, the internal files directory, and
     * creates it if absent; the mkdirs result is not checked.
     */
    private static String getAppFilePath() {
        String readPath;

        if (isSDCardAvailable()) {
            readPath = getSDCardPath();
        } else {
            readPath = context.getFilesDir().getAbsolutePath();
        }

        File readFile = new File(readPath);
        if (!readFile.exists())
            readFile.mkdirs();

        return readPath;
    }

    public enum PubDirType {
        PUB_DIR_TYPE_FACE,
        PUB_DIR_TYPE_ANIMATION_PRE_PATH,
        PUB_DIR_TYPE_AD, PUB_DIR_TYPE_LOG,
        PUB_DIR_TYPE_PIC_TEMP,
        PUB_DIR_MSG_PIC,
        PUB_DIR_MSG_PIC_TEMP,
        PUB_DIR_NET_CACHE,
        PUB_DIR_NEW_APK,
        PUB_DIR_GAME_APK,
        PUB_UNI_IMAGE_LOADER,
        PUB_SHAPE_WORD,
        PUB_DIR_TYPE_HOT_DATA,
        PUB_DIR_MSG_AUDIO_TEMP,
        PUB_DIR_COCOS2D,
        PUB_DIR_TYPE_PIC_DYNAMIC,
        PUB_DIR_TYPE_VIDEO,
        PUB_DIR_TYPE_VIDEO_NO_MEDIA
    }

    public static String getPublicDir(PubDirType dirType) {
        String subName = null;
        File file = null;
        switch (dirType) {
            case PUB_DIR_TYPE_ANIMATION_PRE_PATH:
                subName = "/resources/animation/";
                break;
            case PUB_DIR_TYPE_LOG:
                subName = "/log/";
                break;
            case PUB_DIR_TYPE_AD:
                subName = "/ad/";
                break;
            case PUB_DIR_TYPE_FACE:
                subName = "/resources/animation/faces/";
                break;
            case PUB_DIR_TYPE_PIC_TEMP:
                subName = "/pic_temp/";
                break;
            // The current account id makes this folder per user, e.g. uid 42 gives
            // resources/msgPic/42/ under the root.
            case PUB_DIR_MSG_PIC:
                subName = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() + "/";
                break;
            case PUB_DIR_MSG_PIC_TEMP:
                subName = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() + "/temp/";
                break;
            case PUB_SHAPE_WORD:
                subName = "/resources/shapeword/";
                break;
            case PUB_DIR_NET_CACHE:
                subName = "/net/cache/";
                break;
            case PUB_DIR_NEW_APK:
                subName = "/temp_apk/";
                break;
            case PUB_DIR_GAME_APK:
                subName = "/temp_game_apk/";
                break;
            case PUB_UNI_IMAGE_LOADER:
                subName = "/imageloader/cache/";
                break;
            case PUB_DIR_TYPE_HOT_DATA:
                subName = "/hot_data/";
                break;
            case PUB_DIR_MSG_AUDIO_TEMP:
                subName = "/audio/";
                break;
            case PUB_DIR_COCOS2D:
                subName = "/cocos/";
                break;
            case PUB_DIR_TYPE_PIC_DYNAMIC:
                subName = "/pic_dynamic/";
                break;
            case PUB_DIR_TYPE_VIDEO_NO_MEDIA:
                subName = "/video";
                break;
            case PUB_DIR_TYPE_VIDEO:
                // Video goes straight under the storage path, not under the Ixnetor root, and
                // returns early so no .nomedia is placed beside it.
                subName = FileDirManager.getAppFilePath() + "/yazhaivideo/";
                file = new File(subName);
                if (!FileUtil.isDirExist(file)) {
                    LogUtils.i("创建目录：" + file.getAbsolutePath());
                    file.mkdirs();
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return subName;
            // Every current constant has its own case; a constant without one would leave subName
            // null, and the path would end in "null".
            default:
                break;
        }
        // The root ends with "/" and each sub-path begins with "/"; File collapses the doubled
        // separator, so /sdcard/Ixnetor/ plus /log/ becomes /sdcard/Ixnetor/log.
        file = new File(APPLICATION_ROOT_DIR + subName);
        if (!FileUtil.isDirExist(file)) {
            LogUtils.i("创建目录：" + file.getAbsolutePath());
            file.mkdirs();
        }
        // This runs after the mkdirs above, which has already made the root, so createNewFile has
        // a parent directory to write into.
        File nomedia = new File(APPLICATION_ROOT_DIR + "/.nomedia");//屏蔽Ablum扫描
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The returned path has no trailing separator, unlike the video case, which returns its
        // string with one.
        subName = file.getAbsolutePath();
        return subName;
    }

}

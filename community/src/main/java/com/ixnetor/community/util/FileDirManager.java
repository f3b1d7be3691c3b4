/*
 * Builds the on-disk directory paths for the app's shared resources, keyed by PubDirType, and
 * creates them. A base path is chosen once, when the class loads: external storage if mounted,
 * otherwise the app's internal files directory. An Ixnetor folder under that base becomes the
 * root. getPublicDir maps each type to a subpath under the root, creates the directory if it is
 * missing and puts a .nomedia file in the root; getAbsPath appends a child name to that result.
 * Only the video type gets a path outside the root.
 */
package com.ixnetor.community.util;

import android.os.Environment;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.YzApplication;

import java.io.File;
import java.io.IOException;

/**
 * 文件路径管理
 */
@Deprecated
public class FileDirManager {

    public enum DirType {
        DIR_TYPE_FACE,
        DIR_TYPE_PHOTO, // 相册
        DIR_TYPE_COLLECTION, // 收藏
        DIR_TYPE_COMBINE_FACE_TEMP, // 变脸图片缓存
        DIR_TYPE_ZONE_BG, // 空间背景
        DIR_TYPE_CHAT_SCENE, DIR_TYPE_CHAT_SCENERY // 聊天背景
    }

    public enum PubDirType {
        PUB_DIR_TYPE_FACE, // 表情库
        PUB_DIR_TYPE_ANIMATION_PRE_PATH,// 动画资源
        PUB_DIR_TYPE_AD,// 广告
        PUB_DIR_TYPE_LOG,// 输出log
        PUB_DIR_TYPE_PIC_TEMP,// 临时图片
        PUB_DIR_MSG_PIC,// 消息专用图片目录
        PUB_DIR_MSG_PIC_TEMP,// 消息专用 临时 图片目录
        PUB_DIR_NET_CACHE,// 网络缓存
        PUB_DIR_NEW_APK,// 新版本apk
        PUB_DIR_GAME_APK,// 游戏apk
        PUB_UNI_IMAGE_LOADER,// uni-imageloader
        PUB_SHAPE_WORD, //猜单词字符通用图片
        PUB_DIR_TYPE_HOT_DATA, //热数据缓存目录
        PUB_DIR_MSG_AUDIO_TEMP,//语音聊天
        PUB_DIR_COCOS2D, //cocos资源
        PUB_DIR_TYPE_PIC_DYNAMIC,//动态图片
        PUB_DIR_TYPE_VIDEO,//视频上传时的临时文件夹
        PUB_DIR_TYPE_VIDEO_NO_MEDIA;//视频缓存文件夹
    }

    /**
     * Computed once, at class load, so a later change in storage state does not move the root; for
     * a base B it reads B/Ixnetor/.
     */
    private static String APPLICATION_ROOT_DIR = getAppFilePath() + "/" + "Ixnetor" + "/";


    /* 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sdcard] */
    private static boolean isSDCardAvailable() {
        return android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /* 获取sd卡路径 */
    private static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /* 获取应用的文件路径(基础) */
    private static String getAppFilePath() {
        String baseFilePath = null;
        if (isSDCardAvailable()) {
            baseFilePath = getSDCardPath();
        } else {
            baseFilePath = YzApplication.context.getFilesDir().getAbsolutePath();
        }
        File file = new File(baseFilePath);
        // Makes sure the base directory exists before callers build paths under it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return baseFilePath;
    }

    /**
     * 获取应用公共目录
     */
    public static String getPublicDir(PubDirType type) {
        String target = null;
        switch (type) {
            case PUB_DIR_TYPE_ANIMATION_PRE_PATH:
                target = "/resources/animation/";
                break;
            case PUB_DIR_TYPE_LOG:
                target = "/log/";
                break;
            case PUB_DIR_TYPE_AD:
                target = "/ad/";
                break;

            case PUB_DIR_TYPE_FACE:
                target = "/resources/animation/faces/";
                break;
            case PUB_DIR_TYPE_PIC_TEMP:
                target = "/pic_temp/";
                break;
            case PUB_DIR_MSG_PIC:
                // Both message picture paths read the current uid on every call, so they point to
                // a different folder when the logged-in account changes.
                target = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() + "/";
                break;
            case PUB_DIR_MSG_PIC_TEMP:
                target = "/resources/msgPic/" + AccountInfoUtils.getCurrentUid() + "/temp/";
                break;
            case PUB_SHAPE_WORD:
                target = "/resources/shapeword/";
                break;
            case PUB_DIR_NET_CACHE:
                target = "/net/cache/";
                break;
            case PUB_DIR_NEW_APK:
                target = "/temp_apk/";
                break;

            case PUB_DIR_GAME_APK:
                target = "/temp_game_apk/";
                break;
            case PUB_UNI_IMAGE_LOADER:
                target = "/imageloader/cache/";
                break;

            case PUB_DIR_TYPE_HOT_DATA:
                target = "/hot_data/";
                break;
            case PUB_DIR_MSG_AUDIO_TEMP:
                target = "/audio/";
                break;
            case PUB_DIR_COCOS2D:
                target = "/cocos/";
                break;
            case PUB_DIR_TYPE_PIC_DYNAMIC:
                target = "/pic_dynamic/";
                break;

            case PUB_DIR_TYPE_VIDEO:
                // Video sits directly under the base path, not under the Ixnetor root, and this
                // case returns the string with its trailing slash before the .nomedia step below
                // can run.
                target = getAppFilePath() + "/yazhaivideo/";
                File tempVideoCacheFile = new File(target);
                if (!FileUtil.isDirExist(tempVideoCacheFile)) {
                    LogUtils.i("创建目录：" + tempVideoCacheFile.getAbsolutePath());
                    tempVideoCacheFile.mkdirs();
                    try {
                        tempVideoCacheFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return target;

            case PUB_DIR_TYPE_VIDEO_NO_MEDIA:
                target = "/video";
                break;
        }
        // Each target starts with a slash after a root that already ends in one; java.io.File
        // collapses the doubled separator and drops the trailing one, so PUB_DIR_TYPE_LOG yields
        // B/Ixnetor/log.
        File file = new File(APPLICATION_ROOT_DIR + target);
        if (!FileUtil.isDirExist(file)) {
            LogUtils.i("创建目录：" + file.getAbsolutePath());
            file.mkdirs();
        }
        // A .nomedia file in the root tells the Android media scanner to skip the media under it;
        // the first call creates it and each later call checks for it.
        File no_media_file = new File(APPLICATION_ROOT_DIR + "/.nomedia");
        if (!no_media_file.exists()) {
            try {
                no_media_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取文件绝对路径
     **/
    public static String getAbsPath(PubDirType ptype, String childdir) {
        // Example: PUB_DIR_TYPE_AD with childdir "x.png" gives B/Ixnetor/ad/x.png, and childdir is
        // appended exactly as given.
        return getPublicDir(ptype) + File.separator + childdir;
    }

}

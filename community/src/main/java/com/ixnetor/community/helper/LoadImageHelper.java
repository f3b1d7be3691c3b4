package com.ixnetor.community.helper;

import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileDirManager;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.net.HttpUtils;

import java.io.File;

/**
 * 加载网络图片到本地缓存 (the album's picture cache): a network picture is downloaded once into
 * the album cache folder, named by the MD5 of its URL, and handed on as a local path.
 */
public class LoadImageHelper {

    public static final String oldPicPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP)
            + File.separator + "album";

    public static void load(String picUrl, OnLoadImageListener listener) {
        if (picUrl == null) return;
        String fileName = MD5Utils.getMD5Str16byte(picUrl);
        String filePath = oldPicPath + File.separator + fileName;
        if (FileUtil.isFileExist(filePath)) {
            listener.onSuccess(filePath);
        } else {
            new File(oldPicPath).mkdirs();
            HttpUtils.downLoadFile(picUrl, filePath).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                @Override
                public void onSuccess(File bean) {
                    if (bean == null) {
                        listener.onFailure();
                    } else {
                        listener.onSuccess(bean.getAbsolutePath());
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    listener.onFailure();
                }
            });
        }
    }

    /** Deletes every cached album picture. */
    public static void clearCacheAlbum() {
        File[] files = new File(oldPicPath).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public interface OnLoadImageListener {
        void onSuccess(String picPath);

        void onFailure();
    }
}

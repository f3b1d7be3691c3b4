/*
 * Resolves a voice URL to a local file and downloads it only when no cached copy exists. load
 * names the cache file after a 16-byte MD5 string of the URL inside the zonevoice directory. If
 * that file exists, its path is returned at once; otherwise the file is downloaded from the photo
 * host plus the URL. The listener then receives the saved file's path or a failure.
 */
package com.ixnetor.community.helper;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

/**
 * 加载缓存voice到本地
 */

public class VoiceLoadHelper {
    /**
     * Path of the zonevoice cache directory into which load saves files.
     */
    public static final String oldPicPath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO, "zonevoice");

    public static void load(String voiceUrl, OnLoadVoiceListener listener) {
        // A null URL returns without calling the listener at all.
        if (voiceUrl == null) return;
        String fileName = MD5Utils.getMD5Str16byte(voiceUrl);
        String filePath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO, "zonevoice/" + fileName);
        if (FileUtil.isFileExist(filePath)) {
            listener.onSuccess(filePath);
        } else {
            // voiceUrl is used as a path appended to the photo host from HostManager.
            String fullUrl = HostManager.getInstance().get().getPhoto() + voiceUrl;
            HttpUtils.downLoadFile(fullUrl, filePath).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                @Override
                public void onSuccess(File bean) {
                    // A download that completes without a file object counts as a failure.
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

    public interface OnLoadVoiceListener {
        void onSuccess(String filePath);

        void onFailure();
    }
}

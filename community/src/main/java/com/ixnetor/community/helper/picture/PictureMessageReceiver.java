/*
 * Downloads the full picture of a message to the temp directory, makes sure a small thumbnail
 * exists for it and reports through a callback. receivePicture builds the local path on a pooled
 * thread and starts an Rx download. OnDownbigPicCallback then points object_path at the local
 * file. If BlurImageCache holds nothing under thumbnail_path, it decodes the download at 80x80 and
 * saves that as a "blur_" file recorded in thumbnail_path_temp. Repeated calls for the same
 * message each start their own download.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import io.netty.util.internal.ConcurrentSet;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片消息接收器
 */
public class PictureMessageReceiver {

    private static PictureMessageReceiver instance;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private ExecutorService voiceExecutorService = Executors.newCachedThreadPool();

    private PictureMessageReceiver() {
    }

    public static PictureMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (PictureMessageReceiver.class) {
                instance = new PictureMessageReceiver();
            }
        }
        return instance;
    }

    private Set<String> msgSet = new ConcurrentSet<>();

    /**
     * 接收图片
     *
     * @param message
     */
    public void receivePicture(final SinglePictureMessage message, final PictureDownloadCallback callback) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                String imageName = message.object_path;
                // For "x/y/photo.jpg" the file is saved as "photo.jpg" in the temp directory; a
                // path without a slash starts no download and no callback method runs.
                if (imageName.contains("/")) {
                    imageName = imageName.substring(imageName.lastIndexOf("/") + 1);
                    String bigPicPath = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP, imageName).getAbsolutePath();
                    HttpUtils.downLoadFile(message.object_path, bigPicPath).compose(RxSchedulers.<File>io_main()).subscribe(new OnDownbigPicCallback(message, callback, null));
                }
            }
        });
    }

    /**
     * Handles one full-picture download; it rewrites object_path, may create a temporary thumbnail
     * file, and notifies the callback.
     */
    private class OnDownbigPicCallback extends RxSubscriber<File> {
        private SinglePictureMessage message;
        private PictureDownloadCallback callback;

        public OnDownbigPicCallback(SinglePictureMessage message, PictureDownloadCallback callback, RxManage mRxManage) {
            super(mRxManage);
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Only reports the failure; the message fields are left as they were.
            if (callback != null) {
                callback.onFailed();
            }
        }

        @Override
        public void onNext(File file) {
            LogUtils.debug("下载大图成功...");
            String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
            String key = file.getAbsolutePath();
            // From here the message refers to the local copy instead of the remote path.
            message.object_path = key;
            // Looks up the existing thumbnail rather than the downloaded file, so a thumbnail
            // cached earlier under thumbnail_path skips the decode and save below.
            Bitmap bitmap = BlurImageCache.getInstance().get(message.thumbnail_path);
            if (bitmap == null) {
                LogUtils.debug("result-->>" + file.getAbsolutePath());
                // 缩小解码大图并另存为临时缩略图
                bitmap = ImageUtil.decodeBitmapFromFile(key, 80, 80);
                ImageUtil.saveBitmap(StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP).getAbsolutePath(), "blur_" + fileName, bitmap, 100);
                // Matches the path written by saveBitmap just above: temp directory plus "/" plus
                // the prefixed file name.
                message.thumbnail_path_temp = StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP).getAbsolutePath() + "/blur_" + fileName;
            }
            // When the bitmap is still null after decoding, neither callback method runs.
            if (bitmap != null) {
                LogUtils.debug("bitmap != null");
                LogUtils.debug("存入的key-->>" + key);
                // Same state value that KeFuPictureMessageReceiver sets after a successful
                // small-picture download.
                message.state = 1024;
                if (callback != null) {
                    callback.onSmallPictureSuccess(message);
                }
            }
        }
    }

    /**
     * onSmallPictureSuccess receives the message after object_path, and possibly
     * thumbnail_path_temp, have been updated; onFailed is called on a download error.
     */
    public interface PictureDownloadCallback {
        void onSmallPictureSuccess(SinglePictureMessage message);

        void onFailed();
    }

}

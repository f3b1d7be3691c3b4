/*
 * Downloads the small picture of an incoming picture message, scales it down, caches it and
 * reports the outcome through a callback. receivePicture skips any imgKey already in msgSet.
 * Otherwise it derives a local "blur_" file name from object_path on a pooled thread and starts an
 * Rx download whose result goes to OnDownSmallPicCallback. That subscriber decodes the file at
 * 80x80, stores the bitmap in BlurImageCache under the file's absolute path and updates the
 * message before calling onSmallPictureSuccess. Success and error both take imgKey back out of
 * msgSet, so the same key can be requested again.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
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
public class KeFuPictureMessageReceiver {


    private static KeFuPictureMessageReceiver instance;
    /**
     * Runs the path building and download start off the caller's thread; a cached pool creates
     * threads as tasks arrive.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private ExecutorService voiceExecutorService = Executors.newCachedThreadPool();

    private KeFuPictureMessageReceiver() {
    }

    public static KeFuPictureMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (KeFuPictureMessageReceiver.class) {
                instance = new KeFuPictureMessageReceiver();
            }
        }
        return instance;
    }

    /**
     * Keys whose download is pending: added before the task is submitted, removed in onNext or
     * onError, so a repeat call for a pending key does nothing.
     */
    private Set<String> msgSet = new ConcurrentSet<>();

    /**
     * 接收到客服消息
     */
    public void receivePicture(final SinglePictureMessage message, final PictureDownloadCallback callback) {
        if (!msgSet.contains(message.imgKey)) {
            msgSet.add(message.imgKey);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    String imageName = message.object_path;
                    // If object_path has no slash, no download starts and imgKey stays in msgSet,
                    // so later calls with that key are skipped.
                    if (imageName.contains("/")) {
                        // For object_path "a/b/c.jpg", imageName becomes "c.jpg" and the download
                        // target is "blur_c.jpg" in the message picture temp directory.
                        imageName = imageName.substring(imageName.lastIndexOf("/") + 1);
                        String smallPicPath = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP, "blur_" + imageName).getAbsolutePath();
                        HttpUtils.downLoadFile(message.object_path, smallPicPath).compose(RxSchedulers.<File>io_main()).subscribe(new OnDownSmallPicCallback(message, callback, null));
                    }
                }
            });
        }
    }

    /**
     * Handles one download: on success it builds and caches the thumbnail and fills in the
     * message, and on any failure it reports onFailed.
     */
    private class OnDownSmallPicCallback extends RxSubscriber<File> {
        private SinglePictureMessage message;
        private PictureDownloadCallback callback;

        public OnDownSmallPicCallback(SinglePictureMessage message, PictureDownloadCallback callback, RxManage mRxManage) {
            super(mRxManage);
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Reports the failure and frees imgKey so a later receivePicture call can retry the
            // download.
            if (callback != null) {
                callback.onFailed();
            }
            msgSet.remove(message.imgKey);
        }

        @Override
        public void onNext(File file) {
            LogUtils.debug("下载小图成功...");
            // Last path segment of the downloaded file, e.g. "blur_c.jpg", reused as the name when
            // the scaled bitmap is saved.
            String fileName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
            String key = file.getAbsolutePath();

            // A cache hit under this path skips decoding, saving and file deletion and goes
            // straight to updating the message.
            Bitmap bitmap = BlurImageCache.getInstance().get(file.getAbsolutePath());
            if (bitmap == null) {
                LogUtils.debug("result-->>" + file.getAbsolutePath());
                // 缩小解码小图并缓存
                bitmap = ImageUtil.decodeBitmapFromFile(key, 80, 80);
                // An undecodable file is routed through onError, which reports failure and removes
                // imgKey; the return keeps the success path from running.
                if (bitmap == null) {
                    onError(new RxException(R.string.net_error));
                    return;
                }
                // Later lookups with the same absolute path, such as through thumbnail_path, get
                // this 80x80 bitmap from memory.
                BlurImageCache.getInstance().put(key, bitmap);
                ImageUtil.saveBitmap(StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP).getAbsolutePath(), fileName, bitmap, 100);
                if (FileUtil.deleteFileIfExists(file.getAbsolutePath())) {
                    LogUtils.debug("=====================删掉了小图的原图=============================");
                }
            }
            if (bitmap != null) {
                LogUtils.debug("bitmap != null");
                LogUtils.debug("存入的key-->>" + key);
                // thumbnail_path is set to the cache key, so readers of the message can fetch the
                // bitmap from BlurImageCache.
                message.thumbnail_path = key;
                message.state = 1024;
                if (callback != null) {
                    callback.onSmallPictureSuccess(message);
                }
            }
            msgSet.remove(message.imgKey);
        }
    }

    /**
     * Implemented by callers of receivePicture: onSmallPictureSuccess gets the updated message,
     * and onFailed is called after a download error or an undecodable file.
     */
    public interface PictureDownloadCallback {
        void onSmallPictureSuccess(SinglePictureMessage message);

        void onFailed();
    }

}

/*
 * Queues picture uploads for outgoing messages and passes progress and outcome to a callback.
 * start() has to run before sendPicture: it sets the running flag and creates two single-thread
 * executors. While running is false, sendPicture does nothing. Each send registers the message in
 * SinglePictureMessageUploadMap, then on the picture executor calls onStart, computes the file's
 * MD5 and subscribes RxUploadPictureSubscriber to the upload. That subscriber maps a successful
 * response to onSuccessed(imgkey) and every other result to onFailed.
 */
package com.ixnetor.community.helper.picture;

import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.net.UploadImgEntity;
import com.ixnetor.community.net.HttpUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PictureMessageSender {

    private static PictureMessageSender instance;

    /**
     * Both executors stay null until start(); each start() call replaces them with new ones.
     */
    private ExecutorService pictureExecutors;
    private ExecutorService audioExecutors;

    /**
     * volatile so that start() on one thread is seen by sendPicture on another.
     */
    private volatile boolean running = false;

    private PictureMessageSender() {
    }

    public static PictureMessageSender getInstance() {
        if (instance == null) {
            synchronized (PictureMessageSender.class) {
                if (instance == null) {
                    instance = new PictureMessageSender();
                }
            }
        }
        return instance;
    }

    public void start() {
        running = true;
        pictureExecutors = Executors.newSingleThreadExecutor();
        audioExecutors = Executors.newSingleThreadExecutor();
    }

    public void sendPicture(final SinglePictureMessage pictureMessage, final PictureUploadCallback callback) {
        LogUtils.debug("PictureMessageSender sendPicture");
        if (running) {
            // Registered before the task runs so the message can be found by msgid while pending;
            // SinglePictureUploadCallback removes it on success or failure.
            SinglePictureMessageUploadMap.put(pictureMessage.msgid, pictureMessage);
            pictureExecutors.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                    // Uploads the local object_path with its EXIF rotation; the MD5 of the same
                    // file is computed on the executor thread before subscribing.
                    HttpUtils.uploadPicture(pictureMessage.object_path, pictureMessage.rotation).subscribeProgress(new RxUploadPictureSubscriber(MD5Utils.getFileMD5String(new File(pictureMessage.object_path)), callback));
                }
            });
        }
    }

    class RxUploadPictureSubscriber extends RxProgressSubscriber<UploadImgEntity> {

        private String md5;
        private PictureUploadCallback callback;

        public RxUploadPictureSubscriber(String md5, PictureUploadCallback callback) {
            this.md5 = md5;
            this.callback = callback;
        }

        @Override
        public void onProgress(long progress, long total) {
            callback.onProgress(progress, total);
        }

        @Override
        public void onSuccess(UploadImgEntity uploadImgEntity) {
            // A response can arrive yet report a server-side failure; that case logs the code and
            // is treated like an error.
            if (uploadImgEntity.httpRequestSuccess()) {
                callback.onSuccessed(uploadImgEntity.getImgkey());
            } else {
                LogUtils.e("上传图片失败，code-->>" + uploadImgEntity.code);
                callback.onFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("上传图片出现异常，" + e);
            callback.onFailed();
        }
    }

    /**
     * onStart is called on the executor before the upload is subscribed, and the remaining methods
     * are driven by RxUploadPictureSubscriber.
     */
    public interface PictureUploadCallback {
        void onStart();

        void onProgress(long progress, long total);

        void onFailed();

        void onSuccessed(String imgkey);
    }

}

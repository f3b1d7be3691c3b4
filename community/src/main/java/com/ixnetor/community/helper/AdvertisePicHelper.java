/*
 * Keeps a launch advertisement image cached in one fixed file and decides whether it may be shown.
 * verifyAdPic sends the cached file's MD5, or an empty string when there is no file, to the
 * server. The reply either starts downLoadPic and enables display, or sets the "AdPicDisplay"
 * preference on or off. downLoadPic writes into the cache file and deletes it when the MD5 differs
 * or the download fails. getLocalLaunchAdPic later needs both the preference and the file to emit
 * a decoded bitmap; otherwise it emits an error.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import com.ixtevo.rx.RxException;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.UiTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class AdvertisePicHelper {
    /**
     * Every method reads, writes or deletes this one path, so a new download targets the same file
     * as the image currently shown.
     */
    private File picfile = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_TYPE_AD, "launchAd");
    /**
     * Public and created lazily without synchronization.
     */
    public static AdvertisePicHelper advertisePicHelper;

    public static AdvertisePicHelper getInstance() {
        if (advertisePicHelper == null) {
            advertisePicHelper = new AdvertisePicHelper();
        }
        return advertisePicHelper;
    }

    /**
     * 查看广告图片是否有新的
     */
    public void verifyAdPic() {
        // The server compares this MD5 with its current image; an empty string tells it nothing is
        // cached.
        HttpUtils.getAdvertisePic(isAdPicExist() ? MD5Utils.getFileMD5String(new File(picfile.getAbsolutePath())) : "").subscribeUiHttpRequest(new
                HttpRxCallbackSubscriber<AdvertisePicEntity>() {
                    @Override
                    public void onSuccess(AdvertisePicEntity advertisePicEntity) {
                        // Code -2 hides the ad and -3 shows the cached one. Any other reply
                        // without data leaves the preference as it was.
                        if (advertisePicEntity.httpRequestHasData()) {// 有新的广告图，下载并展示
                            downLoadPic(advertisePicEntity.splashMd5, advertisePicEntity.imgurl);
                            // Display is enabled before the download finishes. getLocalLaunchAdPic
                            // still checks that the file exists, so a failed download that deleted
                            // it shows nothing.
                            SharedPrefUtils.write("AdPicDisplay", true);
                        } else if (advertisePicEntity.getCode() == -2) {//广告不展示
                            SharedPrefUtils.write("AdPicDisplay", false);
                        } else if (advertisePicEntity.getCode() == -3) {
                            SharedPrefUtils.write("AdPicDisplay", true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * 下载广告图片
     *
     * @param fileName 图片的 md5，用于校验文件的正确性
     * @param picUrl   广告图片的url
     */
    public void downLoadPic(final String fileName, final String picUrl) {
        if (!StringUtils.isEmpty(picUrl)) {
            try {
                // The URL passes through UiTool.getSrcPic before downloading, and the failure logs
                // print that same converted URL.
                HttpUtils.downLoadFile(UiTool.getSrcPic(picUrl), picfile.getAbsolutePath()).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // A null result does nothing, so any file already at the path stays in
                        // place.
                        if (file != null) {//文件下载成功
                            if (verifyMD5(file, fileName)) {// 校验文件的正确性
                                LogUtils.i("md5校验资源成功");
                            } else {//md5不一致的
                                LogUtils.i("md5校验失败");
                                // Removing a mismatched file makes isAdPicExist false, so a
                                // corrupt image is never decoded for display.
                                file.delete();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Failure deletes the cache file itself, so the previous ad is lost as
                        // well, not just the partial download.
                        deleteFile();
                        LogUtils.i("下载失败：" + UiTool.getSrcPic(picUrl));

                    }

                    @Override
                    public void onException(Throwable e) {
                        deleteFile();
                        LogUtils.i("下载失败：" + UiTool.getSrcPic(picUrl) + "failed：" + e.getMessage());
                    }

                });
            } catch (Exception e) {
                // Catches errors raised while setting up the request; callback failures are
                // handled in the methods above.
                e.printStackTrace();
            }
        }
    }

    // 读取广告图片
    public Observable<Bitmap> getLocalLaunchAdPic(final int width, final int height) {
        // The check and decode run again on each subscription, reading the preference and file as
        // they are at that moment.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Both conditions must hold; if either fails, the error message includes both
                // values.
                boolean display = SharedPrefUtils.readBoolean("AdPicDisplay");
                if (display && isAdPicExist()) {
                    try {
                        // The image is scaled to the requested size in RGB_565, which uses 2 bytes
                        // per pixel, e.g. 1080x1920 takes about 4 MB.
                        Bitmap bitmap = ImageUtil.decodeBitmapFromFile(picfile.getAbsolutePath(), width, height, Bitmap.Config.RGB_565);
                        if (bitmap == null) {
                            emitter.onError(new RxException("解析图片错误"));
                        } else {
                            emitter.onNext(bitmap);
                        }
                    } catch (Exception e) {
                        emitter.onError(new RxException("解析图片错误"));
                    }
                } else {
                    emitter.onError(new RxException("图片不展示或不存在display:" + display + ",isAdPicExist" + isAdPicExist()));
                }
            }
        });

    }

    /**
     * 广告图片是否存在
     */
    private boolean isAdPicExist() {
        // Logs on every successful check, including the repeated check inside the error message
        // above.
        if (picfile.exists()) {
            LogUtils.i("广告图存在");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        if (picfile.exists()) {
            picfile.delete();
        }
    }

    /**
     * 校验文件的 md5
     */
    private boolean verifyMD5(File file, String fileName) {
        // The comparison ignores case, so an upper-case MD5 from the server matches a lower-case
        // one computed from the file.
        String md5 = MD5Utils.getFileMD5String(file);
        LogUtils.i("文件MD5" + md5 + " 需要校验的md5:" + fileName);
        if (md5.equalsIgnoreCase(fileName)) {
            return true;
        } else
            return false;
    }
}

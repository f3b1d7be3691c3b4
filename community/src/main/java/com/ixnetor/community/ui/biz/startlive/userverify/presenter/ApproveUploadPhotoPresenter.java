/*
 * Presenter for the real-name photo step. It prepares photos before upload: gallery picks are
 * resolved to a file path and compressed, and camera shots are compressed with the source file
 * then removed. It sends the upload through the model and forwards the outcome to the view. It can
 * also delete the temporary photo files afterwards.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract;

import java.io.File;
import java.io.FileNotFoundException;

public class ApproveUploadPhotoPresenter extends ApproveUploadPhotoContract.Presenter {
    /**
     * Quality value handed to ImageUtil.compressPicture by both photo sources, so gallery and
     * camera images get the same compression.
     */
    protected final int COMPRESS_QUALITY  = 20;//压缩质量

    public void requestUploadApprovePhoto(String[] picPaths, String certType, String realName, String idNumber) {
        // Progress callbacks are ignored. Success, error and completion are each forwarded to the
        // matching view method.
        model.requestUpLoadRealNameApprovePhoto(picPaths, certType, realName, idNumber)
                .compose(RxSchedulers.<RxProgressSubscriber
                        .Progress<BaseBean>>io_main())
                .subscribeProgress(new RxProgressSubscriber<BaseBean>() {
                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        view.uploadPhotoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.uploadPhotoError(e);
                    }

                    @Override
                    public void onCompleted() {
                        view.uploadPhotoCompleted();
                    }
                });
    }

    /**
     * A null or empty array does nothing. Null or empty entries and paths with no file behind them
     * are skipped, so passing the same paths twice is harmless.
     */
    public void deleteTempPhotoFile(String[] tempPhotoPaths) {
        if (null != tempPhotoPaths && tempPhotoPaths.length != 0) {
            for (int i = 0; i < tempPhotoPaths.length; i++) {
                String tempPath = tempPhotoPaths[i];
                if (StringUtils.isNotEmpty(tempPath)) {
                    File tempPhotoFile = new File(tempPath);
                    if (tempPhotoFile.exists()) {
                        tempPhotoFile.delete();
                        // The log line is written after the delete call whatever delete returns.
                        LogUtils.i("删除身份证临时图片文件：" + tempPhotoFile.getAbsolutePath());
                    }
                }
            }
        }
    }


    /**
     * 从系统相册获取照片
     */
    public String fromPhotoAlbum(Intent data, Context context) {
        Uri uri = data.getData();
        // A uri that cannot be resolved to a path gives null, and the caller gets null rather than
        // an empty string.
        String imagePath = ImageUtil.getImagePathFromSystemPhotoUri(context, uri);
        if (imagePath == null) {
            return null;
        }
        String tempPhotoPath = imagePath;
        try {
            File tempPhotoFile = new File(imagePath);
            // If compression throws FileNotFoundException, the uncompressed gallery path set just
            // above is returned instead. The user's gallery file is never deleted here.
            tempPhotoPath = ImageUtil.compressPicture(tempPhotoFile, COMPRESS_QUALITY);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return tempPhotoPath;
    }

    /**
     * 从拍照获取照片
     */
    public String fromCamera(File img) {
        // An empty string, not null, is the result when the camera file is missing or compression
        // throws.
        String tempPhotoPath = "";
        if (!img.exists()) {
            return tempPhotoPath;
        }
        try {
            tempPhotoPath = ImageUtil.compressPicture(img, COMPRESS_QUALITY);
            if (img.exists()) {
                // The original capture is removed only after compressPicture returned, so if it
                // throws, the original file stays on disk and "" is returned.
                img.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return tempPhotoPath;
    }

}

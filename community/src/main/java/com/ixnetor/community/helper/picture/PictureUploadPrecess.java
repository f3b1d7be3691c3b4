/*
 * Prepares a local picture before it is sent. It records the EXIF rotation on the message, sets
 * state 1 and writes a small rotated PNG thumbnail whose path goes into thumbnail_path and
 * BlurImageCache. process stops there. process_kefu also decodes the image within 1080x1080, saves
 * it under a timestamped name and points object_path at that copy, which is the file
 * PictureMessageSender uploads. Both return false when the source cannot be decoded, and any
 * fields set before the failure stay set.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.util.StorageUtils;

import java.io.IOException;

/**
 * 发送图片之前的一些图片处理操作
 * 压缩、存为小图模糊处理
 */
public class PictureUploadPrecess {
    /**
     * 对图片进行预处理
     */
    public boolean process(SinglePictureMessage objectState, String originPath) {
        boolean result = true;
        objectState.rotation = ImageUtil.getBitmapRotationByExif(originPath);
        // rotation and state are set before the thumbnail work, so they remain on the message even
        // when this method returns false.
        objectState.state = 1;
        try {
            saveBlurBitmap(objectState, originPath);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean process_kefu(SinglePictureMessage objectState, String originPath) {
        boolean result = true;
        objectState.rotation = ImageUtil.getBitmapRotationByExif(originPath);
        objectState.state = 1;
        try {
            // If the thumbnail step throws, the scaled copy is never made and object_path keeps
            // the original path.
            saveBlurBitmap(objectState, originPath);
            saveScaledBitmap(objectState, originPath);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private void saveBlurBitmap(SinglePictureMessage objectState, String originPath) throws IOException {
        // For "/dir/photo.jpg" the name is "blur_photo" + current millis + ".png"; a file name
        // without a dot makes substring throw StringIndexOutOfBoundsException, which is not caught
        // here.
        String blurImageFileName = "blur_" + originPath.substring(originPath.lastIndexOf("/") + 1, originPath.lastIndexOf(".")) + System.currentTimeMillis() + ".png";
        String key = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP, blurImageFileName).getAbsolutePath();
        // Because the key contains the current millis, a cache hit needs a repeat call within the
        // same millisecond.
        Bitmap bitmap = BlurImageCache.getInstance().get(key);
        if (bitmap == null) {
            // Decodes within 200x200 bounds; a null result becomes an IOException so the caller
            // returns false.
            bitmap = ImageUtil.decodeBitmapFromFile(originPath, 200, 200, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                throw new IOException("can not open file: " + originPath);
            }
            // Applies the EXIF rotation so the thumbnail is upright, since it is written out
            // without EXIF data.
            bitmap = ImageUtil.rotateBitmapByDegree(bitmap, ImageUtil.getBitmapRotationByExif(originPath));
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.PNG, bitmap, blurImageFileName,
                    StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP).getAbsolutePath(), 100);
            BlurImageCache.getInstance().put(key, bitmap);
        }
        // Set on both the cache-hit and the freshly decoded path.
        objectState.thumbnail_path = key;
    }

    /**
     * 按 1080 尺寸解码后另存一份
     */
    private void saveScaledBitmap(SinglePictureMessage objectState, String originPath) throws IOException {
        Bitmap bitmap = ImageUtil.decodeBitmapFromFile(originPath, 1080, 1080);
        if (bitmap == null) {
            throw new IOException("can not open file: " + originPath);
        }
        //保留后缀一样的文件
        String fileName = originPath.substring(originPath.lastIndexOf("/") + 1);
        // Keeps the extension, so "photo.jpg" becomes "photo_" + millis + ".jpg" and never
        // overwrites the source.
        fileName = StringUtils.getNameWithoutPostfix(fileName) + "_" + System.currentTimeMillis() + "." + StringUtils.getFilePostfix(fileName);
        // object_path changes only when the save reports success; otherwise it keeps the original
        // path and no exception is thrown.
        if (ImageUtil.saveBitmap(StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP).getAbsolutePath(), fileName, bitmap, 100)) {
            String filePath = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP, fileName).getAbsolutePath();
            LogUtils.debug("saveScaledBitmap-->>filePath: " + filePath);
            objectState.object_path = filePath;
        }
    }
}

/*
 * Base for downloadable animation resources, tracking download status, retry count and the
 * expected file checksum. The cache path is built from the checksum and getResourceId.
 * checkResourceDownloadSuccess compares the MD5 of the file at that path with darkMd5 and, on a
 * match, marks the item successful so later checks skip the file read. sync copies state from
 * another instance after a download, and equals treats two items as the same when their checksums
 * match ignoring case.
 */
package com.ixnetor.community.entity.base;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.StringUtils;
import com.google.gson.annotations.Expose;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;

/**
 * 基础资源Bean
 */

public abstract class BaseResourceBean {
    @Expose
    public boolean isDownloading;
    /**
     * Changed only through the synchronized increment and reset methods, or by sync.
     */
    @Expose
    private int currentRetryTimes = 0;
    public String darkRes;
    public String darkMd5;
    /**
     * Within this class, only a matching checksum or sync moves it off the downloading state.
     */
    public int downloadState = STATE_DOWNLOADING;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    /**
     * 资源缓存路径
     *
     * @return
     */
    public String getGiftResourcePath() {
        return StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_TYPE_GIFT).getAbsolutePath() + "/" + getGiftResourceFileName();
    }

    /**
     * 获取资源对应ID
     *
     * @return
     */
    public abstract String getResourceId();

    /**
     * 获取资源对应类型
     *
     * @return
     */
    public abstract int getResourType();


    /**
     * 资源日志
     *
     * @return
     */
    public String getResourceLogName() {
        return null;
    }

    /**
     * 动画缓存文件名称
     *
     * @return
     */
    public String getGiftResourceFileName() {
        // With darkMd5 "ab12" and id "7" the name is ab12_7.webp; a null darkMd5 becomes the text
        // "null".
        return darkMd5 + "_" + getResourceId() + ".webp";
    }

    /**
     * 检查礼物下载成功就不要再下载了 [MD5校验]
     *
     * @return
     */
    public boolean checkResourceDownloadSuccess() {
        boolean result = false;
        result = isHasSuccessDownloadResource();
        // Once an item is marked successful the file is not read again, and with no expected
        // checksum the result stays false. The match ignores case, and a missing file leaves the
        // computed MD5 null, so the comparison fails.
        if (!result && darkMd5 != null) {
            File resourceFile = new File(getGiftResourcePath());
            boolean exists = resourceFile.exists();
            boolean isFile = resourceFile.isFile();
            long length = resourceFile.length();
            String fileMD5String = null;
            if (exists && isFile)
                fileMD5String = MD5Utils.getFileMD5String(resourceFile);
            LogUtils.i("WebpGiftCenterManager资源存在" + getResourceLogName() + " -- >" + exists + " 资源是个文件：" + isFile + " 资源MD5:" + fileMD5String + " 服务器返回的MD5：" + darkMd5 + " 文件大小：" + length);
            result = exists && isFile && darkMd5.equalsIgnoreCase(fileMD5String);
            if (result)
                downloadState = STATE_SUCCESS;
        }
        LogUtils.i("WebpGiftCenterManager校验结果：" + getResourceLogName() + " -- >" + result);
        return result;
    }

    //是否下载成功过
    public boolean isHasSuccessDownloadResource() {
        return downloadState == STATE_SUCCESS;
    }

    /**
     * 增加下载次数
     */
    public synchronized void upgradeDownloadCount() {
        currentRetryTimes += 1;
    }

    public synchronized void resetDownloadCount() {
        currentRetryTimes = 0;
    }

    /**
     * 获取当前下载次数
     *
     * @return
     */
    public int getCurrentRetryTimes() {
        return currentRetryTimes;
    }

    //是否Webp礼物
    public boolean isWebpGift() {
        return StringUtils.isNotEmpty(darkMd5);
    }


    @Override
    public boolean equals(Object obj) {
        // An item whose darkMd5 is null equals no object, itself included.
        if (obj != null && obj instanceof BaseResourceBean) {
            BaseResourceBean giftBean = (BaseResourceBean) obj;
            if (darkMd5 != null && giftBean.darkMd5 != null)
                return darkMd5.equalsIgnoreCase(giftBean.darkMd5);
        }
        return false;
    }

    @Override
    public String toString() {
        return "BaseResourceBean{" +
                "isDownloading=" + isDownloading +
                ", currentRetryTimes=" + currentRetryTimes +
                ", darkRes='" + darkRes + '\'' +
                ", resouceID='" + darkMd5 + '\'' +
                ", downloadState=" + downloadState +
                '}';
    }

    /**
     * 下载成功同步实体
     *
     * @param baseResourceBean
     */
    public void sync(BaseResourceBean baseResourceBean) {
        // Overwrites this item's five state fields with the other item's values; a null argument
        // throws at the log call.
        LogUtils.i("下载成功同步实体：当前下载状态标记为->" + baseResourceBean.downloadState);
        isDownloading = baseResourceBean.isDownloading;
        currentRetryTimes = baseResourceBean.currentRetryTimes;
        darkMd5 = baseResourceBean.darkMd5;
        downloadState = baseResourceBean.downloadState;
        darkRes = baseResourceBean.darkRes;
    }
}

/*
 * Downloads webp resource files on a fixed pool of three threads, checks each file once its
 * transfer ends, and resubmits it while the check fails and the bean's getCurrentRetryTimes() is
 * below three. Lists enter through checkResourceListUpdate. Each bean then passes through
 * submitNewGiftDownloadThread, whose isDownloading flag stops a bean from being queued twice.
 * After that comes retryDownloadGiftIfNeed, which may wait for the network and submit the bean
 * again. Gift beans that pass the check are pushed into ResourceListUpdateHelper's in-memory
 * lists, and a GiftResourceDownloadEvent is posted on the event bus when a pass settles.
 */
package com.ixnetor.community.helper.resource;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.eventbus.GiftResourceDownloadEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceDownloadCenterManager {

    /**
     * Size of the fixed pool built in the constructor; the list scan in checkResourceListUpdate
     * and every download task share these threads.
     */
    private final int MAX_DOWNLOAD_THREAD_COUNT = 3;
    private final int MAX_RETRY_COUNT = 3;
    private final int MIN_SDCARD_SPACE = 50 * 1024 * 1024;//下载资源最小sd剩余空间
    private ExecutorService threadPool;
    /**
     * Lazily created shared instance handed out by getGiftCenterManager.
     */
    private static ResourceDownloadCenterManager giftCenterManager;

    public ResourceDownloadCenterManager() {
        threadPool = Executors.newFixedThreadPool(MAX_DOWNLOAD_THREAD_COUNT);
    }

    public static ResourceDownloadCenterManager getGiftCenterManager() {
        if (giftCenterManager == null) {
            giftCenterManager = new ResourceDownloadCenterManager();
        }
        return giftCenterManager;
    }


    public <T extends BaseResourceBean> void checkResourceListUpdate(final List<T> giftBeanList) {
        // The list is scanned on a pool thread, so callers such as HttpSubscribe.onSuccess return
        // at once. Beans that are not webp are skipped, and first submissions never delete an
        // existing file.
        threadPool.execute(() -> {
            for (BaseResourceBean baseGiftBean : giftBeanList) {
                if (!baseGiftBean.isWebpGift()) {
                    continue;
                }
                submitNewGiftDownloadThread(baseGiftBean, false);
            }
        });
    }

    public void forceDownloadResource(BaseResourceBean baseGiftBean) {
    }

    private void logGift(String msg) {
        LogUtils.i("ResourceDownloadCenterManager:" + msg);
    }

    /**
     * @param baseResourceBean    礼物信息
     * @param deleteOldResource 是否删除原来的资源
     */
    private void submitNewGiftDownloadThread(BaseResourceBean baseResourceBean, boolean deleteOldResource) {
        // deleteOldResource is true only on a resubmission that follows a download which reported
        // success but then failed the check.
        logGift("下载资源：" + baseResourceBean.getResourceLogName());
        logGift("礼物实体：" + baseResourceBean);
        // The flag is set below before the task is queued and is cleared in
        // retryDownloadGiftIfNeed, so a bean that appears twice in a list, or is submitted again
        // mid-download, is skipped here.
        if (baseResourceBean.isDownloading) {
            logGift("资源：" + baseResourceBean.getResourceLogName() + " 已经在下载");
            return;
        }
        // Posts the bean object itself, not a GiftResourceDownloadEvent, before any work starts.
        EventBus.get().post(baseResourceBean);
        baseResourceBean.isDownloading = true;
        threadPool.execute(() -> {
            // When the file already on disk passes the check, nothing is downloaded; only the sync
            // into gift lists and the change event follow.
            if (baseResourceBean.checkResourceDownloadSuccess()) {
                logGift("载资源MD5校验成功，不需要重新下");
                if (baseResourceBean instanceof ResourceGiftBean) {
                    ResourceListUpdateHelper.getInstance().syncDownloadGiftResource(baseResourceBean);
                }
                postGiftChange(baseResourceBean);
            } else {
                if (deleteOldResource) {
                    deleteResource(baseResourceBean);
                }
                logGift("资源：" + baseResourceBean.getResourceLogName() + " 开始下载");
                // Single-element array because the anonymous listener cannot assign a captured
                // local; it holds the last percentage that was logged.
                final int[] progress = {0};//当前进度
                LogUtils.debug("baseResourceBean.darkRes = "+baseResourceBean.darkRes);
                FileUtil.downloadFile(new File(baseResourceBean.getGiftResourcePath()), UiTool.getSrcPic(baseResourceBean
                        .darkRes), new FileUtil
                        .FileDownloadListener() {
                    @Override
                    public void onProgressUpdate(long tatalSize, long downloadSize) {
                        // Example: total 2,000,000 and downloaded 130,000 give 6. Since 6 - 0 >=
                        // 5, a line is logged and progress becomes 6, so the next log needs 11 or
                        // more. An unknown total (<= 0) gives 0 and never logs.
                        int nowprogress = tatalSize > 0 ? (int) ((100 * downloadSize) / tatalSize) : 0;
                        if (nowprogress - progress[0] >= 5) {
                            logGift("当前下载资源:" + baseResourceBean.getResourceLogName() + "： -->总大小：" +
                                    tatalSize + " --> 已下载大小：" + downloadSize);
                            progress[0] = nowprogress;
                        }
                    }

                    @Override
                    public void success() {
                        // Passing true means a retry after a failed check deletes the file first;
                        // onFail passes false and the file is left in place.
                        retryDownloadGiftIfNeed(baseResourceBean, true);
                    }

                    @Override
                    public void onFail() {
                        retryDownloadGiftIfNeed(baseResourceBean, false);
                    }
                });
            }
        });
    }

    private void postGiftChange(BaseResourceBean baseGiftBean) {
        logGift("Event 资源发生变化");
        EventBus.get().post(new GiftResourceDownloadEvent(baseGiftBean));
    }

    /**
     * result stays false when delete fails or throws; either way it is only logged.
     */
    private void deleteResource(BaseResourceBean baseGiftBean) {
        boolean result = false;
        try {
            result = new File(baseGiftBean.getGiftResourcePath()).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logGift("删除旧的资源资源：" + baseGiftBean.getResourceLogName() + (result ? "成功" : "失败"));
    }

    private void retryDownloadGiftIfNeed(final BaseResourceBean baseGiftBean, boolean deleteOldResource) {
        boolean needRetryDownload = false;
        // Decides on the file as it now is, not on which listener callback arrived.
        boolean isDownloadSuccess = baseGiftBean.checkResourceDownloadSuccess();
        LogUtils.i("资源下载成功?：" + isDownloadSuccess);
        if (isDownloadSuccess && baseGiftBean instanceof ResourceGiftBean) {
            ResourceListUpdateHelper.getInstance().syncDownloadGiftResource(baseGiftBean);
        }
        // A literal bound of three; the count only grows in retryDownload, before each
        // resubmission.
        if (!isDownloadSuccess && baseGiftBean.getCurrentRetryTimes() < 3) {
            needRetryDownload = true;
        }
        logGift("校验资源是否需要重新下载：" + baseGiftBean.getResourceLogName());
        try {
            // Must be cleared before retrying, or submitNewGiftDownloadThread would stop at its
            // isDownloading guard and never queue the retry.
            baseGiftBean.isDownloading = false;

            if (needRetryDownload) {
                logGift("校验资源失败，重新下载：" + baseGiftBean.getResourceLogName());
                retryDownload(baseGiftBean, deleteOldResource);
            } else {
                logGift("校验资源成功,或者已经达到最大的重试次数：" + baseGiftBean.getResourceLogName());
                if (!baseGiftBean.isHasSuccessDownloadResource()) {
                    // State 3 is set only when retries are over and the bean has never had a
                    // successful download.
                    baseGiftBean.downloadState = 3;
                }
            }
        } catch (Exception e1) {
            // Also catches InterruptedException from retryDownload's sleeps; the change event
            // below is posted anyway.
            e1.printStackTrace();
        }
        // Posted on every path, including after a retry has already been queued.
        postGiftChange(baseGiftBean);
    }

    /**
     * Blocks the calling thread: 3 seconds first, then a network check every 5 seconds with no
     * limit, then the count is raised and the bean resubmitted.
     */
    private void retryDownload(BaseResourceBean baseGiftBean, boolean deleteOldResource) throws InterruptedException {
        Thread.sleep(3 * 1000);
        while (true) {
            if (SystemTool.isNetAvailable(YzApplication.context)) {
                break;
            }
            logGift("当前没有网络，5秒后重试下载资源->" + baseGiftBean.getResourceLogName());
            Thread.sleep(5 * 1000);
        }
        logGift("当前网络畅通，开始重试下载资源->" + baseGiftBean.getResourceLogName());
        baseGiftBean.upgradeDownloadCount();
        submitNewGiftDownloadThread(baseGiftBean, deleteOldResource);
    }
}

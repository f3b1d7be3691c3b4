/*
 * Syncs state between equal beans of two resource lists by calling sync on the target bean, where
 * equality uses the beans' equals. Every method is static synchronized on the class, so calls from
 * the download pool and from the list helper's executor run one at a time.
 */
package com.ixnetor.community.helper.resource;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.base.BaseResourceBean;

import java.util.List;

public class ResourceSyncUtils {
    /**
     * 同步需要下载的资源链表 和 不需要下载的链表资源
     *
     * @param downloadList
     * @param noDownloadLists
     */
    public static synchronized void syncResource(List<BaseResourceBean> downloadList, List<BaseResourceBean> noDownloadLists) {
        // If either list is empty, nothing is synced. Otherwise each entry of downloadList is
        // applied to the whole of noDownloadLists; note that the argument order flips in the call
        // below.
        if (CollectionsUtils.isEmpty(downloadList) || CollectionsUtils.isEmpty(noDownloadLists)) {
            LogUtils.i("syncResource downloadList or noDownloadLists is empty! ");
            return;
        }

        for (BaseResourceBean downResource : downloadList) {
            syncResource(noDownloadLists, downResource);
        }

    }

    /**
     * 同步当前一个downResource到列表中；
     *
     * @param noDownloadLists
     * @param downResource
     */
    public static synchronized void syncResource(List<BaseResourceBean> noDownloadLists, BaseResourceBean
            downResource) {
        // Only a non-null webp bean is applied, and every equal webp entry is synced, not just the
        // first.
        if (downResource != null && downResource.isWebpGift()) {
            for (BaseResourceBean nodownResource : noDownloadLists) {
                if (nodownResource.isWebpGift() && downResource.equals(nodownResource)) {
                    nodownResource.sync(downResource);
                }
            }
        }
    }

    /**
     * 同步某一项不可下载的资源
     *
     * @param downloadList
     * @param noDownloadResource
     */
    public static synchronized void syncNoDownResource(List<BaseResourceBean> downloadList, BaseResourceBean
            noDownloadResource) {
        // Here the single bean is the target, synced from each equal entry in turn, so when
        // several match, the last one is applied last; there is no webp or null check.
        for (BaseResourceBean downloadResouce : downloadList) {
            if (noDownloadResource.equals(downloadResouce)) {
                noDownloadResource.sync(downloadResouce);
            }
        }
    }
}

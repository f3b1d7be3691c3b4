package com.meta.android.bobtail.manager.core.video.fullscreen;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.AdVideoPlayParam;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.IFullScreenVideoAd;
import com.meta.android.bobtail.base.activity.BaseVideoActivity;
import com.meta.android.bobtail.manager.bean.FeedVideoBean;
import com.meta.android.bobtail.manager.core.video.VideoManager;
import com.meta.android.bobtail.ui.activity.BobFullScreenActivity;

/** A loaded full-screen video ad: its video is downloaded; showAd opens the full-screen page. */
public final class FullScreenVideoImpl implements IFullScreenVideoAd {

    private FeedVideoBean bean;
    private final long key;
    private IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener interactionListener;
    private ApkDownloadListener apkDownloadListener;

    public FullScreenVideoImpl(FeedVideoBean bean, long key) {
        this.bean = bean;
        this.key = key;
    }

    @Override
    public boolean isAdExpired() {
        return !VideoManager.getInstance().isVideoValid(bean, false);
    }

    @Override
    public boolean isAdReady() {
        return bean != null && !isAdExpired();
    }

    @Override
    public void setApkDownLoadListener(ApkDownloadListener downloadListener) {
        this.apkDownloadListener = downloadListener;
    }

    @Override
    public void setInteractionListener(IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener listener) {
        this.interactionListener = listener;
    }

    public ApkDownloadListener getApkDownloadListener() {
        return apkDownloadListener;
    }

    public IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void showAd(@NonNull Activity activity, AdVideoPlayParam config) {
        if (!isAdReady()) {
            if (interactionListener != null) interactionListener.onAdShowError(1003, "ad not ready");
            return;
        }
        BaseVideoActivity.start(activity, BobFullScreenActivity.class, key, config);
    }
}

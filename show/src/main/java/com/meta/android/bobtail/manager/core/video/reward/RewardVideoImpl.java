package com.meta.android.bobtail.manager.core.video.reward;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.AdVideoPlayParam;
import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.IRewardVideoAd;
import com.meta.android.bobtail.base.activity.BaseVideoActivity;
import com.meta.android.bobtail.manager.bean.RewardVideoBean;
import com.meta.android.bobtail.manager.core.video.VideoManager;
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity;

/** A loaded reward-video ad: its video is downloaded; showAd opens the reward-video page. */
public final class RewardVideoImpl implements IRewardVideoAd {

    private RewardVideoBean bean;
    private final long key;
    private IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener interactionListener;
    private ApkDownloadListener apkDownloadListener;

    public RewardVideoImpl(RewardVideoBean bean, long key) {
        this.bean = bean;
        this.key = key;
    }

    @Override
    public boolean isAdExpired() {
        return !VideoManager.getInstance().isVideoValid(bean, true);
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
    public void setInteractionListener(IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener listener) {
        this.interactionListener = listener;
    }

    public ApkDownloadListener getApkDownloadListener() {
        return apkDownloadListener;
    }

    public IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void showAd(@NonNull Activity activity, AdVideoPlayParam config) {
        if (!isAdReady()) {
            if (interactionListener != null) interactionListener.onAdShowError(1003, "ad not ready");
            return;
        }
        BaseVideoActivity.start(activity, BobRewardVideoActivity.class, key, config);
    }

    /** The ad is over: it can no longer be shown. */
    public void release() {
        bean = null;
    }
}

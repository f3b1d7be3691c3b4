/*
 * Contract for a video ad shown from an Activity, with an optional ContextExtra; its listener
 * reports exposure with a string map, reward, close, skip, click and a playback error message, and
 * loading yields a list of ads or an error string.
 */
package com.meta.android.jerry.protocol.ad;

import android.app.Activity;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;
import java.util.Map;

public interface IVideoAd {

    interface IVideoAdLoadListener {
        void onAdReceived(List<IVideoAd> ads);

        void onAdLoadFailed(String error);
    }

    interface VideoAdListener {
        /**
         * 视频广告曝光
         */
        void onShow(Map<String,String> map);
        /**
         * 奖励已发放
         */
        void onShowReward();

        /**
         * 广告关闭
         */
        void onShowClose();

        /**
         * 广告跳过
         */
        void onShowSkip();

        /**
         * 广告点击
         */
        void onShowClick();

        /**
         * 播放错误
         */
        void onShowError(String errorMsg);
    }


    boolean isAdReady();

    void showAd(Activity activity, VideoAdListener listener);

    void showAd(Activity activity, VideoAdListener listener, ContextExtra extra);
}

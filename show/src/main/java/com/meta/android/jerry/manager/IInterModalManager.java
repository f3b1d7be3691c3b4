package com.meta.android.jerry.manager;

import android.app.Activity;

import com.meta.android.jerry.protocol.ad.IVideoAd;

/**
 * <p>
 * 插模管理类，负责广告播放以及广告Verify
 */
public interface IInterModalManager  {
    
    /**
     * 播放视频
     * 
     * @param activity Activity
     * @param posId posId
     * @param direction VideoOrientation
     * @param adListener VideoAdListener
     */
    public void showVideoAd(Activity activity, String posId, int direction, IVideoAd.VideoAdListener adListener);

    /**
     * 验证实体
     * 
     * @param appId appId
     * @param data data
     * @return true/false
     */
    public boolean verify(String appId, String data);

    /**
     * isVideoAdReady.
     * 
     * @param posId posId
     * @return boolean
     */
    public boolean isVideoAdReady(String posId);

    /**
     * 预下载
     * 
     * @param posId posId
     */
    public void prepareAppAd(String posId);

    /**
     * 预加载游戏内 banner
     *
     * @param gamePkg the game's package
     */
    public void prepareBannerAd(String gamePkg);
}

/*
 * Declares the callbacks for an ad's life: a load request, its success, caching or error, then
 * invoke, show, click, skip, reward, completion, close and show error. Every callback receives the
 * BaseAd and a count; all except onAdLoad also get an ExtraEventInfo, and the show-stage callbacks
 * also take a ContextExtra.
 */
package com.meta.android.jerry.protocol.ad;

import com.meta.android.jerry.protocol.ContextExtra;

/**
 * Only onAdLoadError and onShowError take a message and an int code; the ErrorMsg constants offer
 * matching pairs.
 */
public interface AdEventListener {

    /**
     * 广告请求
     */
    void onAdLoad(BaseAd baseAd,int count);

    /**
     * 广告请求成功
     */
    void onAdLoadSuccess(BaseAd baseAd,int count,ExtraEventInfo extraEventInfo);

    /**
     * 广告缓存
     */
    void onAdCached(BaseAd baseAd,int count,ExtraEventInfo extraEventInfo);


    /**
     * 广告打开（拉起）
     */
    void onAppInvokeShow(BaseAd baseAd,int count,ContextExtra extra,ExtraEventInfo extraEventInfo);

    /**
     * 广告请求错误
     */
    void onAdLoadError(BaseAd baseAd, int count, String errorMsg, int code, ExtraEventInfo extraEventInfo);

    /**
     * 广告显示
     * @param baseAd 广告对象
     * @param count 当前数量
     * @param extra  拓展参数
     * @param extraEventInfo 额外信息
     */
    void onShow(BaseAd baseAd, int count, ContextExtra extra, ExtraEventInfo extraEventInfo);

    /**
     * 广告显示失败
     */
    void onShowError(BaseAd baseAd, int count, String errorMsg, int code, ContextExtra extra, ExtraEventInfo extraEventInfo);

    /**
     * 广告关闭
     */
    void onShowClose(BaseAd baseAd, int count, ContextExtra extra, ExtraEventInfo extraEventInfo);

    /**
     * 广告点击
     */
    void onShowClick(BaseAd baseAd, int count, ContextExtra extra,ExtraEventInfo extraEventInfo);

    /**
     * 广告成功播放
     */
    void onShowComplete(BaseAd baseAd,int count , ContextExtra extra,ExtraEventInfo extraEventInfo);

    /**
     * 广告跳过
     */
    void onShowSkip(BaseAd baseAd, int count,ContextExtra extra,ExtraEventInfo extraEventInfo);

    /**
     * 广告奖励
     */
    void onShowReward(BaseAd baseAd, int count, ContextExtra extra,ExtraEventInfo extraEventInfo);

    /**
     * videoAd点击跳过事件
     */
    void onClickSkip(BaseAd baseAd, int count,ContextExtra extra,ExtraEventInfo extraEventInfo);
}

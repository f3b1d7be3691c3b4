package com.meta.android.jerry.protocol.ad;

import android.app.Activity;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

/**
 *  多激励视频加载通过{@link com.meta.android.jerry.manager.IMultiVideoAdManager}
 *  详见 {@link IMultiVideoAd.IMultiVideoAdLoadListener} / {@link IMultiVideoAd.IMultiVideoAdListener}
 */
public interface IMultiVideoAd {

    /**
     * 方法判断广告是否可用
     * @return
     *  true ---> 广告可用
     *  false ---> 广告不可用
     */
    boolean isAdReady();

    /**
     * 展示多激励
     * @param activity
     *        展示所用的activity
     * @param listener
     *        激励视频展示回调，参考 {@link IMultiVideoAd.IMultiVideoAdListener}
     * @param extraInfo
     *        自定义扩展信息
     */
    void showAd(Activity activity,IMultiVideoAd.IMultiVideoAdListener listener,ContextExtra extraInfo);


    /**
     * 多激励加载回调
     */
    interface IMultiVideoAdLoadListener  extends IMultiAdLoadListener{

        /**
         * 广告请求成功
         * @param ad 广告实体信息
         */
        void onAdReceived(List<IMultiVideoAd> ad);



    }

    /***
     * 多激励广告展示回调
     */
    interface IMultiVideoAdListener extends IMultiAdListener{

        /**
         * 激励回调
         */
        void onShowReward();

        /**
         * 跳过激励视频
         */

        void onShowSkip();

    }

}

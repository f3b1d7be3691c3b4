package com.meta.android.jerry.protocol.ad;

import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;
import java.util.Map;

/**
 *   多Banner 的基类，支持展示Banner交互
 *   示例如下：
 *   load ad ---> {@link com.meta.android.jerry.manager.IMultiBannerAdManager#load(com.meta.android.jerry.protocol.LoadConfig, IMultiBannerAd.IMultiBannerAdLoadListener, long)}
 *   then show the ad ---> {@link IMultiBannerAd#showAd(ViewGroup, IMultiBannerAd.IMultiBannerAdListener, ContextExtra)}
 *
 */
public interface IMultiBannerAd {

    /**
     * Check this before showAd. Loading returns a List of banners, so each entry reports its own
     * readiness and must be shown separately. The show listener also receives onRefreshShow, which
     * carries its own extraInfo map, so code handling only onShow misses banners shown again.
     */
    boolean isAdReady();
    /**
     * 展示多Banner广告,
     * 这个方法会将IMultiBanner以extraInfo信息传递并展示到指定的容器内容上（container）
     * @param container  广告容器
     * @param listener  广告回调接口
     * @param extraInfo  额外信息
     */
    void showAd(ViewGroup container,IMultiBannerAdListener listener,ContextExtra extraInfo);


    /**
     * Banner加载监听
     * {@link com.meta.android.jerry.manager.IMultiBannerAdManager#load(com.meta.android.jerry.protocol.LoadConfig, com.meta.android.jerry.protocol.ad.IMultiBannerAd.IMultiBannerAdLoadListener, long)}
     * 方法加载Banner 会涉及此回调接口
     */

    interface IMultiBannerAdLoadListener  extends IMultiAdLoadListener{

        /**
         * 广告请求成功
         *
         * @param ad 广告实体信息
         */
        void onAdReceived(List<IMultiBannerAd> ad);

    }

    /**
     * 广告展示监听  {@link #showAd(ViewGroup, IMultiBannerAdListener, ContextExtra)}
     */
    interface IMultiBannerAdListener extends IMultiAdListener {

        /**
         * Banner 重新展示
         */
        void onRefreshShow(Map<String,String> extraInfo);



    }

}

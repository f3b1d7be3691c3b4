package com.meta.android.jerry.protocol.ad;

import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

/**
 * 多开屏广告接口
 * 展示接口详见 {@link IMultiSplashAd.IMultiSplashAdListener}
 */
public interface IMultiSplashAd {




    /**
     * 判断广告是否可用
     * @return
     */
    boolean isAdReady();

    /**
     * 展示多开屏广告,
     * 这个方法会将IMultiSplash以extraInfo信息传递并展示到指定的容器内容上（container）
     * @param container  广告容器
     * @param listener  广告回调接口
     * @param extraInfo  额外信息
     */
    void showAd(ViewGroup container,IMultiSplashAdListener listener,ContextExtra extraInfo);


    /**
     * 多开屏加载监听
     */

    interface IMultiSplashAdLoadListener  extends IMultiAdLoadListener{

        /**
         * 广告请求成功
         *
         * @param ad 广告实体信息
         */
        void onAdReceived(List<IMultiSplashAd> ad);

    }

    /**
     * 广告展示监听  {@link IMultiSplashAd#showAd(ViewGroup, IMultiSplashAdListener, ContextExtra)}
     */
    interface IMultiSplashAdListener extends IMultiAdListener{



        /**
         * Splash-specific callback on top of the shared ones. A skip is reported separately from
         * onShowClose, so code waiting only for onShowClose must handle onShowSkip as well.
         */
        void onShowSkip();

    }

}

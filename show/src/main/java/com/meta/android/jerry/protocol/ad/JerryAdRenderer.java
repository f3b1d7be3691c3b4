package com.meta.android.jerry.protocol.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告渲染器接口。
 * 用于将原生广告数据渲染到 View 上。
 */
public interface JerryAdRenderer<T extends INativeAd> {

    /**
     * 创建广告渲染视图。
     *
     * @param context 上下文
     * @param parent  父容器
     * @return 广告渲染视图
     */
    View createAdView(Context context, ViewGroup parent);

    /**
     * 将广告数据渲染到视图中。
     *
     * @param view 由 createAdView 创建的视图
     * @param nativeAd 广告数据
     */
    void renderAdView(View view, T nativeAd);

    /**
     * 判断是否支持渲染该广告。
     *
     * @param nativeAd 广告数据
     * @return true 表示可以渲染
     */
    boolean supports(INativeAd nativeAd);

}

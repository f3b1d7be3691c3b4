/*
 * Plays a Lottie gift animation from assets, with subclasses supplying the JSON path and the image
 * directory. show() lets Lottie load images through LocalImageCache, registers this object as the
 * animator listener, and then plays a composition. It reuses a composition cached under the
 * subclass's simple name, or loads one asynchronously and caches it. The animator callbacks keep
 * the view visible only while it plays and report completion at the end. cancel() reports
 * completion and stops the view directly.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.animation.Animator;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.ixnetor.community.helper.CompositionLruCache;
import com.ixnetor.community.helper.LocalImageCache;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;

/**
 * 使用lottie的礼物需要实现的IGiftAnimation
 * 1,初始化图片资源的ImageAssetDelegate的fetchBitmap方法
 * 2,监听动画的生命周期;
 * 图片从assets通过{@link LocalImageCache}加载
 */
public abstract class AbstractLottieGiftAnimation implements Animator.AnimatorListener, IGiftAnimation {

    protected GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener;

    protected LottieAnimationView lottieAnimationView;
    protected LocalImageCache localImageCache = LocalImageCache.getInstance();

    public abstract String getJsonAssetsJsonPath();

    /**
     * Lottie's asset file name is appended directly to this path, so it must end with a separator;
     * for example, "gift/images/" plus "img_0.png" gives "gift/images/img_0.png".
     */
    public abstract String getImageDirAssetsPath();

    public AbstractLottieGiftAnimation(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    public void show(Rect rec) {
        //为lottie提供加载本地bitmap的能力
        lottieAnimationView.setImageAssetDelegate(asset ->
                localImageCache.getAssetsBitmap(getImageDirAssetsPath() + asset.getFileName(), lottieAnimationView.getContext()));
        //监听动画的生命周期
        lottieAnimationView.addAnimatorListener(this);
        // The key is the subclass's simple name, so every instance of one subclass shares a single
        // cached composition.
        LottieComposition lottieComposition = CompositionLruCache.getInstance().get(this.getClass().getSimpleName());
        if (lottieComposition == null) {
            //加载后缓存lottie composition
            LottieComposition.Factory.fromAssetFileName(lottieAnimationView.getContext(), getJsonAssetsJsonPath(), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    // A null composition means loading failed; nothing plays and completion is
                    // never reported.
                    if (composition != null) {
                        lottieAnimationView.setComposition(composition);
                        lottieAnimationView.playAnimation();
                        // A composition is cached only after a successful load, so a failed load
                        // is retried on the next show().
                        CompositionLruCache.getInstance().put(AbstractLottieGiftAnimation.this.getClass().getSimpleName(), composition);
                    }
                }
            });
        } else {
            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener) {
        this.onAnimationCompleteListener = onAnimationCompleteListener;
    }

    @Override
    public void cancel() {
        // The view is only cancelled when a completion listener is set.
        if (onAnimationCompleteListener != null) {
            onAnimationCompleteListener.onComplete();
            // The listener is removed before cancelAnimation(), so the end callback cannot report
            // completion a second time.
            lottieAnimationView.removeAnimatorListener(this);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean noSurfaceViewGift() {
        return true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The view must be made visible again here because the end and cancel paths leave it GONE.
        lottieAnimationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Completion hides the view, mirroring onAnimationStart making it visible.
        if (onAnimationCompleteListener != null) {
            onAnimationCompleteListener.onComplete();
        }
        lottieAnimationView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

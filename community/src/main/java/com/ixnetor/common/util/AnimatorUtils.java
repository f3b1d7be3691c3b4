package com.ixnetor.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {

    /**
     * The default duration in milliseconds, used by the overloads that take no duration.
     */
    private static final int DEFALUT_DURATION = 300;

    /**
     * Never assigned in this class.
     */
    private static Animator currentAnimator;


    /**
     * 视图缩放动画执行
     *
     * @param targetView   视图
     * @param fromScale    起始缩放比例
     * @param toScale      目标缩放比例
     * @param duration     持续时间
     * @param interpolator 插补器
     * @param listener     监听器
     */
    public static void playScaleAnimator(final View targetView, final float fromScale, final float toScale, final long duration, final Interpolator interpolator, AnimatorListenerAdapter listener) {

        Animator scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", fromScale, toScale);

        Animator scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", fromScale, toScale);

        AnimatorSet animatorSet = new AnimatorSet();
        // Duration and interpolator are set on the set, so they apply to both the X and Y
        // animators.
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();

    }

    /**
     * 视图缩放动画执行--无执行监听
     *
     * @param targetView   视图
     * @param fromScale    起始缩放比例
     * @param toScale      目标缩放比例
     * @param duration     持续时间
     * @param interpolator 插补器
     */
    public static void playScaleAnimator(final View targetView, final float fromScale, final float toScale, final long duration, final Interpolator interpolator) {
        playScaleAnimator(targetView, fromScale, toScale, duration, interpolator, null);
    }

    /**
     * 视图缩放动画执行--无执行监听
     *
     * @param targetView 视图
     * @param fromScale  起始缩放比例
     * @param toScale    目标缩放比例
     * @param duration   持续时间
     */
    public static void playScaleAnimator(final View targetView, final float fromScale, final float toScale, final long duration) {
        // Without a listener or interpolator this falls back to a linear interpolator.
        playScaleAnimator(targetView, fromScale, toScale, duration, new LinearInterpolator());
    }

    /**
     * 视图缩放动画执行--无执行监听--默认插补器
     *
     * @param targetView 视图
     * @param fromScale  起始缩放比例
     * @param toScale    目标缩放比例
     */
    public static void playScaleAnimator(final View targetView, final float fromScale, final float toScale) {
        playScaleAnimator(targetView, fromScale, toScale, DEFALUT_DURATION);
    }

    /**
     * 视图缩放动画执行--无执行监听--默认时间
     *
     * @param targetView   视图
     * @param fromScale    起始缩放比例
     * @param toScale      目标缩放比例
     * @param interpolator 插补器
     */
    public static void playScaleAnimator(final View targetView, final float fromScale, final float toScale, final Interpolator interpolator) {
        playScaleAnimator(targetView, fromScale, toScale, DEFALUT_DURATION, interpolator);
    }


    /**
     * 视图透明动画执行
     *
     * @param targetView    视图
     * @param fromAlpha     起始透明度
     * @param toAlpha       目标透明度
     * @param duration      持续时间
     * @param interpolator  插补器
     * @param listener      监听器
     */
    public static void playAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha, final long duration, final Interpolator interpolator, AnimatorListenerAdapter listener) {

        // Unlike the scale methods, the settings go straight onto the single animator.
        Animator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", fromAlpha, toAlpha);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(interpolator);
        if (listener != null) {
            alphaAnimator.addListener(listener);
        }
        alphaAnimator.start();
    }

    /**
     * 视图透明动画执行--无执行监听
     *
     * @param targetView   视图
     * @param fromAlpha    起始透明度
     * @param toAlpha      目标透明度
     * @param duration     持续时间
     * @param interpolator 插补器
     */
    public static void playAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha, final long duration, final Interpolator interpolator) {
        playAlphaAnimator(targetView, fromAlpha, toAlpha, duration, interpolator, null);
    }

    /**
     * 视图透明动画执行--无执行监听
     *
     * @param targetView 视图
     * @param fromAlpha  起始透明度
     * @param toAlpha    目标透明度
     * @param duration   持续时间
     */
    public static void playAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha, final long duration) {
        playAlphaAnimator(targetView, fromAlpha, toAlpha, duration, new LinearInterpolator());
    }

    /**
     * 视图透明动画执行--无执行监听--默认插补器
     *
     * @param targetView 视图
     * @param fromAlpha  起始透明度
     * @param toAlpha    目标透明度
     */
    public static void playAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha) {
        playAlphaAnimator(targetView, fromAlpha, toAlpha, DEFALUT_DURATION);
    }

    /**
     * 视图透明动画执行--无执行监听--默认时间
     *
     * @param targetView   视图
     * @param fromAlpha    起始透明度
     * @param toAlpha      目标透明度
     * @param interpolator 插补器
     */
    public static void playAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha, final Interpolator interpolator) {
        playAlphaAnimator(targetView, fromAlpha, toAlpha, DEFALUT_DURATION, interpolator);
    }


    /**
     * 创建缩放动画
     *
     * @param targetView 视图
     * @param fromScale  起始缩放比例
     * @param toScale    目标缩放比例
     * @return 将这两个动画联合为一个动画 XY 缩放动画结合
     */
    public static Animator createScaleAnimator(final View targetView, final float fromScale, final float toScale) {

        // Returned without a duration or start, so the caller configures and starts it.
        Animator scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", fromScale, toScale);

        Animator scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", fromScale, toScale);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        return animatorSet;
    }

    /**
     * 创建透明度动画 Alpha
     *
     * @param targetView 视图
     * @param fromAlpha  起始透明度
     * @param toAlpha    目标透明度
     * @return Animator
     */
    public static Animator createAlphaAnimator(final View targetView, final float fromAlpha, final float toAlpha) {

        return ObjectAnimator.ofFloat(targetView, "alpha", fromAlpha, toAlpha);
    }

    /**
     * 创建 平移 动画 X轴坐标 Tx
     *
     * @param targetView 视图
     * @param fromX      起始位移
     * @param toX        目标位移
     * @return Animator
     */
    public static Animator createTranslateXAnimator(final View targetView, final float fromX, final float toX) {

        return ObjectAnimator.ofFloat(targetView, "translationX", fromX, toX);
    }

    /**
     * 创建 平移 动画 Y轴坐标 Ty
     *
     * @param targetView 视图
     * @param fromY      起始位移
     * @param toY        目标位移
     * @return Animator
     */
    public static Animator createTranslateYAnimator(final View targetView, final float fromY, final float toY) {

        return ObjectAnimator.ofFloat(targetView, "translationY", fromY, toY);
    }

    /**
     * 动画结合，同时进行
     *
     * @param duration     持续时间
     * @param interpolator 插补器
     * @param listener     监听器
     * @param animators    动画组
     * @return 已开始的动画集合
     */
    public static Animator playTogether(final long duration, final Interpolator interpolator, final Animator.AnimatorListener listener, Animator... animators) {

        // The set's duration and interpolator override those of each child animator.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(interpolator);
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
        // Already started when it is returned; the caller can use it to cancel.
        return animatorSet;

    }

}

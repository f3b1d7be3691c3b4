package com.ixnetor.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Builder over a view animation loaded from an anim resource: interpolator, fill-after and an
 * end listener, then {@link #startAnimation(View)}.
 */
public class AnimationUtil {

    public interface OnAnimationEndListener {
        void onAnimationEnd(Animation animation);
    }

    public interface OnAnimationStartListener {
        void onAnimationStart(Animation animation);
    }

    private final Animation animation;
    private OnAnimationEndListener endListener;
    private OnAnimationStartListener startListener;

    public AnimationUtil(Context context, int resId) {
        animation = AnimationUtils.loadAnimation(context, resId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (startListener != null) {
                    startListener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (endListener != null) {
                    endListener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
    }

    public AnimationUtil setOnAnimationEndLinstener(OnAnimationEndListener listener) {
        this.endListener = listener;
        return this;
    }

    public AnimationUtil setOnAnimationStartLinstener(OnAnimationStartListener listener) {
        this.startListener = listener;
        return this;
    }

    public AnimationUtil setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
        return this;
    }

    public AnimationUtil setFillAfter(boolean fillAfter) {
        animation.setFillAfter(fillAfter);
        return this;
    }

    public AnimationUtil setDuration(long duration) {
        animation.setDuration(duration);
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}

/*
 * Loads a view animation from a resource id through the AnimationUtil builder, runs it with linear
 * timing and fill-after, and sets the view's visibility to the given state when it ends.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AlbumAnimationUtils {
    /**
     * 平移动画
     * @param v 平移地view
     * @param resID 动画id
     * @param state 最终状态
     */
    public static void startTranslateAnimation(View v, int resID, final int state, Context context) {
        new AnimationUtil(context, resID)
                .setOnAnimationEndLinstener(animation -> v.setVisibility(state))
                .setInterpolator(new LinearInterpolator())
                .setFillAfter(true)
                .startAnimation(v);
    }
}

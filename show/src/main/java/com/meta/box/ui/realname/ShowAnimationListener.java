/*
 * Listener attached to ShareView's show animation; none of its callbacks does any work beyond the
 * parameter null checks in onAnimationStart and onAnimationEnd.
 */
package com.meta.box.ui.realname;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

/*
 * Plays a locally stored animated WebP gift in a GiftFrescoAnimationView through Fresco and tells
 * a completion listener when it ends. show builds a Fresco controller whose listener starts the
 * drawable and watches each drawn frame, cancelling on the last frame or when the frame number
 * goes backwards. cancel stops the drawable, hides the view and reports completion, while static
 * images and load failures go through finishWithoutAnimation instead.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;

import javax.annotation.Nullable;

public class WebpGiftAnimation implements IGiftAnimation {

    private GiftFrescoAnimationView giftFrescoAnimationView;
    private BaseResourceBean baseGiftBean;
    /**
     * Set only once Fresco delivers an animated drawable; cancel uses it to decide whether there
     * is anything to stop and whether to report completion.
     */
    private AnimatedDrawable2 animatedDrawable2;
    private GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener;

    public WebpGiftAnimation(GiftFrescoAnimationView giftFrescoAnimationView, BaseResourceBean baseGiftBean) {
        this.giftFrescoAnimationView = giftFrescoAnimationView;
        this.baseGiftBean = baseGiftBean;
    }

    @Override
    public void show(Rect rec) {
        // The view is shown before loading, and the listener starts the drawable only once Fresco
        // reports it as an AnimatedDrawable2; static images and load failures hide the view and
        // report completion straight away.
        giftFrescoAnimationView.setVisibility(View.VISIBLE);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri("file://" + baseGiftBean.getGiftResourcePath())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (animatable != null && animatable instanceof AnimatedDrawable2) {
                            animatable.start();
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                            WebpGiftAnimation.this.animatedDrawable2 = animatedDrawable2;
                            // The drawable is also kept as the view's tag, so it can be reached
                            // from the view itself.
                            giftFrescoAnimationView.setTag(animatedDrawable2);
                            animatedDrawable2.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                // Highest frame number seen so far; a later frame with a lower
                                // number means playback wrapped back to the start.
                                int cFrameNum = 0;
                                @Override
                                public void onDraw(AnimatedDrawable2 animatedDrawable2, FrameScheduler frameScheduler, int frameNumberToDraw, boolean frameDrawn, boolean isAnimationRunning, long animationStartTimeMs, long animationTimeMs, long lastFrameAnimationTimeMs, long actualRenderTimeStartMs, long actualRenderTimeEndMs, long startRenderTimeForNextFrameMs, long scheduledRenderTimeForNextFrameMs) {
                                    LogUtils.debug("alexr, MotoringEffectHelper onDraw : "+frameNumberToDraw);
                                    // Reaching the last frame ends the gift, so a looping WebP
                                    // plays only once; for a 40-frame file this fires at frame 39.
                                    if (frameNumberToDraw == animatedDrawable2.getFrameCount() - 1){
                                        WebpGiftAnimation.this.cancel();
                                    } else if (cFrameNum <= frameNumberToDraw) {
                                        cFrameNum = frameNumberToDraw;
                                    } else {
                                        // A frame number below the highest seen means the loop
                                        // restarted without the last frame being drawn, so the
                                        // animation is ended here as well.
                                        WebpGiftAnimation.this.cancel();
                                    }
                                }
                            });
                        } else {
                            // An image that is not an AnimatedDrawable2, such as a static one, is
                            // hidden and completed at once.
                            finishWithoutAnimation();
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        finishWithoutAnimation();
                    }
                })
                .build();
        giftFrescoAnimationView.setController(controller);
    }

    @Override
    public boolean noSurfaceViewGift() {
        // Always true for WebP gifts.
        return true;
    }

    @Override
    public void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener) {
        // Must be set before the image finishes loading, or completion from that load goes
        // unreported.
        this.onAnimationCompleteListener = onAnimationCompleteListener;
    }

    @Override
    public void cancel() {
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
        giftFrescoAnimationView.setVisibility(View.GONE);

        // Completion is reported only when an animated drawable was obtained; cancelling before
        // Fresco delivers one just hides the view.
        if (onAnimationCompleteListener != null && animatedDrawable2 != null) {
            onAnimationCompleteListener.onComplete();
        }
    }

    /**
     * Used when there is nothing to animate: hides the view and reports completion whenever a
     * listener is set.
     */
    private void finishWithoutAnimation() {
        giftFrescoAnimationView.setVisibility(View.GONE);
        if (onAnimationCompleteListener != null) {
            onAnimationCompleteListener.onComplete();
        }
    }
}

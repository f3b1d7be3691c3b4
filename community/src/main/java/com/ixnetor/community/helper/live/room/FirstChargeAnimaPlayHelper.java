/*
 * Loads an animated asset into a SimpleDraweeView through Fresco and replays it in a loop with a
 * pause between runs. playAnim sets a controller whose listener starts the loaded
 * AnimatedDrawable2 and installs a draw listener. When the last frame is drawn, or the frame
 * number drops, that listener stops playback and posts an AnimRunnable after the interval on a
 * main-thread handler, and the runnable starts the drawable again. cFrameNum and animatedDrawable2
 * are shared between the draw listener, cancel and the runnable. release drops a pending restart,
 * and imageInvisible hides the view.
 */
package com.ixnetor.community.helper.live.room;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import javax.annotation.Nullable;

public class FirstChargeAnimaPlayHelper {
    /**
     * Asset names read from string resources when the class is initialised, meant to be passed as
     * animaName.
     */
    public static final String ANIMA_NAME_FIRST_CHARAGE = ResourceUtils.getString(R.string
            .anima_name_first_charage);
    public static final String ANIMA_NAME_FIRST_CHARAGE_GIFT = ResourceUtils.getString(R
            .string.anima_name_first_charage_gift);

    /**
     * The pause in seconds, multiplied by 1000 when a restart is posted. At the default of 0 the
     * restart runs on the next handler turn.
     */
    private int mAnimaIntervalTime = 0;
    /**
     * The highest frame number rendered in the current run, reset to 0 by cancel.
     */
    int cFrameNum = 0;
    private SimpleDraweeView mImageView;

    /**
     * Bound to the main looper, so restarts run on the UI thread.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());

    private AnimatedDrawable2 animatedDrawable2;
    
    public FirstChargeAnimaPlayHelper(SimpleDraweeView imageView) {
        this.mImageView = imageView;
    }

    /**
     * The value is read each time a restart is posted, so a later call takes effect from the next
     * cycle.
     */
    public FirstChargeAnimaPlayHelper intervalTime(int timeValue) {
        this.mAnimaIntervalTime = timeValue;
        return this;
    }

    public FirstChargeAnimaPlayHelper playAnim(String rootDirectory, String animaName) {
        // Drops any restart still pending from an earlier playAnim before the new asset loads.
        mPlayHandler.removeCallbacksAndMessages(null);
        mImageView.setVisibility(View.VISIBLE);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri("asset:///" + rootDirectory + animaName)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable
                            Animatable anim) {
                        if (anim != null && anim instanceof AnimatedDrawable2) {
                            anim.start();
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                            FirstChargeAnimaPlayHelper.this.animatedDrawable2 = animatedDrawable2;
                            // Stores the running drawable on the view as its tag.
                            mImageView.setTag(animatedDrawable2);
                            animatedDrawable2.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                @Override
                                public void onDraw(AnimatedDrawable2 parent, FrameScheduler frameScheduler,
                                                   int frameNumberToRender, boolean rendered, boolean
                                                           isAnimationRunning, long
                                                           animationStartTimeMs, long
                                                           animationTimeMs, long
                                                           lastFrameAnimationTimeMs, long
                                                           actualRenderTimeStartMs, long
                                                           actualRenderTimeEndMs, long
                                                           startRenderTimeForNextFrameMs, long
                                                           scheduledRenderTimeForNextFrameMs) {
                                    // restart after the interval once the last frame is reached or playback wrapped around
                                    if (frameNumberToRender == parent.getFrameCount() - 1) {
                                        cancel();
                                        // An interval of 3 gives a 3000 ms delay before
                                        // AnimRunnable restarts the drawable.
                                        mPlayHandler.postDelayed(new AnimRunnable(),
                                                mAnimaIntervalTime * 1000);
                                    } else if (cFrameNum <= frameNumberToRender) {
                                        // With 10 frames, draws of frames 0 to 8 only raise
                                        // cFrameNum. Frame 9 takes the first branch, and a frame
                                        // lower than cFrameNum means playback wrapped without
                                        // frame 9 being reported.
                                        cFrameNum = frameNumberToRender;
                                    } else {
                                        cancel();
                                        mPlayHandler.postDelayed(new AnimRunnable(),
                                                mAnimaIntervalTime * 1000);
                                    }
                                }
                            });
                        }
                    }
                })
                .build();
        mImageView.setController(controller);
        return this;
    }

    public FirstChargeAnimaPlayHelper release() {
        // Only removes pending restarts; a drawable that is currently playing keeps running.
        mPlayHandler.removeCallbacksAndMessages(null);
        return this;
    }

    public void imageInvisible() {
        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Resets frame tracking so the next run counts from 0, and stops the drawable if one has
     * loaded.
     */
    public void cancel() {
        cFrameNum = 0;
        if (animatedDrawable2 != null){
            animatedDrawable2.stop();
        }
    }

    /**
     * Restarts the most recently loaded drawable; it does nothing before any image has been set.
     */
    private class AnimRunnable implements Runnable {

        @Override
        public void run() {
            if (animatedDrawable2 != null) {
                animatedDrawable2.start();
            }
        }
    }
}

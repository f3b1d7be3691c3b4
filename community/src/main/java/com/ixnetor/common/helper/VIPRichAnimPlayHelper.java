/*
 * Shows a rich-level badge in a SimpleDraweeView. Levels up to 10 hide it, 11 to 20 show a static
 * image, and higher levels load an animated WebP from the app's assets through Fresco. An
 * animation plays through once and is stopped at its end, and a restart is posted on a main-looper
 * Handler three seconds later, so it repeats with a pause between runs. The draw listener, cancel
 * and the restart runnable share cFrameNum and the stored AnimatedDrawable2. release only clears
 * pending restarts; it does not stop a running animation.
 */
package com.ixnetor.common.helper;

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
import com.ixnetor.common.R;

import javax.annotation.Nullable;

public class VIPRichAnimPlayHelper {

    private Handler mPlayHandler;
    private SimpleDraweeView mImageView;
    /**
     * Highest frame number drawn in the current pass; cancel resets it to 0, which lets the
     * listener notice when frame numbers go backwards.
     */
    int cFrameNum = 0;
    private AnimatedDrawable2 animatedDrawable2;

    public VIPRichAnimPlayHelper(SimpleDraweeView imageView) {
    	// The restart runnables run on the main looper, where the drawable is started.
    	mPlayHandler = new Handler(Looper.getMainLooper());
        this.mImageView = imageView;
    }

    public void playAnim(int richLevel){
        // Clears any restart posted for an earlier level, so a stale restart cannot fire after the
        // badge changes.
        mPlayHandler.removeCallbacksAndMessages(null);
        if(richLevel <=10 ) {
            mImageView.setVisibility(View.INVISIBLE);
        } else if(richLevel <= 20){
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(R.mipmap.level_green_11_20);
        } else {
            String resName = null;
            // Bands from highest down: 52 and above, 51, 46 to 50, 41 to 45, 31 to 40 and 21 to
            // 30. This branch runs only above 20, so a name is always chosen.
            if(richLevel >=52) {
                resName = "gold_52.webp";
            } else if(richLevel >= 51) {
                resName = "purple_51.webp";
            } else if(richLevel >= 46) {
                resName = "red_46_50.webp";
            } else if(richLevel >= 41) {
                resName = "orange_41_45.webp";
            } else if(richLevel >= 31) {
                resName = "pink_31_40.webp";
            } else if(richLevel >= 21) {
                resName ="blue_21_30.webp";
            }


            mImageView.setVisibility(View.VISIBLE);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("asset:///rich_level/"+resName)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                            // Only an animated result is started and tracked; a static result is
                            // left as it is.
                            if (animatable != null) {
                                if (animatable instanceof AnimatedDrawable2) {
                                    animatable.start();
                                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2)animatable;

                                    // Stored so that cancel and AnimRunnable can reach it, and
                                    // also set as the view's tag.
                                    VIPRichAnimPlayHelper.this.animatedDrawable2 = animatedDrawable2;
                                    mImageView.setTag(animatedDrawable2);
                                    animatedDrawable2.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                                                          @Override
                                                                          public void onDraw(AnimatedDrawable2 animatedDrawable, FrameScheduler frameScheduler,
                                                                                             int frameNumberToRender, boolean renderSuccessful, boolean gotAllFrames, long startTimeMs, long totalDurationMs,
                                                                                             long lastFrameDurationMs, long actualRenderTimeMs, long renderTimeLimitMs, long nextFrameRenderTimeMs, long actualTotalRenderTimeMs) {
                                                                              // Reaching the last frame ends the pass: with 30
                                                                              // frames, drawing frame 29 stops the animation and
                                                                              // posts a restart for 3000 ms later.
                                                                              if (frameNumberToRender == animatedDrawable.getFrameCount() - 1) {
                                                                                  cancel();
                                                                                  mPlayHandler.postDelayed(new AnimRunnable(richLevel), 3000);
                                                                              } else if (cFrameNum <= frameNumberToRender) {
                                                                                  cFrameNum = frameNumberToRender;
                                                                              } else {
                                                                                  cancel();
                                                                                  mPlayHandler.postDelayed(new AnimRunnable(richLevel), 3000);
                                                                              }
                                                                          }
                                                                      }
                                    );
                                }
                            }
                        }
                    })
                    .build();
            mImageView.setController(controller);
        }
    }


    public void release() {
        mPlayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Resets the frame counter and stops the drawable, but leaves any posted restart in place.
     */
    public void cancel() {
        cFrameNum = 0;
        if(animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
    }

    /**
     * Restarts whichever drawable is stored in the field when it runs, without reloading the
     * image.
     */
    private class AnimRunnable implements Runnable {

        private int level;

        public AnimRunnable(int level) {
            this.level = level;
        }

        @Override
        public void run() {
            if(animatedDrawable2 != null ) {
                animatedDrawable2.start();
            }
        }
    }
}

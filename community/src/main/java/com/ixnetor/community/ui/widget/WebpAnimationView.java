/*
 * Plays an animated image from a file path through Fresco, counts how many times it loops and
 * reports start, each loop, completion and errors to one listener. A start call stores the path,
 * resets the loop count, calls onStart and installs a new controller. When Fresco delivers the
 * final image, the controller listener starts the drawable, keeps it in a field and attaches a
 * draw listener. That draw listener treats a drop in frame number as the end of a loop. After the
 * requested number of loops, cancel stops the drawable, applies visibilityEnd and calls
 * onComplete. A count of -1 installs no draw listener, so playback runs until stop().
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixtevo.rx.RxException;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;

import javax.annotation.Nullable;

/**
 * 动画播放控件
 */
public class WebpAnimationView extends SimpleDraweeView {
    /**
     * Loop target used by the no-argument start(), read from XML and otherwise overwritten by
     * every start call.
     */
    private int replayCount = 0;
    /**
     * Loops finished since the last start call, raised by the draw listener.
     */
    private int playCount = 0;
    //礼物文件的绝对地址
    private String giftResourcePath;
    private OnGiftAnimationListener onGiftAnimationListener;
    private AnimatedDrawable2 animatedDrawable2;
    private DraweeController draweeController;

    /**
     * Visibility applied by cancel when playback ends or is stopped; GONE unless changed.
     */
    private int visibilityEnd=GONE;
    public void setVisibilityEnd(int visibilityEnd){
        this.visibilityEnd=visibilityEnd;
    }

    public WebpAnimationView(Context context) {
        super(context);
        init(context, null);
    }

    public WebpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebpAnimationView);
            // Reads the first attribute of the styleable array and falls back to 1 when it is
            // absent, so an XML instance plays once by default.
            replayCount = a.getInteger(0, 1);//0表示默认参数（也就是下标），第二个参数表示如果没有取到对应的值默认取的数值
            a.recycle();
        }
    }

    public void setGiftResourcePath(String giftResourcePath) {
        this.giftResourcePath = giftResourcePath;
        // An empty path reports onError at once, so start(String, int) with an empty path reports
        // onError twice: once here and once more in start(int).
        if (TextUtils.isEmpty(giftResourcePath) && onGiftAnimationListener != null) {
            onGiftAnimationListener.onError(new RxException("sd card 出错"));
        }
    }

    public void start() {
        start(replayCount);
    }

    /**
     * @param replayCount 播放次数 -1 为死循环
     */
    public void start(int replayCount) {
        // Resetting here keeps loops from an earlier session from counting toward the new target.
        playCount = 0;
        this.replayCount = replayCount;
        if (TextUtils.isEmpty(giftResourcePath)) {
            LogUtils.i("请传入不为空的礼物文件地址");
            if (onGiftAnimationListener != null) {
                onGiftAnimationListener.onError(new RxException("请传入不为空的礼物文件地址"));
            }
        } else {
            if (onGiftAnimationListener != null) {
                onGiftAnimationListener.onStart();
            }
            startAnimation(replayCount);
        }
    }

    /**
     * @param giftResourcePath 礼物文件的绝对地址
     */
    public void start(String giftResourcePath) {
        start(giftResourcePath, replayCount);
    }

    /**
     * @param giftResourcePath 礼物文件的绝对地址
     * @param replayCount      播放次数 -1 为死循环
     */
    public void start(String giftResourcePath, int replayCount) {
        setGiftResourcePath(giftResourcePath);
        start(replayCount);
    }

    public void stop() {
        cancel();
    }

    private void startAnimation(int replayCount) {

        // The view is made visible before loading, because cancel may have hidden it at the end of
        // a previous run.
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(giftResourcePath)) {
            LogUtils.e("sd card 出错");
            cancel();
            if (onGiftAnimationListener != null) {
                onGiftAnimationListener.onError(new RxException("sd card 出错"));
            }
        } else {
            // A new controller is built on every start, so the draw listener's replayCount is the
            // value passed to this call.
            draweeController = buildDraweeController(replayCount);
            setController(draweeController);
        }


    }

    private DraweeController buildDraweeController(final int replayCount) {
        return Fresco.newDraweeControllerBuilder()
                .setUri(giftResourcePath)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            @Nullable ImageInfo imageInfo,
                            @Nullable Animatable animatable) {
                        // Only AnimatedDrawable2 is handled; any other result is never started or
                        // counted and never reaches onComplete.
                        if (animatable != null && animatable instanceof AnimatedDrawable2) {
                            animatable.start();
                            final AnimatedDrawable2 animatedDrawable1 = (AnimatedDrawable2) animatable;
                            // Kept in a field so isRunning and cancel can reach the drawable that
                            // is currently playing.
                            animatedDrawable2 = animatedDrawable1;
                            setTag(animatedDrawable1);
                            // With -1 no draw listener is attached, so loops are neither counted
                            // nor ended here.
                            if (replayCount != -1) {
                                // 帧序号回退说明一轮播放结束
                                animatedDrawable1.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                    // Highest frame number seen in the current loop.
                                    int cFrameNum = 0;

                                    @Override
                                    public void onDraw(AnimatedDrawable2 animatedDrawable, FrameScheduler frameScheduler,
                                                       int frameNumberToDraw, boolean frameDrawn, boolean isAnimationRunning, long animationStartTimeMs, long animationTimeMs,
                                                       long lastFrameAnimationTimeMs, long actualRenderTimeStartMs, long actualRenderTimeEndMs,
                                                       long startRenderTimeForNextFrameMs, long scheduledRenderTimeForNextFrameMs) {
                                        // With frames 0 to 9, the draw after frame 9 asks for
                                        // frame 0, and 9 > 0 marks a finished loop. With
                                        // replayCount 2, the first wrap gives playCount 1 and a
                                        // reset, and the second gives playCount 2 and cancel.
                                        if (cFrameNum <= frameNumberToDraw) {
                                            cFrameNum = frameNumberToDraw;
                                        } else if (replay()) {
                                            return;
                                        }
                                    }

                                    private boolean replay() {
                                        boolean hasComplete = false;
                                        playCount++;
                                        if (onGiftAnimationListener != null) {
                                            onGiftAnimationListener.onRePlay(playCount);
                                        }
                                        // A replayCount of 0 or 1 both end after the first loop,
                                        // since playCount is already 1 here.
                                        if (replayCount <= playCount) {
                                            cancel();
                                            hasComplete = true;
                                        } else {
                                            // Resetting lets the next loop's rising frame numbers
                                            // pass the check in onDraw again.
                                            cFrameNum = 0;
                                        }
                                        return hasComplete;
                                    }
                                });
                            }
                        }
                    }
                })
                .build();

    }

    public void setOnGiftAnimationListener(OnGiftAnimationListener onGiftAnimationListener) {
        this.onGiftAnimationListener = onGiftAnimationListener;
    }

    public boolean isRunning() {
        return animatedDrawable2 != null && animatedDrawable2.isRunning();
    }

    /**
     * Ends playback for both stop() and a finished loop count, hiding the view with visibilityEnd.
     */
    private void cancel() {
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
        setVisibility(visibilityEnd);
        // onComplete needs a drawable, so a stop before the image has loaded hides the view
        // without reporting completion.
        if (onGiftAnimationListener != null && animatedDrawable2 != null) {
            onGiftAnimationListener.onComplete();
        }
    }

    public interface OnGiftAnimationListener {
        void onError(Throwable throwable);

        /**
         * Receives the number of loops finished so far, starting at 1.
         */
        void onRePlay(int systemInputChargeBean);

        void onComplete();

        void onStart();
    }

}

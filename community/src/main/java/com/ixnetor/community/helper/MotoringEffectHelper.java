/*
 * Plays a vehicle-entry effect in a live room. It plays an animated image from a downloaded local
 * file and, at the same time, slides a colored tips banner across the screen. When no resource is
 * given, a plain text entry is shown instead. Each new call first tears down the previous effect.
 * The animation's own frame callback then ends the whole effect after one pass, so at most one
 * effect is on screen at a time.
 */
package com.ixnetor.community.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;

import javax.annotation.Nullable;

public class MotoringEffectHelper {

    /**
     * Used only when a name span in the tips is clicked, to open that user's name card.
     */
    private BaseLiveContract.BaseLivePresent present;
    private SimpleDraweeView giftFrescoAnimationView;
    private TextView tv_big_motoring_tips;
    /**
     * The drawable now playing, kept so cancel can stop it. It is replaced each time a new image
     * finishes loading.
     */
    private AnimatedDrawable2 animatedDrawable2;
    private ZuojiaEnterView zuojiaEnterView;

    /**
     * The tips TextView must already have a parent, because that parent is taken as the sliding
     * container. Screen width and the 20dp drift offset are read once here, in pixels.
     */
    public MotoringEffectHelper(BaseLiveContract.BaseLivePresent present, SimpleDraweeView giftFrescoAnimationView, ZuojiaEnterView zuojiaEnterView, TextView tv) {
        this.giftFrescoAnimationView = giftFrescoAnimationView;
        this.zuojiaEnterView = zuojiaEnterView;
        this.present = present;
        this.tv_big_motoring_tips = tv;
        // The parent, not the text, is what slides and gets hidden, so everything inside it moves
        // together.
        mMotorContainer = (View) tv.getParent();
        mScreenWidth = ScreenUtils.getScreenWidth(tv.getContext());
        mDefaultSlowX = DensityUtil.dip2px(tv.getContext(), 20);
    }


    private int tvZuojiaHeight = 0;
    private View mMotorContainer;

    public void showMotoring(final PushZuojiaEnter pushZuojiaEnter, ResourceMotoringBean resourceMotoringBean, int anchorMode) {
        // Tearing down first means a new entry replaces a running one instead of stacking on top
        // of it.
        cancel();
        zuojiaEnterView.clean();

        if (resourceMotoringBean != null) {
            // The method returns after cancel has run, so an undownloaded resource leaves nothing
            // of the effect visible.
            if (!resourceMotoringBean.isHasSuccessDownloadResource()) {
                LogUtils.e("座驾资源还没有下载：" + resourceMotoringBean.getResourceLogName());
                return;
            }
            giftFrescoAnimationView.setVisibility(View.VISIBLE);
        } else {
            //显示普通事务座驾坐进房消息
            zuojiaEnterView.showZuojiaEnterNormalEffect(pushZuojiaEnter);
            return;
        }

        // Clicking a user span in the tips calls the presenter with that uid and false.
        final SpannableString spannableString = pushZuojiaEnter.tips.getColorfulString(tv_big_motoring_tips, pushZuojiaEnter.position, uid -> present.requestRoomInfoAndShowNameCard(uid, false));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_big_motoring_tips.getLayoutParams();
        // Anchor mode 1 uses a 26dp banner with a 0.5dp bottom margin. Every other mode uses 32dp
        // with a -2dp margin, pulling the banner 2dp below its normal edge.
        if (anchorMode == 1) {
            layoutParams.height = DensityUtil.dip2px(tv_big_motoring_tips.getContext(), 26);//设置高度值 单位 像素
            layoutParams.bottomMargin = DensityUtil.dip2px(tv_big_motoring_tips.getContext(), 0.5f);//设置底边距 单位 像素
        } else {
            layoutParams.height = DensityUtil.dip2px(tv_big_motoring_tips.getContext(), 32);//设置高度值 单位 像素
            layoutParams.bottomMargin = -DensityUtil.dip2px(tv_big_motoring_tips.getContext(), 2);//设置底边距 单位 像素
        }

        tv_big_motoring_tips.setText(spannableString);
        DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri("file://" + resourceMotoringBean.getGiftResourcePath()) // 动画图片的URI
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                        @Nullable Animatable anim) {
                                // Only an AnimatedDrawable2 starts the tips slide and gets the
                                // end-of-playback listener.
                                if (anim != null && anim instanceof AnimatedDrawable2) {


                                    // Starting the tips in the same callback as the animation
                                    // makes the banner and the gift appear together.
                                    showTipsAnimaions(spannableString);

                                    anim.start(); // 开始动画


                                    animatedDrawable2 = (AnimatedDrawable2) anim;
                                    // The drawable is also stored as the view's tag, so other code
                                    // holding the view can reach it.
                                    giftFrescoAnimationView.setTag(animatedDrawable2);
                                    AnimatedDrawable2 d2 = ((AnimatedDrawable2) anim);
                                    // 播放到最后一帧或帧序号回退（开始下一轮循环）时结束
                                    d2.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                        // Highest frame number seen so far in this playback.
                                        int cFrameNum = 0;

                                        @Override
                                        public void onDraw(AnimatedDrawable2 parent, FrameScheduler frameScheduler,
                                                           int frameNumber, boolean forced, boolean justShowedPreviousFrame,
                                                           long nextRenderDelayMs, long lastFrameNumber,
                                                           long lastFrameRenderTimeMs, long loop,
                                                           long currentLoopStartFrameNumber,
                                                           long currentLoopStartTimestamp, long currentTimestamp) {
                                            LogUtils.debug("tmwk, MotoringEffectHelper onDraw : " + frameNumber);
                                            // Example: with 30 frames, drawing frame 29 ends the
                                            // effect. If frames jump from 28 back to 2 because a
                                            // loop restarted, 28 > 2 also ends it. Either way it
                                            // plays only once.
                                            if ( frameNumber == parent.getFrameCount() -1 ) {
                                                cancel();
                                            } else if(cFrameNum > frameNumber){
                                                cancel();
                                            } else {
                                                cFrameNum = frameNumber;
                                            }
                                        }
                                    });
                                }
                            }
                        })
                        .build();
        giftFrescoAnimationView.setController(draweeController);

    }


    /**
     * Called both before each new effect and from the frame listener when playback ends. Every
     * step is guarded or repeatable, so calling it twice does no harm.
     */
    public void cancel() {
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }

        if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
            // Ending the set, rather than cancelling it, snaps the container to the last
            // animator's end value, off screen to the right.
            mTipsAnimatorSet.end();
        }

        mMotorContainer.setVisibility(View.GONE);
        giftFrescoAnimationView.setVisibility(View.GONE);
    }


    /**
     * Screen width in pixels, used as the exit position so the banner leaves past the right edge.
     */
    private int mScreenWidth;

    private AnimatorSet mTipsAnimatorSet;
    /**
     * 20dp in pixels. The banner drifts slowly to this offset while it stays on screen.
     */
    private int mDefaultSlowX;

    /**
     * Runs for 5000ms in total: a 500ms entry, a 4000ms stay and a 500ms exit.
     */
    private void showTipsAnimaions(SpannableString spannableString) {
        mMotorContainer.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        // Measures the tips text in pixels with the TextView's paint, so the banner starts just
        // fully off the left edge.
        tv_big_motoring_tips.getPaint().getTextBounds(spannableString.toString(), 0, spannableString.length(), rect);
        // Example: for text 300px wide, the container slides from -300 to 0.
        ObjectAnimator showTipAnimator = ObjectAnimator.ofFloat(mMotorContainer, "translationX", -rect.width(), 0);
        showTipAnimator.setDuration(500);

        // Given only an end value, this animator continues from wherever the entry leaves the
        // container.
        ObjectAnimator stayAnimator = ObjectAnimator.ofFloat(mMotorContainer, "translationX", mDefaultSlowX);
        stayAnimator.setDuration(4000);

        ObjectAnimator moveTipAnimator = ObjectAnimator.ofFloat(mMotorContainer, "translationX", mScreenWidth);
        moveTipAnimator.setDuration(500);

        // A running set is ended before it is replaced, so two sets never drive the same property
        // at once.
        if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
            mTipsAnimatorSet.end();
        }

        mTipsAnimatorSet = new AnimatorSet();
        mTipsAnimatorSet.play(showTipAnimator);
        // Each after() chains one step to the previous one, so the three run one after another
        // rather than together.
        mTipsAnimatorSet.play(stayAnimator).after(showTipAnimator);
        mTipsAnimatorSet.play(moveTipAnimator).after(stayAnimator);
        mTipsAnimatorSet.start();
    }
}

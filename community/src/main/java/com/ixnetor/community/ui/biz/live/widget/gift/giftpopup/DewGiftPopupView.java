/*
 * A FrameLayout popup that shows who sent a gift, the gift image and an animated count, plus a
 * rebate badge when the gift's lottery value is positive. setGiftNum picks one of two count
 * displays: the batch roller for sendType 2, otherwise the ticker. Each path reports to the
 * caller's listener when the count ends or, with a positive lottery, after a 2000 or 2500 ms
 * rebate display run by a disposable timer. That timer, the frame-animation drawable and the last
 * gift URL are state shared across calls, and setVisible(false) resets the count views and cancels
 * the timer.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.ui.biz.live.widget.BoomPrizeView;
import com.ixnetor.community.ui.biz.live.widget.gift.DewBatchGiftNumRollAnimator;
import com.ixnetor.community.ui.widget.FrescoImageView;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.util.UiTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DewGiftPopupView extends FrameLayout implements BaseGiftPopupView {

    private Context context;
    private FrescoImageView yzIvGiftImg;
    private YzImageView imgUserAvatar; //送礼人头像
    private YzTextView yztvSendGiftUserName;
    private ImageView ivPopupBgFrame;
    private ImageView ivContentBg;
    private BoomPrizeView tickerSendGiftNum;
    private DewBatchGiftNumRollAnimator viewDewBatchGiftNum;
    private LinearLayout llviewDewBatchGiftNum;
    //礼物返利动画
    private StrokeTextView tvAwarded;
    private ConstraintLayout clAwarded;
    private WebpAnimationView bgAwarded;
    private Animation awardedAnimation;
    /**
     * Pending end-of-rebate timer from setAwareded; it is disposed when a new ticker round starts
     * or the popup is hidden, so an old timer cannot hide the new round's badge or call its
     * listener.
     */
    private Disposable awaredAwardedDiaposable;
    //礼物返利动画资源路径
    private String webpUrl;

    public DewGiftPopupView(@NonNull Context context) {
        this(context, null);
    }

    public DewGiftPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(this.context).inflate(R.layout.view_dewgift_popup, DewGiftPopupView.this);
        yzIvGiftImg = findViewById(R.id.yziv_gift_img);
        yztvSendGiftUserName = findViewById(R.id.yztv_send_gift_user_name);
        ivPopupBgFrame = findViewById(R.id.iv_popup_bg_frame);
        ivContentBg = findViewById(R.id.iv_content_bg);
        tickerSendGiftNum = findViewById(R.id.ticker_send_gift_num);
        viewDewBatchGiftNum = findViewById(R.id.view_gift_num_anim);
        llviewDewBatchGiftNum = findViewById(R.id.ll_gift_num);
        tvAwarded = findViewById(R.id.tv_boom_prize_awarded);
        clAwarded = findViewById(R.id.constellation_boom_prize_awarded);
        bgAwarded = findViewById(R.id.bg_boom_prize_awarded);
        bgAwarded.setVisibilityEnd(INVISIBLE);
        imgUserAvatar = findViewById(R.id.img_gift_user_avatar);
        // Base of the rebate WebP path; awardedAnimation appends small_awarded or big_awarded plus
        // .webp to it.
        webpUrl = "asset:///awarded/";
        awardedAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_right);
        awardedAnimation.setDuration(200);
        awardedAnimation.setInterpolator(new LinearInterpolator());
        // The slide-in of the rebate badge starts the background frame animation, so the frame and
        // the badge appear together.
        awardedAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.i("awardedAnimation:---onAnimationStart");
                playReturnAwardFrameAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 播放返利动画(返利动画共用的预先预留的资源--背景框！)
     */
    private void playReturnAwardFrameAnim() {

        // Setting the animation-list as background and reading it back yields the
        // AnimationDrawable to start; the field keeps it so stopReturnAwardFrameAnim can stop it
        // later.
        ivPopupBgFrame.setBackgroundResource(R.drawable.anim_dew_return_award_frame);
        awardFrameAnim = (AnimationDrawable) ivPopupBgFrame.getBackground();
        awardFrameAnim.start();
    }

    private AnimationDrawable awardFrameAnim;

    /**
     * 停止播放返利动画(礼物返利动画共用的预先预留的资源--背景框！)
     */
    private void stopReturnAwardFrameAnim() {
        // Acts only while the drawable is running, so repeated calls from both count paths do
        // nothing extra; clearing the background and the field makes the next rebate load a fresh
        // drawable.
        if (awardFrameAnim != null && awardFrameAnim.isRunning()) {
            awardFrameAnim.stop();
            ivPopupBgFrame.clearAnimation();
            ivPopupBgFrame.setBackgroundResource(0);
            awardFrameAnim = null;
        }
    }

    @Override
    public void setVisible(boolean visable) {

        if (visable) {
            tickerSendGiftNum.setVisibility(VISIBLE);
        } else {
            //重置状态
            tvAwarded.setVisibility(INVISIBLE);
            bgAwarded.stop();
            clAwarded.setVisibility(INVISIBLE);
            if (awaredAwardedDiaposable != null) {
                awaredAwardedDiaposable.dispose();
            }
            tickerSendGiftNum.clear();
            tickerSendGiftNum.setVisibility(GONE);

            viewDewBatchGiftNum.clear();
            llviewDewBatchGiftNum.setVisibility(GONE);
        }
        LogUtils.i("------DewGiftPopupView------->setVisible" + visable);
    }

    @Override
    public void setFrom(CharSequence from, int level, boolean isFromMe, String fromUid) {
        yztvSendGiftUserName.setText(from);

    }

    @Override
    public void setGiftName(CharSequence giftName) {

    }

    private String lastGiftUrl;

    @Override
    public void setGiftUrl(String url) {

        // Reloads only when the URL differs, ignoring case, from the last one, so repeat sends of
        // the same gift keep the image already shown; the first call always loads because
        // lastGiftUrl starts null.
        if (lastGiftUrl == null || !lastGiftUrl.equalsIgnoreCase(url)) {
            ImageLoaderHelper.getInstance().loadGifImage(yzIvGiftImg,
                    UiTool.getSrcPic(url),
                    R.mipmap.icon_gift_placehold, null);
            lastGiftUrl = url;
        }
    }

    @Override
    public void setNewer(boolean newer) {

    }

    @Override
    public void setGiftNum(UserGiftBean giftBean, int giftLevel, int effectType, AnimatorListenerAdapter listener) {
        // 2: 批量送礼
        if (giftBean.sendType == 2) {
            startBatchGiftNumberAnim(giftBean, listener);
        } else {
            llviewDewBatchGiftNum.setVisibility(GONE);
            tickerSendGiftNum.setVisibility(VISIBLE);
            tickerSendGiftNum.setAnimatorListener(new BoomPrizeView.AnimatorListener() {
                @Override
                public void onAnimationStart(int num) {
                    LogUtils.i("DEW:setBatchGiftNum-------->onAnimationStart:num" + num);
                }

                @Override
                public void onAnimationEnd(int num) {
                    // With a positive lottery, setAwareded reports the end after the rebate delay
                    // instead, so returning here keeps the listener from firing twice.
                    if (giftBean.lottery > 0) {
                        return;
                    }
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                    stopReturnAwardFrameAnim();
                    LogUtils.i("setBatchGiftNum-------->onAnimationEnd:num" + num);
                }
            });
            //重置飞梭数字上的返利动画
            clAwarded.clearAnimation();
            clAwarded.setVisibility(INVISIBLE);
            setTicker(giftBean, listener);
        }

        LogUtils.i("setBatchGiftNum-------->giftNum:" + giftBean.getNum() + "  lottery：" + giftBean.lottery);
    }

    private void setTicker(UserGiftBean giftBean, AnimatorListenerAdapter listener) {
        // A new round cancels the previous round's pending rebate end, so the old timer cannot
        // hide this round's badge or call the listener early.
        if (awaredAwardedDiaposable != null) {
            awaredAwardedDiaposable.dispose();
        }
        //开始礼物数字滚动  这个最后也会回调onAnimationEnd();
        tickerSendGiftNum.setTicker(giftBean.getNum(), giftBean.lottery);

        setAwareded(giftBean, listener);
    }


    /**
     * For a lottery of 0 or less, filter drops the value and nothing runs, leaving the end report
     * to the count path. Otherwise map shows the badge at once, and after the delay the subscriber
     * hides it, calls the listener and stops the frame animation.
     */
    private void setAwareded(UserGiftBean giftBean, AnimatorListenerAdapter listener) {
        //最后执行返利动画，然后恢复默认状态  中间如果有继续刷（新一轮的数字滚动）则dispose;
        awaredAwardedDiaposable = ObservableWrapper.just(giftBean.lottery > 0)
                .filter(o -> o)
                .map(o -> {
                    awardedAnimation(giftBean.lottery);
                    return o;
                })
                .delay(getAwardedAnimationDelayTime(giftBean.lottery), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    clAwarded.clearAnimation();
                    clAwarded.setVisibility(INVISIBLE);
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                    //停止礼物返利动画
                    stopReturnAwardFrameAnim();
                    LogUtils.i("setBatchGiftNum-------->onAnimationEnd:num" + giftBean.getNum());
                });
    }

    /**
     * 礼物中奖
     * 送礼动画播放中奖信息UI效果
     *
     * @param awardedNum 中奖倍数
     */
    private void awardedAnimation(long awardedNum) {
        tvAwarded.setVisibility(VISIBLE);
        // 500 is the threshold for the big style: a lottery of 500 gets the big colour,
        // big_awarded.webp and a 2500 ms delay, while 499 gets the small ones and 2000 ms.
        if (awardedNum >= 500) {
            tvAwarded.setTextColor(ResourceUtils.getColor(R.color.dew_big_award_multiple_color));
            tvAwarded.setStrokeWidth(1);
            tvAwarded.setStrokeColor(Color.parseColor("#991B07"));
        } else {
            tvAwarded.setTextColor(ResourceUtils.getColor(R.color.dew_small_award_multiple_color));
            tvAwarded.setStrokeWidth(1);
            tvAwarded.setStrokeColor(Color.parseColor("#957619"));
        }
        bgAwarded.start(webpUrl + getWebpUrl(awardedNum) + ".webp", -1);
        tvAwarded.setText(awardedNum + ResourceUtils.getString(R.string.return_award_multiple_tips));
        clAwarded.setVisibility(View.VISIBLE);
        // Starting this animation fires onAnimationStart, which begins the background frame
        // animation.
        clAwarded.startAnimation(awardedAnimation);
        LogUtils.i("DEW:awardedAnimation");
    }

    private String getWebpUrl(long awardedNum) {
        String url = "small_awarded";
        if (awardedNum >= 500) {
            url = "big_awarded";
        }
        return url;
    }

    private long getAwardedAnimationDelayTime(long awardedNum) {
        long time = 2000;
        if (awardedNum >= 500) {
            time = 2500;
        }
        return time;
    }

    @Override
    public View getContentRootView() {
        // Returns the content background image rather than this view; the whole popup comes from
        // getGiftPopupView.
        return ivContentBg;
    }

    private void startBatchGiftNumberAnim(UserGiftBean giftBean, AnimatorListenerAdapter listener) {
        llviewDewBatchGiftNum.setVisibility(VISIBLE);
        tickerSendGiftNum.setVisibility(GONE);
        // The roller animator is built for giftBean.num with the value 2000, and its end listener
        // decides between an immediate report and the rebate step.
        Animator animator = viewDewBatchGiftNum.makeViewAndGetAnimator(giftBean.num, 2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With no listener nothing is reported and the rebate step is skipped, even when
                // lottery is positive; otherwise a positive lottery defers the report to
                // setAwareded's timer.
                if (listener != null) {
                    if (giftBean.lottery > 0) {
                        setAwareded(giftBean, listener);
                    } else {
                        listener.onAnimationEnd(null);
                    }
                }
                stopReturnAwardFrameAnim();
            }
        });
        animator.start();
    }

    @Override
    public void setHeadUrl(String url) {
        ImageLoaderHelper.getInstance().showSmallImage(url, imgUserAvatar);
    }

    @Override
    public View getGiftPopupView() {
        return this;
    }
}

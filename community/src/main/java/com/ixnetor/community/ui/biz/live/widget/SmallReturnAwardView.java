/*
 * Small overlay showing a background image and a win-multiple label for a returned gift award.
 * setLayoutMarginRight shifts it by the number of digits in the gift count. TimerHandler fades it
 * out over 400 ms on any message, then hides it and restores full opacity for its next showing.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class SmallReturnAwardView extends FrameLayout {

    private Context mContext;
    private YzImageView ivImgBg;//背景图片
    private TextView tvMultipleNum;//中奖倍数
    /**
     * Starts from the inflated visibility and is cleared when the fade-out ends.
     */
    private boolean isVisible = false;//是否显示
    /**
     * Cached digit count, so the layout params are rewritten only when it changes; 0 lets the
     * first call through.
     */
    private int currentGiftNumDigit = 0;//当前礼物数量的位数
    private ObjectAnimator quitAnimator;//退出动画
    private TimerHandler timerHandler;
    private int[] tvMultipleNumColors={
            R.color.return_award_multiple_color1,
            R.color.return_award_multiple_color2,
            R.color.return_award_multiple_color3
    };
    private String currentFromUid = "";//当前返奖礼物送礼人uid

    public SmallReturnAwardView(@NonNull Context context) {
        this(context, null);
    }

    public SmallReturnAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_small_return_award, this);
        ivImgBg = findViewById(R.id.iv_img_bg);
        tvMultipleNum = findViewById(R.id.tv_multiple_num);
        tvMultipleNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        timerHandler = new TimerHandler();
        isVisible = getVisibility() == View.VISIBLE;
    }

    public void setLayoutMarginRight(int giftNum) {
        // Digits are counted from the decimal string; e.g. 7 gives 1 digit and 15dp, 25 gives 2
        // and 2dp, 150 gives 3 and no margin. A negative count includes the minus sign in the
        // length.
        int digit = (giftNum + "").length();//当前礼物数量的位数
        if (currentGiftNumDigit != digit) {//数量位数变化才更新右间距
            int marginRight = 0;
            switch (digit) {//根据位数设置右边距
                case 1:
                    marginRight = DensityUtil.dip2px(BaseApplication.context, 15);
                    break;
                case 2:
                    marginRight = DensityUtil.dip2px(BaseApplication.context, 2);
                    break;
                default:
                    marginRight = 0;
                    break;
            }//更新右间距
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // The margin applies only when the parent supplied FrameLayout params, but the digit
            // cache is updated either way.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((LayoutParams) layoutParams).rightMargin = marginRight;
                setLayoutParams(layoutParams);
            }
            currentGiftNumDigit = digit;
        }
        LogUtils.i("giftNum位数：" + digit);
    }

    private void setMultipleNum(long lottery) {
        // e.g. lottery 5 shows "5" followed by the localized multiple suffix.
        tvMultipleNum.setText(lottery + ResourceUtils.getString(R.string.return_award_multiple_tips));
    }

    public void setIvImgBg(String imgPath) {
        ImageLoaderHelper.getInstance().showBigImage(UiTool.getSrcPic(imgPath), ivImgBg, R.mipmap.icon_small_return_award_bg);
    }

    private void recoverAlpha(){
        ObjectAnimator quitAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f);
        quitAnimator.setDuration(0);
        quitAnimator.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the view, and the fade runs there.
     */
    private class TimerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Each message starts a fresh 400 ms fade and stores it in quitAnimator. The listener
            // is attached just after start, still before the animation can end on this thread.
            quitAnimator = ObjectAnimator.ofFloat(SmallReturnAwardView.this, "alpha", 1f, 0f);
            quitAnimator.setDuration(400);
            quitAnimator.start();
            quitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isVisible = false;
                    // Alpha is set back to 1 at once, before GONE, so the view is fully opaque
                    // when it is next made visible.
                    recoverAlpha();
                    setVisibility(View.GONE);
                }
            });
        }
    }

}

/*
 * Runs a gift-count display that alternates between a rolling number row (llGiftNum, which holds
 * the roll animator) and an award-multiple text (tvAward). setBatchGiftNum picks the path from
 * currentState and awardedNum. One path only rolls the digits. Another rolls them and then slides
 * up to the text. A third first slides the current text away and then rolls. The slides are view
 * TranslateAnimations that reorder the two children, move them up by one pop height and then
 * remove the upper one. Each path reports to the caller's AnimatorListener, and after the final
 * step it waits one second on the main thread before calling onAnimationEnd.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 展示顺序 数字翻滚 -- 转滑 -- 返回倍数 -- 转滑 -- 数字翻滚
 */
@Deprecated
public class DewBatchGiftNumView extends LinearLayout {
    private DewBatchGiftNumRollAnimator giftNumRollAnimator;
    private StrokeTextView tvAward;
    private int giftNum;
    /**
     * Multiple shown in tvAward. A value above 0 adds the text stage, and a value of 500 or more
     * selects the big-award style.
     */
    private long awardedNum;
    /**
     * Length in milliseconds of each up-slide between the number row and the text. The digit roll
     * itself always gets 2000.
     */
    private int animationDuration = 700;
    private LinearLayout llGiftNum;
    /**
     * 1 为数字翻滚阶段
     * 2 为返回倍数阶段
     */
    private int currentState = 1;

    public DewBatchGiftNumView(Context context) {
        this(context, null);
    }

    public DewBatchGiftNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dew_batch_gift_num, this);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        giftNumRollAnimator = findViewById(R.id.view_gift_num_anim);
        tvAward = findViewById(R.id.tv_awarded);
        llGiftNum = findViewById(R.id.ll_gift_num);
        clear();
    }

    /**
     * The values are stored even when the listener is null, but in that case setGiftNumAnimator
     * starts nothing.
     */
    public void setBatchGiftNum(int num, long awarded, AnimatorListener listener) {
        awardedNum = awarded;
        giftNum = num;
        setGiftNumAnimator(listener);
    }

    /**
     * Slides the number row out and the award text in, reporting start and onAwarded at the
     * beginning and onAnimationEnd after a one-second hold.
     */
    private void numRollToText(final AnimatorListener animatorListener) {
        // The children are reordered so the number row sits above the text. Sliding both up by one
        // pop height then brings the text into the number row's place.
        removeAllViews();
        addView(llGiftNum);
        addView(tvAward);
        startNumRollToTextAnimation(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animatorListener.onAnimationStart();
                animatorListener.onAwarded();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Records that the text is now showing, so the next setBatchGiftNum takes the else
                // branch in setGiftNumAnimator.
                currentState = 2;
                Flowable.just("").delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        animatorListener.onAnimationEnd();
                    }
                });
                Log.i("DewBatch","------onAnimationEnd-----数字变文字结束");
                // Index 0 is llGiftNum after the reorder, so only tvAward stays. Because fillAfter
                // is false, its offset is dropped and it sits in the top slot.
                removeViewAt(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Slides the current text out, then rebuilds and rolls the digits, ending one second after the
     * roll finishes.
     */
    private void textRollToNum(final AnimatorListener animatorListener) {
        removeAllViews();
        addView(tvAward);
        addView(llGiftNum);
        startTextRollToNumAnimation(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animatorListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentState = 1;
                // Old columns are dropped before rebuilding, which also clears the roll animator's
                // digit list.
                clearRollGiftNum();
                Animator animator = giftNumRollAnimator.makeViewAndGetAnimator(giftNum, 2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Flowable.just("").delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                animatorListener.onAnimationEnd();
                            }
                        });
                    }
                });
                animator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void textRollToNumRollToText(final AnimatorListener animatorListener) {
        removeAllViews();
        addView(tvAward);
        addView(llGiftNum);
        // The same Animation instance runs on both views, so they move in step and one listener
        // covers both.
        TranslateAnimation anim= new TranslateAnimation(0, 0f, 0, -ResourceUtils.getDimensionPixel(R.dimen.dew_gift_pop_height));
        anim.setRepeatCount(0);
        anim.setDuration(animationDuration);
        anim.setFillAfter(false);
        anim.setFillBefore(true);
        tvAward.startAnimation(anim);
        llGiftNum.startAnimation(anim);
        anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearRollGiftNum();
                Animator animator = giftNumRollAnimator.makeViewAndGetAnimator(giftNum, 2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Flowable.just("").delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // After the hold the view slides back to the award text. That step
                                // sets currentState to 2 again and reports onAnimationEnd to the
                                // caller.
                                numRollToText(animatorListener);
                            }
                        });
                    }
                });
                animator.start();
                // This runs after the roll has started. Index 0 is tvAward here, so the number row
                // is left alone.
                removeViewAt(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Decision table. In state 1 the digits roll first, then the text slides in if awardedNum > 0.
     * In state 2 the text slides out and the digits roll, followed by a slide back to the text
     * when awardedNum > 0.
     */
    private void setGiftNumAnimator(final AnimatorListener animatorListener) {
        if (null != animatorListener) {
            if (currentState == 1) {
                clearRollGiftNum();
                Animator animator = giftNumRollAnimator.makeViewAndGetAnimator(giftNum, 2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // With awardedNum of 0 the number row stays on screen and the end is
                        // reported after a one-second hold.
                        if (awardedNum > 0) {
                            numRollToText(animatorListener);
                        } else {
                            Flowable.just("").delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    animatorListener.onAnimationEnd();
                                }
                            });
                        }

                    }
                });
                animator.start();
            } else {
                if (awardedNum > 0) {
                    textRollToNumRollToText(animatorListener);
                } else {
                    textRollToNum(animatorListener);
                }
            }
        }
    }

    private void startNumRollToTextAnimation(final TranslateAnimation.AnimationListener animatorListener) {
        // The boundary is inclusive: 500 gets the big-award color with a stroke width of 1, while
        // 499 gets the small-award color with no stroke.
        if (awardedNum>=500){
            tvAward.setTextColor(ResourceUtils.getColor(R.color.dew_big_award_multiple_color));
            tvAward.setStrokeWidth(1);
            tvAward.setStrokeColor(Color.parseColor("#FFFFFF"));
        }else {
            tvAward.setTextColor(ResourceUtils.getColor(R.color.dew_small_award_multiple_color));
            tvAward.setStrokeWidth(0);
            tvAward.setStrokeColor(Color.parseColor("#000000"));
        }
        // The shown text is the multiple followed directly by the suffix string, with no separator
        // added here.
        tvAward.setText(awardedNum + ResourceUtils.getString(R.string.return_award_multiple_tips));
        // The move runs from 0 to minus the pop height, which is upward. fillBefore keeps the
        // views at their start before it runs, and fillAfter false returns them afterwards.
        TranslateAnimation anim= new TranslateAnimation(0, 0f, 0,
                -ResourceUtils.getDimensionPixel(R.dimen.dew_gift_pop_height));
        anim.setRepeatCount(0);
        anim.setDuration(animationDuration);
        anim.setFillAfter(false);
        anim.setFillBefore(true);
        llGiftNum.startAnimation(anim);
        tvAward.startAnimation(anim);
        anim.setAnimationListener(animatorListener);
    }

    private void startTextRollToNumAnimation(final TranslateAnimation.AnimationListener animatorListener) {
        TranslateAnimation anim= new TranslateAnimation(0, 0f, 0,
                -ResourceUtils.getDimensionPixel(R.dimen.dew_gift_pop_height));
        anim.setRepeatCount(0);
        anim.setDuration(animationDuration);
        anim.setFillAfter(false);
        anim.setFillBefore(true);
        llGiftNum.startAnimation(anim);
        tvAward.startAnimation(anim);
        anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (null != animatorListener) {
                    // A null Animation is passed on. The listener supplied by textRollToNum never
                    // reads its argument.
                    animatorListener.onAnimationStart(null);
                }
            }

            @Override

            public void onAnimationEnd(Animation animation) {
                if (null != animatorListener) {
                    animatorListener.onAnimationEnd(null);
                }
                // This runs after the forwarded end, so the new digit roll has already been built
                // and started. Index 0 is tvAward at this point.
                removeViewAt(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * onAnimationStart and onAwarded fire together when the text slides in. onAnimationEnd fires
     * once per setBatchGiftNum run, one second after its last step, on the main thread.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAwarded();
    }

    /**
     * Puts the view back into state 1 with no digit columns and the two containers stacked
     * number-first.
     */
    public void clear() {
        clearRollGiftNum();
        currentState = 1;
        // Both views are detached from whatever parent they have, since addView rejects a view
        // that already has one. After inflation they may sit inside the inflated layout rather
        // than directly in this view.
        removeChildView(llGiftNum);
        removeChildView(tvAward);
        removeAllViews();
        addView(llGiftNum);
        addView(tvAward);
    }

    private void clearRollGiftNum() {
        giftNumRollAnimator.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        // After the normal pass, each direct child is measured again with this view's own incoming
        // specs, so the last measurement of every child uses the parent's constraints.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void removeChildView(View view) {
        ViewParent tagParent = view.getParent();
        if (tagParent != null) {
            ((ViewGroup) tagParent).removeView(view);
        }
    }
}

/*
 * Shows a rolling digit ticker and, when a value arrives with an award, slides an award text line
 * up in its place. The ticker row and the award text are re-added to this layout in swapped order,
 * and a TranslateAnimation of one ticker height moves both, while the layout height is clamped to
 * one ticker height so only one line shows. The status field records which line is visible, 1 for
 * the ticker and 2 for the award text, and setTicker picks the transition from it. Progress goes
 * out through AnimatorListener as start, end and awarded callbacks.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.CharRollingView.TickerView;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Deprecated
public class AwardTickerView extends LinearLayout {

    private TickerView tickerFirst;
    private StrokeTextView tvAwarded;

    private LinearLayout rootView;
    private LinearLayout llTicker;


    /**
     * Value from the latest setTicker call; it is what every start and end callback reports.
     */
    private int tickerNum = 0;
    /**
     * Set only by setTicker(int, long); it supplies the award text and the colour threshold of
     * 500.
     */
    private long awardedNum = 0;

    /**
     * True when the current value carries an award; the ticker's own animator end callbacks are
     * suppressed then, so the slide animations report the end instead.
     */
    private boolean isAwared = false;
    private AnimatorListener animatorListener;
    /**
     * 动画状态
     */
    private int status = 1;
    /**
     * Length in milliseconds of every slide between ticker and award text.
     */
    private long animationDuration = 700;

    /**
     * True only until the first setTicker call, which ends the roll at once so the first value
     * appears without rolling.
     */
    private boolean isClear = true;


    public AwardTickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AwardTickerView(Context context) {
        this(context, null);
    }

    public AwardTickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Because the inflated layout is attached to this view, rootView is this view itself. The
     * ticker rolls through digits only, starts at "0", and once the first layout pass gives it a
     * height, setLayout clamps this view to that height.
     */
    private void init() {
        rootView = (LinearLayout) inflate(getContext(), R.layout.view_award_ticker, this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        tickerFirst = findViewById(R.id.ticker_first);
        tvAwarded = findViewById(R.id.tv_awarded);
        llTicker = findViewById(R.id.ll_ticker);
        tickerFirst.setCharacterLists("9876543210");
        tickerFirst.setText("0");
        tickerFirst.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                tickerFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setLayout();
            }
        });
        // The start is always forwarded; end, cancel and repeat are each forwarded as
        // onAnimationEnd only when no award is pending, since the award path reports its own end
        // after the slide.
        tickerFirst.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null)
                    animatorListener.onAnimationStart(tickerNum);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("result", "isAwared:" + isAwared);
                if (animatorListener != null && !isAwared)
                    animatorListener.onAnimationEnd(tickerNum);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animatorListener != null && !isAwared)
                    animatorListener.onAnimationEnd(tickerNum);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animatorListener != null && !isAwared) {
                    animatorListener.onAnimationEnd(tickerNum);
                }
            }
        });
    }

    public AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    public void setAnimatorListener(AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    /**
     * Detaches the award text from its current parent, re-adds ticker row first and award text
     * second, then slides both up by one line so the award text replaces the ticker.
     */
    private void numToText() {
        if (tvAwarded.getParent() != null) {
            ((ViewGroup) tvAwarded.getParent()).removeAllViews();
        }

        removeAllViews();
        addView(llTicker, 0);
        addView(tvAwarded, 1);
        startAwardedAnimation();
    }

    /**
     * Reverse of numToText: award text first, ticker row second, then a slide up reveals the
     * ticker row.
     */
    private void textToNum() {
        if (llTicker.getParent() != null) {
            ((ViewGroup) llTicker.getParent()).removeAllViews();
        }

        removeAllViews();
        addView(tvAwarded, 0);
        addView(llTicker, 1);
        startAwardedNextAnimation();
    }

    /**
     * Used when the award text is showing and a new award arrives: it first slides the ticker row
     * in, then at the end drops the old text and calls numToText to slide the new award text in.
     */
    private void textToNumToText() {
        if (llTicker.getParent() != null) {
            ((ViewGroup) llTicker.getParent()).removeAllViews();
        }

        removeAllViews();
        addView(tvAwarded, 0);
        addView(llTicker, 1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -(tickerFirst.getHeight()));
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(animationDuration);
        translateAnimation.setFillAfter(false);
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(tickerFirst.getAnimationInterpolator());
        llTicker.startAnimation(translateAnimation);
        tvAwarded.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animatorListener != null)
                    animatorListener.onAnimationStart(tickerNum);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) tvAwarded.getParent()).removeView(tvAwarded);
                numToText();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Amounts of 500 and above get the big-award colour with a 1px white stroke, smaller ones the
     * small-award colour with no stroke; for example 499 is small and 500 is big. The slide start
     * reports onAwarded, and the end sets status 2, removes the ticker row so only the text child
     * remains, and reports onAnimationEnd one second later on the main thread.
     */
    private void startAwardedAnimation() {
        if (awardedNum >= 500) {
            tvAwarded.setTextColor(ResourceUtils.getColor(R.color.dew_big_award_multiple_color));
            tvAwarded.setStrokeWidth(1);
            tvAwarded.setStrokeColor(Color.parseColor("#FFFFFF"));
        } else {
            tvAwarded.setTextColor(ResourceUtils.getColor(R.color.dew_small_award_multiple_color));
            tvAwarded.setStrokeWidth(0);
            tvAwarded.setStrokeColor(Color.parseColor("#000000"));
        }
        tvAwarded.setText(awardedNum + ResourceUtils.getString(R.string.return_award_multiple_tips));
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -(tickerFirst.getHeight()));
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(animationDuration);
        translateAnimation.setFillAfter(false);
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(tickerFirst.getAnimationInterpolator());
        llTicker.startAnimation(translateAnimation);
        tvAwarded.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animatorListener != null)
                    animatorListener.onAwarded(awardedNum);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                status = 2;
                if (animatorListener != null) {
                    Flowable.just("").delay(1, TimeUnit.SECONDS).observeOn
                        (AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            animatorListener.onAnimationEnd(tickerNum);
                        }
                    });
                }
                ((ViewGroup) llTicker.getParent()).removeView(llTicker);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the ticker row back in; at the end it sets status 1, reports onAnimationEnd and
     * removes the award text, leaving the ticker row as the only child.
     */
    private void startAwardedNextAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -(tickerFirst.getHeight()));
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(animationDuration);
        translateAnimation.setFillAfter(false);
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(tickerFirst.getAnimationInterpolator());
        llTicker.startAnimation(translateAnimation);
        tvAwarded.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animatorListener != null)
                    animatorListener.onAnimationStart(tickerNum);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                status = 1;
                if (animatorListener != null)
                    animatorListener.onAnimationEnd(tickerNum);
                ((ViewGroup) tvAwarded.getParent()).removeView(tvAwarded);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plain update with no award.
     */
    public void setTicker(int ticker) {
        setTicker(ticker, false);
    }

    /**
     * A positive amount marks the update as awarded: (12, 0) only rolls to 12, while (12, 300)
     * rolls and then slides in the text for 300.
     */
    public void setTicker(int ticker, long awardedNum) {
        this.awardedNum = awardedNum;
        setTicker(ticker, awardedNum > 0);
    }

    /**
     * With status 1 the ticker rolls to the new value and, if awarded, numToText slides the award
     * text in. With status 2 the text is set through the two-argument setText, then a previous
     * award followed by a new one goes through textToNumToText, and any other case through
     * textToNum. In the status 2 branch isAwared still holds the previous call's flag, because it
     * is overwritten only at the end.
     */
    public void setTicker(int ticker, boolean awarded) {
        tickerNum = ticker;
        switch (status) {
            case 1:
                isAwared = awarded;
                if (awarded) {
                    tickerFirst.setText("" + ticker);
                    numToText();
                } else {
                    tickerFirst.setText("" + ticker);
                }
                if (isClear) {
                    tickerFirst.getAnimator().end();
                }
                break;
            case 2:
                if (awarded) {
                    tickerFirst.setText("" + ticker, false);
                    if (isAwared) {
                        textToNumToText();
                    } else textToNum();
                } else {
                    tickerFirst.setText("" + ticker, false);
                    textToNum();
                }
                break;
            default:
                break;
        }
        isClear = false;
        isAwared = awarded;
    }

    /**
     * Height becomes one ticker height, so with two lines stacked only one is visible, and a slide
     * of that height swaps them.
     */
    private void setLayout() {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = tickerFirst.getHeight();
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * After the normal pass, each child is measured again with this view's own measure specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            childAt.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * The start and end callbacks receive the ticker value, and onAwarded receives the award
     * amount when the award text begins sliding in.
     */
    public interface AnimatorListener {
        void onAnimationStart(int resultNum);

        void onAnimationEnd(int resultNum);

        void onAwarded(long awardedNum);
    }

}

package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * The 3-2-1 countdown before the anchor's stream starts; each number zooms out and fades in one
 * second, and the listener hears when the last one is gone.
 */
public class LiveCountdownView extends TextView {

    private static final int COUNT_FROM = 3;
    private int current;
    private boolean running;
    private CountdownFinishListener countdownFinishListener;

    public interface CountdownFinishListener {
        void onCountdownFinish();
    }

    public LiveCountdownView(Context context) {
        this(context, null);
    }

    public LiveCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        setVisibility(GONE);
    }

    public LiveCountdownView setCountdownFinishListener(CountdownFinishListener listener) {
        this.countdownFinishListener = listener;
        return this;
    }

    /** Starts from 3; a running countdown is not restarted. */
    public void startAnimation() {
        if (running) {
            return;
        }
        running = true;
        current = COUNT_FROM;
        setVisibility(VISIBLE);
        showNumber();
    }

    private void showNumber() {
        setText(String.valueOf(current));
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1.5f, 0.5f, 1.5f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!running) {
                    return;
                }
                current--;
                if (current > 0) {
                    showNumber();
                } else {
                    running = false;
                    setVisibility(GONE);
                    if (countdownFinishListener != null) {
                        countdownFinishListener.onCountdownFinish();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(set);
    }

    /** Stops without telling the listener, ready to start again from 3. */
    public void reset() {
        running = false;
        clearAnimation();
        setVisibility(GONE);
        current = COUNT_FROM;
    }
}

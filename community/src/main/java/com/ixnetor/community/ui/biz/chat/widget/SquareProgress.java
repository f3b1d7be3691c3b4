package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Square countdown around the small video window of a 1v1 call, the square sibling of
 * {@link CountDownProgressView} with the same rules: {@link #setCountdownTime} sets the time left,
 * {@link #startCountDownTime} draws a line along the view's border (clockwise from the top-left
 * corner) that shrinks over the minute (60 s) minus the time already used, while a timer counts
 * the time left down by the second; {@link #reset} stops the timer.
 */
public class SquareProgress extends View {

    private static final float TOTAL_TIME = 60000f;

    public interface OnCountdownFinishListener {
        void countdownFinished();
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();
    private final Path drawPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private float remainingFraction;
    private long countdownTime = -1;
    private ValueAnimator animator;
    private CountDownTimer countDownTimer;

    public SquareProgress(Context context) {
        this(context, null);
    }

    public SquareProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        progressPaint.setColor(Color.RED);
    }

    /** 开始运行进度条; currentTime is the milliseconds of the minute already used. */
    public void startCountDownTime(final OnCountdownFinishListener listener, long currentTime) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final float start = Math.max(0f, 1f - currentTime / TOTAL_TIME);
        remainingFraction = start;
        animator = ValueAnimator.ofFloat(start, 0f);
        animator.setDuration(countdownTime + 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remainingFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.countdownFinished();
                }
            }
        });
        animator.start();
        countDownTimer = new CountDownTimer(countdownTime + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime -= 1000;
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /** Cancels the timer; the line keeps shrinking until its end. */
    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countdownTime = -1L;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remainingFraction <= 0f) {
            return;
        }
        float half = progressPaint.getStrokeWidth() / 2;
        borderPath.reset();
        borderPath.moveTo(half, half);
        borderPath.lineTo(getWidth() - half, half);
        borderPath.lineTo(getWidth() - half, getHeight() - half);
        borderPath.lineTo(half, getHeight() - half);
        borderPath.close();
        pathMeasure.setPath(borderPath, false);
        drawPath.reset();
        pathMeasure.getSegment(0, pathMeasure.getLength() * remainingFraction, drawPath, true);
        canvas.drawPath(drawPath, progressPaint);
    }
}

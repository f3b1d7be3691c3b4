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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Square countdown around the small video window of a 1v1 call: a line along the view's border,
 * starting at the top-left corner and going clockwise, that shrinks as the free minute runs out
 * (the same 60 s rule as {@link CountDownProgressView}).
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
    private ValueAnimator animator;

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

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Starts the countdown; currentTime is the milliseconds of the minute already used.
     */
    public void startCountDownTime(final OnCountdownFinishListener listener, long currentTime) {
        if (animator != null) {
            animator.cancel();
        }
        final float start = Math.max(0f, 1f - currentTime / TOTAL_TIME);
        remainingFraction = start;
        animator = ValueAnimator.ofFloat(start, 0f);
        animator.setDuration((long) (start * TOTAL_TIME));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remainingFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.countdownFinished();
                }
            }
        });
        animator.start();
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

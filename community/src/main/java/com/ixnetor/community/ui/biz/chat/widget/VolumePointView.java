package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * One small dot of the chat's send animation: after its start delay it flies from its start point
 * to its end point along a quadratic Bezier curve (bending upwards), fading slightly, then tells
 * its listener, which removes it with {@link #clearAnimation(VolumePointView)}.
 */
public class VolumePointView extends View {

    private static final long DURATION = 500;

    public interface OnAnimationListener {
        void animationEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sizePx;
    private final int delayStart;
    private final OnAnimationListener listener;
    private Point startPosition = new Point();
    private Point endPosition = new Point();

    /**
     * @param viewSize   the dot's diameter in dp
     * @param delayStart ms to wait before flying
     */
    public VolumePointView(Activity activity, int viewSize, int delayStart, OnAnimationListener listener) {
        super(activity);
        this.sizePx = Math.max(1, (int) (viewSize * activity.getResources().getDisplayMetrics().density + 0.5f));
        this.delayStart = delayStart;
        this.listener = listener;
        paint.setColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(sizePx, sizePx));
        setVisibility(INVISIBLE);
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
        setX(startPosition.x);
        setY(startPosition.y);
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(sizePx, sizePx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(sizePx / 2f, sizePx / 2f, sizePx / 2f, paint);
    }

    public void startBeizerAnimation() {
        final float x0 = startPosition.x;
        final float y0 = startPosition.y;
        final float x2 = endPosition.x;
        final float y2 = endPosition.y;
        final float x1 = (x0 + x2) / 2;
        final float y1 = Math.min(y0, y2) - Math.abs(x2 - x0) / 2f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setStartDelay(delayStart);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            setX(u * u * x0 + 2 * u * t * x1 + t * t * x2);
            setY(u * u * y0 + 2 * u * t * y1 + t * t * y2);
            setAlpha(1f - 0.5f * t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.animationEnd();
                }
            }
        });
        animator.start();
    }

    /** Takes the dot off the screen. */
    public void clearAnimation(VolumePointView view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Draws a horizontal line that grows outward from the centre and fades as it grows, and repeats
 * while the view is attached. A 0-to-1 ValueAnimator writes progress and calls invalidate, and
 * onDraw turns progress into the line's ends and alpha. The cancelled flag is shared between the
 * animator's listener and the attach callbacks, and it decides whether the end callback restarts
 * the animator. Detaching cancels the loop; attaching clears the flag and starts the animator
 * again.
 */
package com.meta.box.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meta.box.util.extension.CoroutineUtils;
import com.telriro.show.R;

public final class VideoBufferingView extends View {
    public static final int DEFAULT_VALUE = 0;
    public ValueAnimator animator;
    public boolean cancelled;
    public int lineColor;
    public Paint paint;
    public float progress;

    public VideoBufferingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        // When the layout sets no videoBufferingLineColor, the line falls back to white.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.VideoBufferingView);
        try {
            this.lineColor = obtainStyledAttributes.getColor(R.styleable.VideoBufferingView_videoBufferingLineColor, Color.WHITE);
        } finally {
            // Recycling sits in finally so the TypedArray is returned even if reading the color
            // throws.
            obtainStyledAttributes.recycle();
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        paint.setColor(this.lineColor);
        // The stroke is one dp thick, the same as the height onMeasure fixes.
        paint.setStrokeWidth((float) CoroutineUtils.dpToPx(1));
        initAnimator();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator == null) {
            initAnimator();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            ValueAnimator valueAnimator3 = this.animator;
            if (valueAnimator3 != null) {
                valueAnimator3.cancel();
            }
        }
        // Starting is deferred through post, which queues the action until the view is attached if
        // it is not yet.
        post(() -> {
            ValueAnimator current = this.animator;
            if (current != null) {
                current.start();
            }
        });
    }

    public final void initAnimator() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        if (ofFloat != null) {
            ofFloat.addUpdateListener(animation -> {
                // progress stays in [0, 1] and is read only by onDraw, so each frame redraws the
                // line at the new width.
                this.progress = (Float) animation.getAnimatedValue();
                invalidate();
            });
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // cancel() also triggers onAnimationEnd, so this flag is what stops the
                    // restart there. It is reset when the view is attached to a window again.
                    VideoBufferingView.this.cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 未被取消时循环播放
                    if (!VideoBufferingView.this.cancelled) {
                        // Restarting the same animator from its end callback makes the endless
                        // loop; no repeat count is set.
                        ofFloat.start();
                    }
                }
            });
        }
    }

    public final int getLineColor() {
        return this.lineColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator current = this.animator;
        if (current != null && !current.isRunning()) {
            // The flag is cleared before start, or the first end callback would see the old cancel
            // and stop the loop.
            this.cancelled = false;
            current.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ValueAnimator current = this.animator;
        if (current != null) {
            // cancel sets cancelled through the listener, so the end callback that follows does
            // not restart the animator after detaching.
            current.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha falls linearly from 255 at progress 0 to 155 at progress 1; progress 0.5 gives
        // 205.
        this.paint.setAlpha(255 - ((int) (100 * this.progress)));
        // The ends are the centre scaled by (1 - progress) and (1 + progress). For width 200 at
        // progress 0.5 that gives 50 and 150. Width is halved in integer math, so a width of 201
        // uses 100.
        float halfStart = ((float) (getWidth() / 2)) * (((float) 1) - this.progress);
        float halfEnd = ((float) (getWidth() / 2)) * (((float) 1) + this.progress);
        int offset = CoroutineUtils.dpToPx(5);
        float offsetPx = (float) offset;
        float startX = halfStart - offsetPx;
        // The 5 dp offset widens both ends, so at progress 1 the line runs past both edges of the
        // view.
        float endX = halfEnd + offsetPx;
        canvas.drawLine(startX, 0.0f, endX, 0.0f, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to one dp whatever the spec asks; width is the spec size in every
        // measure mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), CoroutineUtils.dpToPx(1));
    }
}

/*
 * Draws a circular progress indicator whose look depends on a Status value. In Loading it strokes
 * a track circle, a progress arc and two short vertical bars; in every other status it draws a
 * single drawable chosen by status. Colors, stroke widths and radius come from styled attributes,
 * with density-scaled defaults. onMeasure sizes the view from the radius whenever the parent does
 * not fix a dimension, and setStatus redraws only when the status actually changes.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telriro.show.R;

import com.meta.box.Styleable;

/**
 * 自定义圆形进度条，由三部分构成： 1.一个背景色的圆 ２.一个可变色的弧 ３.各种状态对应的图片
 */
public class CircleProgressBar extends ProgressBar {

	/**
	 * Drawing radius in pixels. The circle and the status drawables fill a square twice this size,
	 * starting at the padded top-left corner.
	 */
	public float radius;
	/**
	 * One paint is shared by every drawing step, so each step resets style, color and width before
	 * it draws.
	 */
	public Paint paint;
	public float strokeWidth;
	public float progressStrokeWidth;
	public int trackColor;
	public int progressColor;

	public enum Status {
		Waiting,
		Pause,
		Loading,
		Error,
		Finish
	}

	public Status status = Status.Waiting;

	public Status getStatus() {
		return this.status;
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.CircleProgressBar);
		this.trackColor = typedArray.getColor(1, Color.parseColor("#E6E6E6"));
		this.progressColor = typedArray.getColor(3, Color.parseColor("#FF5000"));
		this.strokeWidth = typedArray.getDimension(2, dpToPx(context, 2.5f));
		this.progressStrokeWidth = typedArray.getDimension(4, dpToPx(context, 2.5f));
		// Defaults go through dpToPx, so at density 2 a 16dp radius becomes 32.5 pixels.
		this.radius = typedArray.getDimension(0, dpToPx(context, 16));
		typedArray.recycle();

		int padding = (int) (dpToPx(context, 1));
		this.setPadding(padding, padding, padding, padding);

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public float dpToPx(Context context, float value) {
		float m = context.getResources().getDisplayMetrics().density;
		// The added 0.5 rounds to nearest when callers cast to int; for example, 1dp at density
		// 2.5 gives 3.0, so the padding becomes 3.
		return (value * m) + 0.5f;
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.translate(this.getPaddingStart(), this.getPaddingTop());
		int dim = (int) (this.radius * 2);
		switch (this.status) {
			case Loading:
				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setColor(this.trackColor);
				this.paint.setStrokeWidth(this.strokeWidth);
				// 画背景圆
				canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
				// 画弧
				this.paint.setColor(this.progressColor);
				this.paint.setStrokeWidth(this.progressStrokeWidth);
				// The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise by the
				// progress fraction, so progress 25 of max 100 sweeps 90 degrees.
				float sweepAngle = (1.0f * this.getProgress() / this.getMax()) * 360;
				RectF oval = new RectF(0, 0, this.radius * 2, this.radius * 2);
				canvas.drawArc(oval, -90, sweepAngle, false, this.paint);

				// 画暂停按钮
				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setStrokeWidth(dpToPx(getContext(), 2));
				this.paint.setColor(this.progressColor);
				// The bars sit at x = 0.8r and 1.2r and run from y = 0.75r to 1.25r; with r = 40
				// that is x 32 and 48, y 30 to 50.
				float offset = 1.0f * 3 / 4 * this.radius;
				canvas.drawLine(4.0f * this.radius / 5.0f, offset, 4.0f * this.radius / 5.0f, this.radius * 2 - offset, this.paint);
				canvas.drawLine(this.radius * 2 - 4.0f * this.radius / 5.0f, offset, this.radius * 2 - 4.0f * this.radius / 5.0f, this.radius * 2 - offset, this.paint);
				break;
			case Waiting:
			case Pause:
			case Error:
			case Finish:
				int dresId = R.drawable.ic_orange_waiting;
				// Waiting and Pause both end up with the waiting drawable; only Error and Finish
				// pick a different one.
				if (status == Status.Pause) {
					dresId = R.drawable.ic_orange_waiting;
				} else if (status == Status.Error) {
					dresId = R.drawable.ic_orange_error;
				} else if (status == Status.Finish) {
					dresId = R.drawable.ic_orange_finish;
				}
				Drawable drawable = getContext().getResources().getDrawable(dresId);
				drawable.setBounds(0, 0, dim, dim);
				drawable.draw(canvas);
				break;
		}
		canvas.restore();
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		float maxStrokeWidth = Math.max(this.progressStrokeWidth, this.strokeWidth);
		if (heightMode != MeasureSpec.EXACTLY) {
			float size = this.getPaddingTop() + this.getPaddingBottom();
			// With the defaults at density 2, this gives 2 × 32.5 + 4 padding pixels + 5.5 stroke
			// = 74.5, truncated to 74. The wider stroke is added once so the outer edge is not
			// clipped.
			int mHeightSize = (int) (this.radius * 2 + size + maxStrokeWidth);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeightSize, MeasureSpec.EXACTLY);
		}
		if (widthMode != MeasureSpec.EXACTLY) {
			float size = this.getPaddingLeft() + this.getPaddingRight();
			int mWidthSize = (int) (this.radius * 2 + size + maxStrokeWidth);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidthSize, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setStatus(Status status) {
		// Returning early when the status is unchanged avoids a needless redraw.
		if (this.status == status)
			return;
		this.status = status;
		this.invalidate();
	}
}

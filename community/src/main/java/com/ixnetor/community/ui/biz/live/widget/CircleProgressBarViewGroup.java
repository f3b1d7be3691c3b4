/*
 * Draws a circular progress ring behind the children of a frame layout. The stroke width comes
 * from attributes or setProgressWidth, and it also becomes equal padding on every side so the
 * children sit inside the ring. Once a layout pass finds at least one child, onLayout builds the
 * paint and the bounding square. dispatchDraw then paints the full background circle and the
 * progress arc before the children, so a view with no children shows no ring.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.community.R;

public class CircleProgressBarViewGroup extends FrameLayout {
	/**
	 * Percentage from 0 to 100; the default of 50 holds only for the code constructor, because
	 * inflating from attributes overwrites it with the integer attribute, or 0 if it is absent.
	 */
	private float progress = 50;// 当前的进度
	private int progressWidth, shadowWidth;// 进度条的宽度
	private int progressBarColor = Color.parseColor("#64FFFFFF");// 进度条颜色
	private int shadowColor = Color.WHITE;// 阴影颜色
	private Paint paint;// 画笔
	private RectF rectF;// 圆对应的矩形

	public CircleProgressBarViewGroup(Context context) {
		super(context);
		initView(null);
	}

	public CircleProgressBarViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		setWillNotDraw(false);
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBarViewGroup);
			progressBarColor = typedArray.getColor(2, progressBarColor);
			shadowColor = typedArray.getColor(3, shadowColor);
			progress = typedArray.getInteger(0, 0);
			progressWidth = typedArray.getDimensionPixelSize(1, progressWidth);
			shadowWidth = progressWidth;
			typedArray.recycle();
		}
		setPadding(progressWidth, progressWidth, progressWidth, progressWidth);
	}

	public int getProgressWidth() {
		return progressWidth;
	}

	/**
	 * Also resizes the padding and requests layout; the square and the stroke are rebuilt in the
	 * next onLayout.
	 */
	public void setProgressWidth(int progressWidth) {
		this.progressWidth = progressWidth;
		this.shadowWidth = progressWidth;
		setPadding(progressWidth, progressWidth, progressWidth, progressWidth);
		requestLayout();
	}

	public int getProgressBarColor() {
		return progressBarColor;
	}

	/**
	 * The color setters only store the value, with no invalidate, so the change shows at the next
	 * redraw.
	 */
	public void setProgressBarColor(int progressBarColor) {
		this.progressBarColor = progressBarColor;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	private void drawToCanvas() {
		paint = new Paint();
		// The square is sized from the measured height and inset by half the stroke, because a
		// stroke is centred on its path. With height 100 and width 10 it spans 5 to 95, so the
		// outer edge of the stroke meets the bounds.
		rectF = new RectF(progressWidth / 2, progressWidth / 2, getMeasuredHeight() - progressWidth / 2, getMeasuredHeight() - progressWidth / 2);
		paint.setStrokeWidth(progressWidth);// 画笔宽度
		paint.setStyle(Paint.Style.STROKE);// 空心弧线
		paint.setAntiAlias(true);// 抗锯齿
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 有子控件时才创建画笔和绘制区域
		final View childView = getChildAt(0);
		if (childView != null) {
			drawToCanvas();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (paint != null && rectF != null) {
			//绘制阴影
			drawShadow(canvas);
			// 绘制弧线
			drawArc(canvas);
		}
		// 绘制子布局
		super.dispatchDraw(canvas);
	}

	private void drawArc(Canvas canvas) {
		paint.setColor(progressBarColor);
		// Turns the percentage into a sweep: progress 25 gives 90 degrees, drawn clockwise from
		// -90 (the top) round to three o'clock.
		float angle = 360 * progress / 100;

		canvas.drawArc(rectF, -90, angle, false, paint);
	}

	private void drawShadow(Canvas canvas) {
		//在子布局之前绘制，圆环作为背景
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(shadowColor);
		paint.setStrokeWidth(shadowWidth);
		canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

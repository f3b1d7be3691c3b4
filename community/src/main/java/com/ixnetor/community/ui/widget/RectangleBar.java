/*
 * Draws a horizontal progress bar: a rounded background line across most of the width and, on top,
 * a rounded foreground line sized to a fraction of it. setmProgress stores the fraction and
 * invalidates. onDraw recomputes both lengths from the current width on each draw. onMeasure
 * forces the height to the stroke thickness when the parent allows wrap-content.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class RectangleBar extends View {

	private Paint mCurrentProgressPaint; // 当前经验条画笔
	private float mCurrentProgressLength;// 当前经验有多长
	private float mMaxProgressLength;// 最大经验条多长
	private Paint mMaxProgressPaint;// 最大经验条画笔
	/**
	 * Stroke thickness in pixels, 8dp, also used as the measured height; field initializers run
	 * after super(), so getContext() is already available here.
	 */
	private int mHeight = DensityUtil.dip2px(getContext(), 8);// 经验条高度
	private float mProgress = 0; // 经验条百分比
	/**
	 * Start x in pixels for the background line and, once it is long enough, for the foreground
	 * line too.
	 */
	private final static int paintStarX = 12; // 画笔初始时X坐标
	private int mWidth;// 经验条总长度

	public void setmProgress(float mProgress) {
		// Values above 1 are clamped to 1; any other value is stored as given.
		this.mProgress = mProgress > 1 ? 1 : mProgress;
		invalidate();// 重新绘制触发ondraw函数
	}

	public RectangleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCurrentProgressPaint = new Paint();
		mCurrentProgressPaint.setColor(ResourceUtils.getColor(R.color.firefly_text_color));
		mCurrentProgressPaint.setAntiAlias(true);
		mCurrentProgressPaint.setStrokeWidth(mHeight);
		mCurrentProgressPaint.setStrokeCap(Paint.Cap.ROUND);
		mMaxProgressPaint = new Paint();
		mMaxProgressPaint.setColor(ResourceUtils.getColor(R.color.zone_credit_star_bar_progress_bg_color));
		mMaxProgressPaint.setAntiAlias(true);
		mMaxProgressPaint.setStrokeCap(Paint.Cap.ROUND);
		mMaxProgressPaint.setStrokeWidth(mHeight);

	}

	public RectangleBar(Context context) {
		super(context);
	}

	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Wrap-content in both directions gives a 110dp wide bar, and wrap-content height alone
		// keeps the parent's width; exact specs keep the size set by super.onMeasure.
		if (specModeHeight == MeasureSpec.AT_MOST && specModeWidth == MeasureSpec.AT_MOST) {
			setMeasuredDimension(DensityUtil.dip2px(getContext(), 110), mHeight);
		} else if (specModeHeight == MeasureSpec.AT_MOST) {
			setMeasuredDimension(specSizeWidth, mHeight);
			
		} else if (specModeWidth == MeasureSpec.AT_MOST) {
			setMeasuredDimension(DensityUtil.dip2px(getContext(), 110), mHeight);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mWidth = getWidth();
		// The background line ends 6dp before the right edge. Example: width 330px at density 3
		// gives 330 - 18 = 312px, and progress 0.5 gives a foreground length of 156px.
		mMaxProgressLength = mWidth - DensityUtil.dip2px(getContext(), 6);
		mCurrentProgressLength = mProgress * mMaxProgressLength;
		// 最大长度
		canvas.drawLine(paintStarX, mHeight / 2, mMaxProgressLength, mHeight / 2, mMaxProgressPaint);
		// A length below the start x is drawn from x 0, so a small progress still shows instead of
		// ending left of its start point.
		if (mCurrentProgressLength < paintStarX) {
			// 当前长度只比12还小
			canvas.drawLine(0, mHeight / 2, mCurrentProgressLength, mHeight / 2, mCurrentProgressPaint);
		} else {
			// 当前长度比12还长
			canvas.drawLine(paintStarX, mHeight / 2, mCurrentProgressLength, mHeight / 2, mCurrentProgressPaint);
		}
	}
}

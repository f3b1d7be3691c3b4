/*
 * Draws a horizontal progress bar as two round-capped lines: a track spanning the view, and over
 * it a thinner fill whose length follows an animated current value. setProgressValue starts a
 * two-second animation from 0 to the target. Each frame stores the value and invalidates the view,
 * so onDraw recomputes the geometry from the current size and then draws the track and the fill.
 * Both colors come from styled attributes read once in the constructor.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class IxneTorLevelProgressBar extends View {
	private int mViewWidth = 0;
	private int mViewHeight = 0;
	
	
	private Paint mPaint = new Paint();
	private int mTotalProgressColor = 0;
	private int mCurrentProgressColor = 0;
	private float mMaxLength = 0f;
	private float mProgressHeight = 0f;
	private float mCurrenValue = 0;
	private float mTotalValue = 0;
	
	/**
	 * Inset in pixels from each end; the track runs from this x to the view width minus it.
	 */
	private float mLengthOffset = DensityUtil.dip2px(getContext(), 8);
	/**
	 * Pixels subtracted from the track's stroke width to get the fill's, so the fill sits inside
	 * the track.
	 */
	private int mCurrentProgressHeightOffset = 6;
	
	ValueAnimator mValueAnimator;
	
	public IxneTorLevelProgressBar(Context context) {
		this(context, null);
	}

	public IxneTorLevelProgressBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		parseAttr(context, attrs);
		setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
	}

	private void parseAttr(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IxneTorLevelProgressBar);
		mTotalProgressColor = typedArray.getColor(0, 0);
		mCurrentProgressColor = typedArray.getColor(1, 0);
		typedArray.recycle();
	}
	
	public void setProgressValue(int currenValue,int totalValue) {
		// A zero total falls back to the current value, so (5, 0) gives a total of 5 and the bar
		// animates to full.
		mTotalValue = totalValue == 0 ? currenValue : totalValue;
		// Each call animates again from 0, so the fill regrows from empty rather than moving from
		// its previous length.
		mValueAnimator = ValueAnimator.ofFloat(0f,currenValue);
		mValueAnimator.setDuration(2000);
		mValueAnimator.addUpdateListener(animation -> {
            mCurrenValue = (float) animation.getAnimatedValue();
            invalidate();
        });
		mValueAnimator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// Wrap_content in both directions gives 200 by 20 dp. If only one dimension is AT_MOST,
		// that one gets its default and the other keeps its spec size. Otherwise the size measured
		// by super stands.
		if(heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(DensityUtil.dip2px(200),DensityUtil.dip2px(20));
		}else if (heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize,DensityUtil.dip2px(20));
		}else if(widthMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(DensityUtil.dip2px(200),heightSize);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mViewWidth = getWidth();
		mViewHeight = getHeight();
		// Right end of the track, and also the scale for the fill length.
		mMaxLength  =  mViewWidth - mLengthOffset;
		// The stroke width equals the full view height, so the track fills the view vertically.
		mProgressHeight = mViewHeight;
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setAntiAlias(true);
		drawTotalProgress(canvas);
		drawCurrentProgress(canvas);
	}
	
	private void drawTotalProgress(Canvas canvas) {
		mPaint.setStrokeWidth(mProgressHeight);
		mPaint.setColor(mTotalProgressColor);
		float yPosition = (mViewHeight / 2);
		canvas.drawLine(mLengthOffset,yPosition, mMaxLength,yPosition, mPaint);
	}
	private void drawCurrentProgress(Canvas canvas) {
		// The clamp writes back to the field, so an animated value past the total stays at the
		// total.
		if(mCurrenValue > mTotalValue) {
			mCurrenValue = mTotalValue;
		}
		float currenLength = (mCurrenValue / mTotalValue) * mMaxLength;
		// With nothing to show, no round-capped dot is drawn.
		if(currenLength == 0 )
			return;
		float currentProgressHeight = 0;
		currentProgressHeight = mProgressHeight - mCurrentProgressHeightOffset;
		mPaint.setStrokeWidth(currentProgressHeight);
		mPaint.setColor(mCurrentProgressColor);
		float yPosition = (mViewHeight / 2);
		float xCurrentPosition = currenLength +  mLengthOffset;
		if(xCurrentPosition > mMaxLength)
		{
			xCurrentPosition = mMaxLength;
		}
		canvas.drawLine(mLengthOffset,yPosition, xCurrentPosition,yPosition, mPaint);
	}
}

/*
 * Draws a pill-shaped badge background: a rounded rectangle with a horizontal gradient fill, then
 * a gradient outline of the same shape. XML attributes can set the border color, background color
 * and stroke width, and each end color is the start color with its alpha cleared, so both fill and
 * border fade out toward the right. Both gradients are built lazily on the first draw from the
 * measured width and then reused, so a later change in width keeps the old gradient span.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

/**
 * 房间内红包的角标背景
 */
public class IndicateCornerRectView extends View {
	private LinearGradient mBGLinearGradient;//背景圆角矩形背景色物理属性
	private LinearGradient  mColorLinearGradient;//四边框的颜色物理属性
	private Paint mPaint;
	private RectF mRectF;//角标外接矩形

	/**
	 * In pixels; applies when no stroke attribute is set.
	 */
	private int	mStrokeWidth  = 6;//矩形边界的宽度

	private int	mStartColor = 0xffff6600;//边框颜色 左侧
	/**
	 * Alpha is zero here, so the right end of the border is a fully transparent orange.
	 */
	private int	mEndColor   = 0xff6600;//边框颜色 右侧

	private int	mBGStartColor = 0x80000000;
	private int	mBGEndColor = 0x0000000;

	public IndicateCornerRectView(Context context) {
		super(context);
		init();
	}

	public IndicateCornerRectView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context, attrs);
		init();
	}

	public IndicateCornerRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		parseAttribute(context, attrs);
		init();
	}

	private void init(){
		mPaint = new Paint();
		mRectF = new RectF(0, 0, 10, 10);
	}

	/**
	 * 解析xml属性
	 */
	private void parseAttribute(Context context, AttributeSet attrs){
		// getIndexCount and getIndex cover only the attributes actually present, and the case
		// values are indices into this styleable array, so they depend on its attribute order.
		TypedArray typeArray = context.obtainStyledAttributes(attrs,R.styleable.IndicateCornerRectView);
		int attrCount = typeArray.getIndexCount();
		for (int i = 0; i < attrCount; i++) {
			int attr = typeArray.getIndex(i);
			switch (attr){
				case 0://边框起始颜色
					mStartColor = typeArray.getColor(attr, 0xffff6600);
					// Masking keeps RGB and drops alpha, so 0xffff6600 becomes 0x00ff6600, the
					// same color fully transparent.
					mEndColor = mStartColor & 0xffffff;
					break;
				case 1://背景起始颜色
					mBGStartColor = typeArray.getColor(attr, 0x80000000);
					mBGEndColor = mBGStartColor & 0xffffff;
					break;
				case 2://边框宽度
					// getDimension returns pixels, and the cast truncates any fraction.
					mStrokeWidth = (int) typeArray.getDimension(attr, DensityUtil.dp2px(getContext(),1));
					break;
			}
		}
		// The TypedArray must be recycled once read.
		typeArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//渲染圆角矩形的渐变背景
		if (mBGLinearGradient == null) {
			// Stops hold the start color over the first 10% of the width, blend until 90%, then
			// hold the end color; at width 200 the fill is solid until x=20 and transparent from
			// x=180.
			mBGLinearGradient = new LinearGradient(0,0,getMeasuredWidth(),0,new int[]{mBGStartColor,mBGStartColor,mBGEndColor,mBGEndColor} ,new float[]{0f,0.1f,0.9f,1f}, Shader.TileMode.CLAMP);
		}
		mPaint.reset();
		mPaint.setAntiAlias(true);
		// Half the height as the corner radius makes both ends full semicircles.
		int radius = getMeasuredHeight() / 2;
		// Only the left edge is inset by the stroke width; the other edges sit on the view bounds.
		mRectF.set(mStrokeWidth, 0, getMeasuredWidth(), getMeasuredHeight());
		mPaint.setShader(mBGLinearGradient);
		canvas.drawRoundRect(mRectF, radius, radius, mPaint);

		//渲染圆角矩形的四边边框的渐变
		mRectF.set(mStrokeWidth, 0, getMeasuredWidth(), getMeasuredHeight());
		// Reset clears the fill shader from the first pass before the stroke settings are applied.
		mPaint.reset();
		if (mColorLinearGradient == null) {//0颜色渐变前起始位置  0.3渐变前结束位置 0.85渐变后起始位置  1渐变后结束位置
			mColorLinearGradient = new LinearGradient(0,0,getMeasuredWidth(),0,new int[]{mStartColor,mStartColor,mEndColor,mEndColor} ,new float[]{0f,0.3f,0.85f,1f}, Shader.TileMode.CLAMP);
		}
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mStrokeWidth);
		mPaint.setShader(mColorLinearGradient);
		canvas.drawRoundRect(mRectF, radius, radius, mPaint);
	}


}

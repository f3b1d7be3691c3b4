/*
 * Shows a fixed background image and, when more than one hongbao is available, overlays a filled
 * circle near the top-right corner holding the count, with an outline drawn over it. Counts above
 * 99 are shown as "99+". setHomgbaoNumber stores the count and requests a redraw, and onDraw reads
 * it on each pass. isSingleHongbao is true for any count below 2, including 0 and negatives, which
 * is also where no badge is drawn.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

/**
 * 房间内，用来显示可领红包个数的角标
 */
public class RoomHongbaoAvailableNumberView extends ImageView {

	private int	mCircleRadius = 20;//角标圆圈半径
	private int	mTextSize = 15;//显示数字的字体大小
	private int	mTextColor = 0xffffffff;//显示数字的字体颜色
	private int	mSolidColor = 0xffff6600;//圆圈的填充颜色
	private int	mStrokeColor = 0xffffffff;//圆圈的边框颜色
	private int	mStrokeWidth = 1;//圆圈的边框宽度

	/**
	 * The text baseline is placed at radius times this value; with the default radius 20 the
	 * baseline is y=28 while the circle center is y=21.
	 */
	private float mBaseLineOffsetSample = 1.4f;//角标中的数字基线的偏移量的参考值，在数字居中时需要用到

	private Paint mPaint;

	private int mHongbaoNum = 0;//可领取的红包数

	public RoomHongbaoAvailableNumberView(Context context) {
		// Delegates so the attribute parsing and init run in one place.
		this(context, null);
	}

	public RoomHongbaoAvailableNumberView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context, attrs);
		init();
	}

	private void parseAttribute(Context context, AttributeSet attrs){
		// Only attributes present in XML are visited, and the case values are indices into this
		// styleable array, so they follow its attribute order.
		TypedArray typeArray = context.obtainStyledAttributes(attrs,R.styleable.RoomHongbaoAvailableNumberView);
		int attrCount = typeArray.getIndexCount();
		for (int i = 0; i < attrCount; i++) {
			int attr = typeArray.getIndex(i);
			switch (attr){
				case 0://圆圈半径
					mCircleRadius = (int) typeArray.getDimension(attr, 20);
					break;
				case 1://字体大小
					mTextSize = (int) typeArray.getDimension(attr, 15);
					break;
				case 2://字体颜色
					mTextColor = typeArray.getColor(attr, 0xffffffff);
					break;
				case 3://填充颜色
					mSolidColor = typeArray.getColor(attr, 0xffff6600);
					break;
				case 4://边框颜色
					mStrokeColor = typeArray.getColor(attr, 0xffffffff);
					break;
				case 5://边框宽度
					mStrokeWidth = (int) typeArray.getDimension(attr, 1);
					break;
			}
		}
		typeArray.recycle();
	}

	private void init(){
		mPaint = new Paint();
		setImageResource(R.mipmap.icon_room_hongbao_available_bg);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//绘制 角标
		if (mHongbaoNum > 1) {//可领取红包数大于1，才显示角标
			String number;
			if (mHongbaoNum > 99) {
				number = "99+";
			}else {
				number = String.valueOf(mHongbaoNum);
			}

			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setAntiAlias(true);
			mPaint.setColor(mSolidColor);

			// Centers the circle one radius plus 8dp from the right edge; with width 100, radius
			// 20 and 8dp as 16px, cx is 64.
			int cx = getMeasuredWidth()-mCircleRadius-DensityUtil.dp2px(getContext(),8);
			// The extra pixel keeps the circle top one pixel below the view's top edge.
			int cy = mCircleRadius +1;

			//绘制角标底部圆形
			canvas.drawCircle(cx, cy, mCircleRadius, mPaint);
			//绘制角标数字
			mPaint.setColor(mTextColor);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setTextSize(mTextSize);

			// The baseline comes from the radius alone, so centering depends on the radius and
			// text size fitting mBaseLineOffsetSample.
			canvas.drawText(number, cx, mCircleRadius * mBaseLineOffsetSample, mPaint);
			// Reset drops the fill style, text size and alignment before the outline pass.
			mPaint.reset();
			//绘制圆圈的边框
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mStrokeColor);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(mStrokeWidth);
			canvas.drawCircle(cx, cy, mCircleRadius, mPaint);
		}
	}

	/**
	 * 设置房间的红包数量
	 */
	public void	setHomgbaoNumber(int number){
		mHongbaoNum = number;
		// postInvalidate lets the count be set from a thread other than the UI thread.
		postInvalidate();
	}

	public int getHongbaoNumber(){
		return mHongbaoNum;
	}

	/**
	 * 房间是否只有1个红包待领取
	 */
	public boolean isSingleHongbao(){
		return mHongbaoNum < 2;
	}
}

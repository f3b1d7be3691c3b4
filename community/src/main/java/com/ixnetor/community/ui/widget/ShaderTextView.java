/*
 * Draws its text with a vertical two-color gradient. setColors stores the colors and sets a bold
 * face and a fixed text size on the view's paint. Each onDraw then rebuilds a gradient spanning
 * the measured height and installs it as the paint's shader before the normal text drawing runs.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class ShaderTextView extends YzTextView {
	private Rect mTextRound = new Rect();

	// 开始、结束颜色
	private int mStartColors = 0;
	private int mEndColors = 0;

	// 渐变效果
	private LinearGradient mLinearGradient;
	private Paint mPaint;
	// view 高度
	private int mViewHeight;

	public ShaderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getPaint returns the TextView's own paint, so shader, typeface and size set on mPaint
		// are what super.onDraw draws with.
		mPaint = getPaint();
	}

	public ShaderTextView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mViewHeight = getMeasuredHeight();
		String content = getText().toString();
		mPaint.getTextBounds(content, 0, content.length(), mTextRound);

		// The gradient is applied only when both colors are nonzero, so before such a setColors
		// call the text is drawn with the paint as it is.
		if (mStartColors != 0 && mEndColors != 0) {
			// 竖直方向渐变
			mLinearGradient = new LinearGradient(
					0,
					0,
					0,
					mViewHeight,
					new int[]{ mStartColors, mEndColors },
					null,
					Shader.TileMode.REPEAT
			);

			mPaint.setShader(mLinearGradient);
		}

		super.onDraw(canvas);
	}

	public void setColors(int startColor, int endColors) {
		mStartColors = startColor;
		mEndColors = endColors;
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_big_16sp));
	}
}

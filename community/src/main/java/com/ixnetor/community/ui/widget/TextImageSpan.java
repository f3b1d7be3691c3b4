/*
 * Draws an image span with a fixed string written over its centre, at half the TextView's text
 * size and in its default text colour.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;

public class TextImageSpan extends VerticalCenterWithSpacingLineSpan {

	private int textSize = 8;
	private TextView mTextView;
	private String mStr;

	public TextImageSpan(Drawable drawable,TextView tv,String str) {
		super(drawable);
		mTextView = tv;
		// Pixel size taken from the TextView once, when the span is created.
		textSize = (int) mTextView.getTextSize();
		mStr = str;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		String st = mStr;
		LogUtils.debug("devtwo, TextImageSpan -> "+text);
		
		Rect rect = new Rect();
		// The shared paint is resized before measuring and before super.draw, and it keeps this
		// size and the colour set below after drawing.
		paint.setTextSize(textSize/2);
		paint.getTextBounds(st, 0, st.length(), rect);
		
		// mStr is passed in place of the span's own text.
		super.draw(canvas, st, start, end, x, top, y, bottom, paint);
		paint.setColor(mTextView.getTextColors().getDefaultColor());
		
		Rect bounds = getDrawable().getBounds();
		// The text is centred horizontally on the drawable starting at x. The vertical position
		// comes from the line top plus the drawable and text heights.
		float x_ = bounds.width()/2+x-rect.width()/2;
		float y_ = top+bounds.height()/2+rect.height()/2;
        canvas.drawText(st, x_, y_, paint);
        LogUtils.debug("devtwo, TextImageSpan -> "+rect.width()+"-"+rect.height());
        LogUtils.debug("devtwo, TextImageSpan -> "+bounds.width()+"-"+bounds.height());
	}

}

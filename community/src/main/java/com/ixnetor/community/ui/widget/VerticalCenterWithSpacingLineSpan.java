package com.ixnetor.community.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text of its line. The centre is taken from the text's own
 * ascent and descent at the baseline rather than from the line box, so extra line spacing (which
 * only enlarges the box) does not push the image down.
 */
public class VerticalCenterWithSpacingLineSpan extends ImageSpan {

	public VerticalCenterWithSpacingLineSpan(Drawable drawable) {
		super(drawable);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Rect rect = getDrawable().getBounds();
		if (fm != null) {
			Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
			int textCenter = (textFm.descent + textFm.ascent) / 2;
			int half = (rect.bottom - rect.top) / 2;
			// The line grows only when the image is taller than the text.
			fm.ascent = Math.min(textFm.ascent, textCenter - half);
			fm.descent = Math.max(textFm.descent, textCenter + half);
			fm.top = fm.ascent;
			fm.bottom = fm.descent;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
			int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
		canvas.save();
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}

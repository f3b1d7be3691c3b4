package com.ixnetor.community.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A UrlImageSpan (a bundled icon until the picture at url has loaded) drawn centred on the text
 * of its line, as level and tag icons sit beside nicknames.
 */
public class VerticalCenterImageSpan extends UrlImageSpan {

	public VerticalCenterImageSpan(TextView textView, int iconHolder, String url) {
		super(textView, iconHolder, url);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Rect rect = getDrawable().getBounds();
		if (fm != null) {
			Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
			int textCenter = (textFm.descent + textFm.ascent) / 2;
			int half = (rect.bottom - rect.top) / 2;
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

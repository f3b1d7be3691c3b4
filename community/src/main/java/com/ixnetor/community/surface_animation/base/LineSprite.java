/*
 * A DObject that draws a straight line from its current position to (toX, toY) with its own paint.
 * Because it draws with its own paint, the shared matrix, scale, rotation and alpha have no effect
 * on it.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class LineSprite extends DObject{
	
	private int toX,toY;
	private int lineWidth;
	private int color;
	private Paint mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	public LineSprite(){
		super();
	}
	public LineSprite(int x, int y) {
		super(x, y);
	}
	public void setToX(int toX) {
		this.toX = toX;
	}
	public void setToY(int toY) {
		this.toY = toY;
	}
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}
	public void setColor(int color) {
		this.color = color;
	}
	@Override
	public int getWidth() {
		// Measured from the start position rather than the current x, and it can be negative, e.g.
		// startX 10 and toX 4 give -6.
		return (int) (toX-startX);
	}
	@Override
	public int getHeight() {
		return (int) (toY-startY);
	}
	@Override
	protected Bitmap getBitmap() {
		// Returning null does not suppress drawing, because draw is overridden and never reads the
		// bitmap.
		return null;
	}
	@Override
	public void draw(Canvas canvas,Matrix matrix,Paint paint) {
		mPaint.setStrokeWidth(lineWidth);
		mPaint.setColor(color);
		mPaint.setDither(true);
		canvas.drawLine(getLeft(), getTop(), toX, toY, mPaint);
	}
}

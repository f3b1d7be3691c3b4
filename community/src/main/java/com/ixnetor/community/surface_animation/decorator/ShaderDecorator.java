/*
 * Draws the bitmap into a layer and fades its lower part out by multiplying it with a vertical
 * gradient that runs from opaque to transparent white over 40 dp, starting at the object's startY
 * plus offsetY. Everything in the rectangle below the gradient is cleared, since CLAMP keeps the
 * transparent end colour past the gradient.
 */
package com.ixnetor.community.surface_animation.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IDecorator;
import com.ixnetor.common.util.DensityUtil;

public class ShaderDecorator implements IDecorator {

	private Paint mPaint;
	private DObject obj;
 	private Shader shader;
 	private int colorFrom;
 	private int colorTo;
 	private Xfermode xfermode;
 	private int canvasWidth;
 	private int canvasHeight;
    private int offsetY;
    
	public ShaderDecorator(DObject obj,int width,int height){
		this.obj = obj;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	colorFrom = Color.parseColor("#ffffffff");
        colorTo = Color.parseColor("#00ffffff");
        canvasWidth = width;
        canvasHeight = height;
        
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
	
	

	@Override
	public void draw(Canvas canvas, Paint paint, Bitmap bitmap, Matrix matrix) {
		// The layer keeps MULTIPLY acting only on the bitmap drawn here, and restore then
		// composites the result onto the canvas.
		canvas.saveLayer(new RectF(0, 0, canvasWidth, canvasHeight), paint, Canvas.ALL_SAVE_FLAG);
		int left = (int) obj.getLeft();
		int top = (int) (obj.getStartY() + offsetY);
		int right = left + obj.getWidth();
		int height = DensityUtil.dip2px(40);
		int bottom = top + height;
        shader = new LinearGradient(left, top, left, bottom, colorFrom, colorTo, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        // Copying the caller's alpha lowers the gradient's alpha, which under MULTIPLY also fades
        // the bitmap inside the rectangle.
        mPaint.setAlpha(paint.getAlpha());
        mPaint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, matrix, paint);
        // The rectangle spans the object's width, and its bottom reaches the object's height minus
        // offsetY past the end of the gradient.
        canvas.drawRect(new RectF(left, top, right, bottom + obj.getHeight() - offsetY), mPaint);
        canvas.restore();
	}
}

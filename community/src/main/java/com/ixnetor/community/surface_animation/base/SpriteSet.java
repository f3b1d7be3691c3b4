/*
 * A composite sprite that renders its children into one reusable ARGB_4444 bitmap and returns it
 * as its own image. DObject.draw can then move, scale, rotate and fade the whole group as one.
 * Children are kept ordered by zOrder, and later ones draw on top. Width and height must be set
 * before the first getBitmap because they size the buffer; they are not read from the children.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import java.util.LinkedList;
import java.util.List;

public class SpriteSet extends DObject{

	private List<DObject> sprites;
	private Paint mPaint;
	private Matrix matrix;
	private Xfermode clearMode;
	private Bitmap out;
	private Canvas canvas;
	public SpriteSet(){
		init();
	}
	private void init(){
		sprites=new LinkedList<DObject>();
		mPaint=new Paint(Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG);
		mPaint.setAntiAlias(true);
		clearMode=new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		matrix=new Matrix();
	}
	public void setWidth(int width){
		this.width=width;
	}
	public void setHeight(int height){
		this.height=height;
	}
	public void addSprite(DObject...dObjects){
		for (DObject dObject : dObjects) {
			addSprite(dObject);
		}
	}
	/**
	 * An explicit zOrder is inserted after every child with an equal or lower value, e.g. orders
	 * [0,1,1,3] with a new 1 put it at index 3. An unassigned sprite gets the last child's order
	 * plus one and is appended.
	 */
	public void addSprite(DObject dObject){
		if (dObject.zOrder>=0) {
			int i=0;
			for(;i<sprites.size()&&dObject.zOrder>=sprites.get(i).zOrder;i++){;}
			sprites.add(i, dObject);
		}else{
			if (sprites.isEmpty()) {
				dObject.zOrder=0;
			}else{
				dObject.zOrder=sprites.get(sprites.size()-1).zOrder+1;
			}
			sprites.add(dObject);
		}
	}
	public void removeSprite(DObject dObject){
		sprites.remove(dObject);
	}
	
	@Override
	public Bitmap getBitmap() {
		// The buffer is created on first use, and again if it was recycled. Otherwise it is wiped
		// with CLEAR, because it still holds the previous frame.
		if (out==null||out.isRecycled()) {
			out=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			canvas=new Canvas(out);
			// The filter forces anti-aliasing, bitmap filtering and dithering on every child drawn
			// into this canvas.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG));
		}else{
			mPaint.setXfermode(clearMode);
			canvas.drawPaint(mPaint);
			// The CLEAR mode must be removed before the children draw with the same paint, or they
			// would erase pixels instead of drawing.
			mPaint.setXfermode(null);
		}
		for (DObject sprite : sprites) {
			sprite.draw(canvas,matrix,mPaint);
		}
		return out;
	}
	
}

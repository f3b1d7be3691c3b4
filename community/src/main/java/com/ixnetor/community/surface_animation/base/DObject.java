/*
 * Base for every drawable sprite: it holds position, start position, scale, rotation, alpha, frame
 * index and pivots. draw composes these into a Matrix and applies it to the bitmap that subclasses
 * return from getBitmap. Width, height and unset pivots are filled in lazily from the first
 * non-null bitmap and then kept. Callers pass a shared Matrix and Paint into draw; draw resets the
 * matrix and overwrites the paint's alpha, so no state carries over between sprites.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

public abstract class DObject {

	protected float x;
	protected float y;
	/**
	 * The anchor position, set at construction or by setStartX/setStartY; setX, setY and
	 * increaseOffsetY move only x and y.
	 */
	protected float startX;
	protected float startY;
	protected float scaleX = 1.0f;
	protected float scaleY = 1.0f;
	protected int alpha = 255;
	protected int width;
	protected int height;
	public float rotate;
	/**
	 * Frame index that subclasses read in getBitmap, for example BitmapSprite uses it to index its
	 * path list.
	 */
	protected int frames;
	protected OnFramesCompleteListener onFramesCompleteListener;
	private IDecorator decorator;
	/**
	 * -1 means unset; each pivot getter replaces it with half the width or height, e.g. width 100
	 * gives pivot 50. If this runs while the size is still 0, the pivot stays 0 because it is no
	 * longer -1.
	 */
	int rotatePivotX = -1;
	int scalePivotX = -1;
	int scalePivotY = -1;
	int rotatePivotY=-1;
	/**
	 * -1 means unassigned; SpriteSet.addSprite either sorts by this value or assigns the next one.
	 */
	int zOrder = -1;

	public DObject(float x, float y) {
		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
	}

	public DObject() {
		this(0, 0);
	}

	public float getRotate() {
		return rotate;
	}

	public void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public int getRotatePivotX() {
		if (rotatePivotX == -1) {
			rotatePivotX = getWidth() / 2;
		}
		return rotatePivotX;
	}

	public void setRotatePivotX(int rotatePivotX) {
		this.rotatePivotX = rotatePivotX;
	}

	public int getScalePivotX() {
		if (scalePivotX == -1) {
			scalePivotX = getWidth() / 2;
		}
		return scalePivotX;
	}

	public void setScalePivotX(int scalePivotX) {
		this.scalePivotX = scalePivotX;
	}

	public int getScalePivotY() {
		if (scalePivotY == -1) {
			scalePivotY = getHeight() / 2;
		}
		return scalePivotY;
	}

	public void setScalePivotY(int scalePivotY) {
		this.scalePivotY = scalePivotY;
	}

	public int getRotatePivotY() {
		if (rotatePivotY==-1) {
			rotatePivotY=getHeight()/2;
		}
		return rotatePivotY;
	}

	public void setRotatePivotY(int rotatePivotY) {
		this.rotatePivotY = rotatePivotY;
	}

	public float getStartX() {
		return startX;
	}

	/**
	 * Also moves the current x, so the sprite starts over from the new anchor.
	 */
	public void setStartX(float startX) {
		this.x = startX;
		this.startX = startX;
	}

	public float getStartY() {
		return startY;
	}

	public void setStartY(float startY) {
		this.y = startY;
		this.startY = startY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void increaseOffsetY(float increase) {
		y += increase;
	}

	public void setFrames(int frames) {
		this.frames = frames;
	}

	protected abstract Bitmap getBitmap();

	public float getScaleX() {
		return scaleX;
	}

	public float getLeft() {
		return x;
	}

	public float getTop() {
		return y;
	}

	public float getBottom() {
		return getHeight() + y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public IDecorator getDecorator() {
		return decorator;
	}

	public void setDecorator(IDecorator decorator) {
		this.decorator = decorator;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getWidth() {
		// Cached only once non-zero, so getBitmap is called again until a bitmap exists; for
		// SpriteSet each call renders all its children.
		if (width == 0 && getBitmap() != null) {
			width = getBitmap().getWidth();
		}
		return width;
	}

	public int getHeight() {
		if (height == 0 && getBitmap() != null) {
			height = getBitmap().getHeight();
		}
		return height;
	}

	/**
	 * Truncates toward zero, e.g. width 3 at scale 0.2 gives 0.
	 */
	public int getScaledWidth() {
		return (int) (getWidth() * scaleX);
	}

	public int getScaledHeight() {
		return (int) (getHeight() * scaleY);
	}

	public void setOnFramesCompleteListener(OnFramesCompleteListener onFramesCompleteListener) {
		this.onFramesCompleteListener = onFramesCompleteListener;
	}

	/**
	 * Matrix order: postTranslate, then preRotate, then preScale. The bitmap is therefore scaled
	 * about the scale pivot, rotated about the rotate pivot, and then moved to (x, y); pivots are
	 * in the bitmap's own coordinates.
	 */
	public void draw(Canvas canvas,Matrix matrix,Paint paint) {
		Bitmap bitmap = getBitmap();
		if (bitmap != null) {
			matrix.reset();

			paint.setAlpha(getAlpha());
			matrix.postTranslate(getLeft(), getTop());
			matrix.preRotate(rotate, getRotatePivotX(), getRotatePivotY());
			if (getScaleX() != 1 || getScaleY() != 1) {
				matrix.preScale(getScaleX(), getScaleY(), getScalePivotX(), getScalePivotY());
				// Drawing is skipped only when both scaled sides truncate to 0, e.g. a 40x40
				// bitmap at scale 0.02 gives 0.8, which becomes 0.
				if (getScaledWidth() == 0 && getScaledHeight() == 0) {
					bitmap = null;
				}
			}
			if (bitmap != null) {
				SystemClock.currentThreadTimeMillis();
				// A decorator draws in place of Canvas.drawBitmap and receives the same paint and
				// matrix.
				if (getDecorator() != null) {
					getDecorator().draw(canvas, paint, bitmap, matrix);
				} else {
					canvas.drawBitmap(bitmap, matrix, paint);
				}
			}
		}
	}

	public interface OnFramesCompleteListener {
		public void onComplete(int frame);
	}
}

/*
 * Draws a moving highlight band over an object's bitmap. The constructor places a LinearGradient
 * for the chosen direction and sets up a ValueAnimation. Each draw call combines that gradient
 * with the current bitmap, shifts the gradient by the animation's current value, fills the
 * object's rectangle, then steps the animation.
 */
package com.ixnetor.community.surface_animation.decorator;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import com.ixnetor.community.surface_animation.animations.ValueAnimation;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IDecorator;

public class BlinkShader implements IDecorator {
	private DObject dObject;
	private int fromDirection;
	private ValueAnimation valueAnimation;
	private LinearGradient gradient;
	private ComposeShader composeShader;
	/**
	 * Bitmap the cached composeShader was built from; the shaders are rebuilt only when another
	 * bitmap arrives or this one is recycled.
	 */
	private Bitmap lastBitmap;
	private Matrix gradientMatrix;

	// fromDirection: 0 left, 1 top, 2 right, 3 bottom, 4-7 diagonal
	public BlinkShader(DObject dObject, int fromDirection, int blinkWidth,int[] colors,
			int durationOnce) {
		this.dObject = dObject;
		this.fromDirection = fromDirection;
		initGradient(dObject.getWidth(), dObject.getHeight(), blinkWidth,colors);
		initAnimation(dObject, durationOnce);
		gradientMatrix = new Matrix();
	}

	private void initGradient(int width, int height, int blinkWidth,int[] colors) {
		int x0, y0, x1, y1;
		// The band starts at the chosen edge, blinkWidth long and pointing inward: direction 2
		// with width 300 and blinkWidth 40 runs from x 300 to x 260.
		switch (fromDirection) {
		case 0:
			x0 = 0;
			y0 = 0;
			x1 = blinkWidth;
			y1 = 0;
			break;
		case 1:
			x0 = 0;
			y0 = 0;
			x1 = 0;
			y1 = blinkWidth;
			break;
		case 2:
			x0 = width;
			y0 = 0;
			x1 = width - blinkWidth;
			y1 = 0;
			break;
		case 3:
			x0 = 0;
			y0 = height;
			x1 = 0;
			y1 = height - blinkWidth;
			break;
		case 4:
		case 6:
			// Diagonals centre a blinkWidth square on the object: width 200, height 100 and
			// blinkWidth 20 give (90, 40) to (110, 60).
			x0 = (width - blinkWidth) / 2;
			y0 = (height - blinkWidth) / 2;
			x1 = (width + blinkWidth) / 2;
			y1 = (height + blinkWidth) / 2;
			break;
		case 5:
		case 7:
			x0 = (width - blinkWidth) / 2;
			y0 = (height + blinkWidth) / 2;
			x1 = (width + blinkWidth) / 2;
			y1 = (height - blinkWidth) / 2;
			break;
		default:
			throw new IllegalArgumentException(
					"invalidate argument fromDirection");
		}
		gradient = new LinearGradient(x0, y0, x1, y1, colors, null,
				Shader.TileMode.CLAMP);
	}

	private void initAnimation(DObject dObject, int durationOnce) {
		int from, to;
		switch (fromDirection) {
		case 0:
			from = -dObject.getWidth();
			to = dObject.getWidth();
			break;
		case 1:
			from = -dObject.getHeight();
			to = dObject.getHeight();
			break;
		case 2:
			from = dObject.getWidth();
			to = -dObject.getWidth();
			break;
		case 3:
			from = dObject.getHeight();
			to = -dObject.getHeight();
			break;
		case 4:
		case 7:
			from = -dObject.getWidth();
			to = dObject.getWidth();
			break;
		case 5:
		case 6:
			from = dObject.getWidth();
			to = -dObject.getWidth();
			break;
		default:
			throw new IllegalArgumentException(
					"invalidate argument fromDirection");
		}
		// Only this direction's from and to values differ here. draw() translates along y for top
		// and bottom, and along x otherwise.
		valueAnimation = new ValueAnimation(from, to);
		// 48 frames per second
		valueAnimation.setFrames((int) ((durationOnce / 1000f) * 48f));
		valueAnimation.setRepeatMode(2);
	}

	@Override
	public void draw(Canvas canvas, Paint paint, Bitmap bitmap, Matrix matrix) {

		if (lastBitmap != bitmap || lastBitmap.isRecycled()) {
			lastBitmap = bitmap;
			BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			// DST_ATOP takes the bitmap's alpha as the output alpha, so gradient colour shows only
			// where the bitmap is drawn, and transparent parts of the gradient let the bitmap show
			// through.
			composeShader = new ComposeShader(gradient, bitmapShader,
					PorterDuff.Mode.DST_ATOP);
		}

		if (fromDirection == 1 || fromDirection == 3) {
			gradientMatrix.setTranslate(0, valueAnimation.getCurrent());
		} else {
			gradientMatrix.setTranslate(valueAnimation.getCurrent(), 0);
		}
		// Translating the gradient's local matrix moves only the band, while the bitmap shader
		// stays fixed.
		gradient.setLocalMatrix(gradientMatrix);
		paint.setShader(composeShader);
		canvas.setMatrix(matrix);
		canvas.drawRect(0, 0, dObject.getWidth(), dObject.getHeight(), paint);
		canvas.setMatrix(null);
		paint.setShader(null);
		// Stepping stops when the animation ends, leaving the band at its last position.
		if (!valueAnimation.isAnimationEnd()) {
			valueAnimation.runAnimation();
		}
	}

}

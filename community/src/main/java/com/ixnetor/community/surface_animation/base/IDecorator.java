/*
 * Draws a bitmap with a given paint and matrix; DObject.draw calls it in place of
 * Canvas.drawBitmap when one is set.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public interface IDecorator {

	void draw(Canvas canvas, Paint paint, Bitmap bitmap,Matrix matrix);
}

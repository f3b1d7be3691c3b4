/*
 * Rotates a drawable taken from XML attributes in 3D with a Camera and shows each frame as a new
 * bitmap. startRotate resets the angle and start time, then repeatRotate posts a task every 100 ms
 * that advances the angle, draws it through refreshView and re-posts itself until rotate_duration
 * milliseconds have passed since the start.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnetor.community.R;

/**
 * 自定义旋转View
 */
public class AutoRotateImageView extends ImageView {
	private Drawable rotate_image;
	private int rotate_speed;
	private int rotate_duration;
	private int rotate_direction;
	/**
	 * Static, so every instance shares one angle and startRotate on any of them resets it.
	 */
	private static int degree;
	private int startTime;
	private Bitmap newBit;

	public AutoRotateImageView(Context context) {
		this(context, null);
	}

	public AutoRotateImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoRotateImageView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs,
														R.styleable.AutoRotateImageView);
		// Read by position in the styleable: image, degrees per tick (default 6), duration in ms
		// (default 2000), axis (default 0).
		rotate_image = ta.getDrawable(0);
		rotate_speed = ta.getInteger(1,
										6);
		rotate_duration = ta.getInteger(2,
										2000);
		rotate_direction = ta.getInt(3,
										0);
		ta.recycle();
	}

	public void startRotate() {
		degree = 0;
		startTime = (int) System.currentTimeMillis();
		repeatRotate();
	}

	public void repeatRotate() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				degree += rotate_speed;
				// With speed 6 the 30th tick reaches 180 and wraps to 0.
				if (degree >= 180) {
					degree = 0;
				}
				refreshView(degree);
				int endTime = (int) System.currentTimeMillis();
				if (endTime - startTime <= rotate_duration) {
					repeatRotate();
				}
			}
		}, 100);
	}

	public void refreshView(int degree) {
		Camera camera = new Camera();
		// rotate_image must be a BitmapDrawable or this cast throws.
		BitmapDrawable tmpBitDra = ((BitmapDrawable) rotate_image);
		Bitmap tmpBit = tmpBitDra.getBitmap();
		camera.save();
		Matrix matrix = new Matrix();
		if (rotate_direction == 0)
			camera.rotateX(degree);
		else if (1 == rotate_direction)
			camera.rotateY(degree);
		else
			camera.rotateZ(degree);
		camera.getMatrix(matrix);
		camera.restore();
		newBit = null;
		// If createBitmap rejects the arguments, newBit stays null and the previous image remains
		// shown.
		try {
			newBit = Bitmap.createBitmap(	tmpBit,
											0,
											0,
											tmpBit.getWidth(),
											tmpBit.getHeight(),
											matrix,
											true);
		} catch (IllegalArgumentException e) {

		}
		if (newBit != null) {
			setImageBitmap(newBit);
		}
	}
}

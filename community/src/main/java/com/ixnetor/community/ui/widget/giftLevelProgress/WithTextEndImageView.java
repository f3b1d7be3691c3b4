/*
 * An ImageView that sets up a white anti-aliased paint and reads its drawable's bitmap size when
 * constructed, while drawing itself is left to ImageView. The radius and message setters only
 * store a value and request a redraw, and onSizeChanged later replaces the stored bitmap size with
 * the view's size.
 */
package com.ixnetor.community.ui.widget.giftLevelProgress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

public class WithTextEndImageView extends ImageView
{

	/**
	 * Corner radius in pixels, 20 until setRadiusDp or setRadiusPx replaces it.
	 */
	private float mRadius = 20;
	private Bitmap bitmap;
	private Paint paint;

	private Path mClipPath = new Path();
	private RectF mRect = new RectF();

	private int bitmapWidth;
	private int bitmapHeight;
	private PorterDuffXfermode xfermode;
	private int size;
	private String msg = "";

	private float descent;
	private int topMargin = 1;

	public WithTextEndImageView(Context context)
	{
		super(context);
		init();
	}

	public WithTextEndImageView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public WithTextEndImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setColor(Color.WHITE);

		// The view's drawable must already be a BitmapDrawable when the constructor runs, or this
		// cast fails.
		bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();

		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Descent is taken at the paint's default text size, since no size is set.
		descent = fontMetrics.descent;

	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

	}

	public void setRadiusDp(float radiusDp)
	{
		mRadius = dp2px(radiusDp, getResources());
		postInvalidate();
	}

	public void setRadiusPx(int radiusPx)
	{
		mRadius = radiusPx;
		postInvalidate();
	}

	private int dp2px(float dp, Resources r)
	{
		// The cast truncates: 4 dp at density 2.75 is 11.0, giving 11 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	private int getBitmapWidth()
	{
		// Takes 4 dp off the width; for width 10 px at density 3 (12 px), -2 becomes 1, while
		// exactly 12 px gives 0.
		return bitmapWidth - dp2px(4, getResources()) >= 0 ? bitmapWidth - dp2px(4, getResources()) : 1;
	}

	/**
	 * 设置文本
	 */
	public void setMsg(String msg)
	{
		this.msg = msg;
		// Unlike postInvalidate in the radius setters, invalidate must run on the UI thread.
		invalidate();
	}

	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// From the first layout on, these fields hold the view's size, not the bitmap's.
		bitmapWidth = w;
		bitmapHeight = h;
		Log.d("jdoe",w+":"+h);
	}
}

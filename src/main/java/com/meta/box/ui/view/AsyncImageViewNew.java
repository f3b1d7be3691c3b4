/*
 * Shows images loaded through the Rong image loader or decoded from local files, and can resize
 * its own layout params to fit each bitmap between minSize and maxSize. Loading options come from
 * buildDisplayOptions, which applies the placeholder and a circle, rounded or plain displayer.
 * With masking on, onDraw clips the drawable to the parent's nine-patch background and composites
 * that background behind it. Both results are cached in weak references, which invalidate and
 * detach recycle.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import core.app.main.Styleable;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageSize;
import io.rong.imageloader.core.assist.LoadedFrom;
import io.rong.imageloader.core.display.CircleBitmapDisplayer;
import io.rong.imageloader.core.display.RoundedBitmapDisplayer;
import io.rong.imageloader.core.display.SimpleBitmapDisplayer;
import io.rong.imageloader.core.imageaware.ImageViewAware;
import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.RCMessageFrameLayout;

import java.lang.ref.WeakReference;

public class AsyncImageViewNew extends AppCompatImageView {
	/**
	 * Pixel bounds used by setLayoutParam. A maxSize of 0 turns off all resizing and makes
	 * setResource bind remote loads straight to the view.
	 */
	public int minSize;
	public int maxSize;
	public int cornerRadius;
	public Drawable placeholder;
	public boolean maskEnabled;
	public boolean circle = false;
	public boolean keepRatio;

	/**
	 * Cached mask and composite bitmaps. They are recycled and cleared on invalidate and on
	 * detach, so onDraw rebuilds them.
	 */
	public WeakReference<Bitmap> maskBitmap;
	public WeakReference<Bitmap> shardBitmap;

	// The resource last set, so an unbound load started for an older one is not shown.
	private String resourceUri;

	/**
	 * Forwards to the private setLayoutParam; the load listener uses it to resize the view before
	 * showing a bitmap.
	 */
	public static void applyLayoutParam(AsyncImageViewNew imageView,
										Bitmap bitmap) {
		imageView.setLayoutParam(bitmap);
	}

	public AsyncImageViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These defaults hold only in edit mode, where the attributes are not read.
		this.maxSize = 0;
		this.minSize = 125;
		this.cornerRadius = 0;

		if (!this.isInEditMode()) {
			TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.AsyncImageViewNew);
			int defaultDrawableId = ta.getResourceId(1, 0);
			int displayStyle = ta.getInt(6, 0);
			this.circle = (displayStyle == 1);
			// The default passed to getDimension is returned unscaled, so an unset maxSize is 185
			// pixels, not 185dp.
			this.maxSize = (int) ta.getDimension(4, 185);
			this.minSize = (int) ta.getDimension(5, 125);
			this.cornerRadius = (int) ta.getDimension(0, 10);
			this.maskEnabled = ta.getBoolean(3, false);
			keepRatio = ta.getBoolean(2, false);
			if (defaultDrawableId != 0) {
				placeholder = getResources().getDrawable(defaultDrawableId);
			}
			ta.recycle();

			// The placeholder is pushed through the configured displayer at once, so a circle or
			// rounded placeholder shows before any load starts.
			if (placeholder != null) {
				DisplayImageOptions displayImageOptions = buildDisplayOptions(
						defaultDrawableId, false);
				Drawable drawTemp = displayImageOptions
						.getImageForEmptyUri(null);
				// A drawable with no intrinsic size, such as a color, reports -1 here; it is drawn
				// into a single pixel, which the view scales up.
				int widthTemp = Math.max(drawTemp.getIntrinsicWidth(), 1);
				int heightTemp = Math.max(drawTemp.getIntrinsicHeight(), 1);
				// A drawable that is not opaque needs an alpha channel; an opaque one fits in the
				// smaller RGB_565 format.
				Bitmap bitmapTemp = Bitmap.createBitmap(widthTemp, heightTemp,
						drawTemp.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
				Canvas canvasTemp = new Canvas(bitmapTemp);
				drawTemp.setBounds(0, 0, widthTemp, heightTemp);
				drawTemp.draw(canvasTemp);
				ImageViewAware imageAware = new ImageViewAware(this);
				displayImageOptions.getDisplayer().display(bitmapTemp,
						imageAware, LoadedFrom.DISC_CACHE);
			}
		}
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	public void setAvatar(Uri imageUri) {
		if (imageUri == null) {
			return;
		}

		ImageViewAware imageAware = new ImageViewAware(this);
		// Avatars are decoded for an 80 by 80 target and cached in memory, unlike the
		// constructor's placeholder options.
		ImageSize imageSize = new ImageSize(80, 80);
		DisplayImageOptions displayImageOptions = buildDisplayOptions(0, true);
		ImageLoader.getInstance().displayImage(imageUri.toString(), imageAware,
				displayImageOptions, imageSize, null, null);
	}

	public void setBitmap(Bitmap bitmap) {
		// Layout params are resized before the bitmap is set, so the view lays out at the new
		// size.
		setLayoutParam(bitmap);
		setImageBitmap(bitmap);
	}

	/**
	 * 设置圆形图片
	 */
	public void setCircle(boolean circle) {
		// Only options built after this call use the new shape; an image already shown keeps its
		// displayer.
		this.circle = circle;
	}

	/**
	 * 设置圆角
	 */
	public void setCornerRadius(int cornerRadius) {
		// Takes effect on the next buildDisplayOptions; zero or less means no rounding, and circle
		// overrides it.
		this.cornerRadius = cornerRadius;
	}

	/**
	 * 设置图片资源
	 */
	public void setResource(Uri imageUri) {
		DisplayImageOptions displayImageOptions = buildDisplayOptions(0, true);
		if (imageUri == null || this.getContext() == null) {
			return;
		}
		// Stored before any load starts, so the loader callback can tell whether its result is
		// still wanted.
		resourceUri = imageUri.toString();

		// 判断是否为本地文件
		boolean isCacheFile = FileUtils.isFileExistsWithUri(this.getContext(),
				imageUri);
		if (!isCacheFile) {
			// When maxSize is set, the bitmap is loaded without a view target so the view can be
			// resized to it before it is shown, and is dropped if a newer resource was set since.
			// Otherwise the loader binds directly to the view.
			if (this.maxSize > 0) {
				ImageLoader.getInstance().loadImage(imageUri.toString(),
						displayImageOptions,
						new ImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri,
														  View view, Bitmap loadedImage) {
								// If setResource(A) is followed by setResource(B) and A finishes
								// last, resourceUri is B and A's bitmap is dropped.
								if (loadedImage != null && imageUri.equals(resourceUri)) {
									applyLayoutParam(AsyncImageViewNew.this, loadedImage);
									AsyncImageViewNew.this
											.setImageBitmap(loadedImage);
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
														FailReason failReason) {
							}

							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}
						});
			} else {
				ImageViewAware imageAware = new ImageViewAware(this);
				ImageLoader.getInstance().displayImage(imageUri.toString(),
						imageAware, displayImageOptions, null, null);
			}
		} else {
			// 获取Bitmap图片
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			Bitmap bitmap = null;
			opts = new BitmapFactory.Options();
			String uriString = imageUri.toString();
			try {
				if (FileUtils.uriStartWithFile(imageUri)) {
					uriString = uriString.substring(7);
				}
				// decodeFile returns null when the file cannot be decoded, which the else branch
				// below handles.
				bitmap = BitmapFactory.decodeFile(uriString, opts);
			} catch (Exception e) {
				RLog.e("AsyncImageView", "getBitmap Exception : " + imageUri);
				RLog.e("AsyncImageView", "getBitmap", e);
			}

			if (bitmap != null) {
				this.setLayoutParam(bitmap);
				this.setImageBitmap(bitmap);
			} else {
				// On failure the view is cleared and given a fixed 185 by 125 dp box; this needs
				// layout params already set on the view.
				this.setImageBitmap(null);
				ViewGroup.LayoutParams params = this.getLayoutParams();
				params.height = RongUtils.dip2px(125);
				params.width = RongUtils.dip2px(185);
				this.setLayoutParams(params);
			}
		}
	}

	/**
	 * Needs existing layout params, and changes nothing when maxSize is 0.
	 */
	private void setLayoutParam(Bitmap bitmap) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int newWidth = bitmapWidth;
		int newHeight = bitmapHeight;
		if (maxSize > 0) {
			// Small case, with minSize 125 and maxSize 185. With keepRatio, a 100×300 bitmap
			// becomes 125 wide and 375 tall, capped to 185. Without keepRatio it stays 100 wide
			// and only the height is capped to 185.
			if (bitmapWidth < minSize || bitmapHeight < minSize) {
				if (bitmapWidth < bitmapHeight) {
					if (keepRatio) {
						newWidth = minSize;
						newHeight = (int) ((1.0f * minSize / bitmapWidth) * bitmapHeight);
						newHeight = Math.min(newHeight, maxSize);
					} else {
						newHeight = Math.min(bitmapHeight, maxSize);
					}
				} else {
					if (keepRatio) {
						newWidth = (int) ((1.0f * minSize / bitmapHeight) * bitmapWidth);
						newWidth = Math.min(newWidth, maxSize);
						newHeight = minSize;
					} else {
						newWidth = Math.min(bitmapWidth, maxSize);
					}
				}
			} else if (bitmapWidth < maxSize && bitmapHeight < maxSize) {
				if (bitmapWidth <= bitmapHeight) {
					newWidth = (int) ((1.0f * maxSize / bitmapHeight) * bitmapWidth);
					newHeight = maxSize;
				} else {
					newWidth = maxSize;
					newHeight = (int) ((1.0f * maxSize / bitmapWidth) * bitmapHeight);
				}
			} else if (bitmapWidth > bitmapHeight) {
				newWidth = maxSize;
				double scale = 1.0f * bitmapWidth / bitmapHeight;
				if (scale > 2.4) {
					newHeight = minSize;
				} else {
					newHeight = (int) ((1.0f * maxSize / bitmapWidth) * bitmapHeight);
				}
			} else {
				newHeight = maxSize;
				double scale = 1.0f * bitmapHeight / bitmapWidth;
				if (scale > 2.4) {
					newWidth = minSize;
				} else {
					newWidth = (int) ((1.0f * maxSize / bitmapHeight) * bitmapWidth);
				}
			}
			ViewGroup.LayoutParams params = this.getLayoutParams();
			params.height = newHeight;
			params.width = newWidth;
			this.setLayoutParams(params);
		}
	}

	/**
	 * 设置占位图显示参数
	 *
	 * @param resId        图片ID，无则填0
	 * @param cacheInMemory 是否进行内存缓存
	 */
	public final DisplayImageOptions buildDisplayOptions(int resId,
														 boolean cacheInMemory) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		Drawable placeHolder = placeholder;
		if (resId > 0) {
			try {
				placeHolder = getContext().getResources().getDrawable(resId);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}

		if (placeHolder != null) {
			builder.showImageOnLoading(placeHolder)
					.showImageForEmptyUri(placeHolder)
					.showImageOnFail(placeHolder);
		}

		if (circle) {
			builder.displayer(new CircleBitmapDisplayer());
		} else if (cornerRadius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
		} else {
			builder.displayer(new SimpleBitmapDisplayer());
		}

		return builder.resetViewBeforeLoading(false)
				.cacheInMemory(cacheInMemory).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * 通过背景图和图片生成需要显示的图片，生成的图片也可作为缓存进行下次直接显示
	 */
	public final void drawShardImage(Drawable background, Bitmap bitmap, Canvas canvas) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Bitmap shardImage = shardBitmap == null ? null : shardBitmap.get();
		if (bitmapWidth > 0 && bitmapHeight > 0) {
			if (shardImage == null || shardImage.isRecycled()) {
				try {
					shardImage = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
							Bitmap.Config.ARGB_8888);
				} catch (OutOfMemoryError e) {
					RLog.e("AsyncImageView", "getShardImage OutOfMemoryError");
					RLog.e("AsyncImageView", "getShardImage", e);
					System.gc();
				}

				if (shardImage != null) {
					Canvas shardCanvas = new Canvas(shardImage);
					Paint shardPaint = new Paint();
					shardPaint.setAntiAlias(true);

					Rect resourceRect = new Rect(0, 0, bitmapWidth,
							bitmapHeight);
					Rect targetRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
					BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
					bitmapDrawable.setBounds(targetRect);
					bitmapDrawable.draw(shardCanvas);

					if (background instanceof NinePatchDrawable) {
						NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) background;
						ninePatchDrawable.setBounds(resourceRect);
						// DST_OVER keeps the bitmap's pixels on top and fills only its transparent
						// areas with the background. onDraw sets the same drawable's paint to
						// DST_IN, so each use must set its mode just before drawing.
						ninePatchDrawable.getPaint().setXfermode(
								new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
						ninePatchDrawable.draw(shardCanvas);
					}
					shardBitmap = new WeakReference<>(shardImage);
					canvas.drawBitmap(shardImage, 0, 0, shardPaint);
				}
			} else {
				canvas.drawBitmap(shardImage, 0, 0, null);
			}
		}
	}

	/**
	 * 调用invalidate方法时回收图片，触发图片的重新生成
	 */
	@Override
	public void invalidate() {
		if (maskBitmap != null) {
			Bitmap bitmap = maskBitmap.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			maskBitmap = null;
		}

		if (shardBitmap != null) {
			Bitmap bitmap = shardBitmap.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			shardBitmap = null;
		}

		super.invalidate();
	}

	/**
	 * 从window中移除时回收图片
	 */
	@Override
	public void onDetachedFromWindow() {
		if (maskBitmap != null) {
			Bitmap bitmap = maskBitmap.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			maskBitmap = null;
		}

		if (shardBitmap != null) {
			Bitmap bitmap = shardBitmap.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			shardBitmap = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 若没有蒙层，直接绘制图片；使用蒙层时，获取可使用的Bitmap：
	 * 1.若有缓存进行绘制；
	 * 2.若无缓存创建缓存，再进行绘制。
	 */
	@Override
	public void onDraw(Canvas canvas) {

		if (!this.maskEnabled) {
			super.onDraw(canvas);
		} else {
			Bitmap bitmap = maskBitmap == null ? null : maskBitmap.get();
			Drawable background = this.getDrawable();
			Drawable backgroundMask = ((RCMessageFrameLayout) getParent()).getBackgroundDrawable();
			if (bitmap != null && !bitmap.isRecycled()) {
				canvas.drawBitmap(bitmap, 0, 0, null);
				drawShardImage(backgroundMask, bitmap, canvas);
			} else {
				int bitmapWidth = getWidth();
				int bitmapHeight = getHeight();

				// Before layout the size is zero, and nothing is drawn.
				if (bitmapWidth <= 0 || bitmapHeight <= 0)
					return;

				try {
					bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
							Bitmap.Config.ARGB_8888);
				} catch (OutOfMemoryError e) {
					RLog.e("AsyncImageView", "onDraw OutOfMemoryError");
					RLog.e("AsyncImageView", "onDraw", e);
					System.gc();
				}

				if (bitmap != null) {
					Canvas maskCanvas = new Canvas(bitmap);
					if (background != null) {
						background.setBounds(0, 0, bitmapWidth, bitmapHeight);
						background.draw(maskCanvas);
						// DST_IN keeps the drawable's pixels only where the nine-patch is opaque,
						// clipping the image to the background's shape.
						if (backgroundMask instanceof NinePatchDrawable) {
							NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) backgroundMask;
							ninePatchDrawable.setBounds(0, 0, bitmapWidth,
									bitmapHeight);
							ninePatchDrawable.getPaint().setXfermode(
									new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
							ninePatchDrawable.draw(maskCanvas);
						}
						// Only a mask built from a real drawable is cached; without one, an empty
						// bitmap is drawn and rebuilt on the next draw.
						maskBitmap = new WeakReference<>(bitmap);
					}
					canvas.drawBitmap(bitmap, 0, 0, null);
					drawShardImage(backgroundMask, bitmap, canvas);
				}
			}
		}
	}
}

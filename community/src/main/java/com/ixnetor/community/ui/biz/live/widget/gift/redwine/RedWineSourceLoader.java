/*
 * Loads the red wine gift animation frames from the app's assets and keeps them in a
 * memory-bounded LRU cache, which is shared through one instance created on first use. Each public
 * getter builds an asset-relative key and returns the cached bitmap if there is one. Otherwise it
 * decodes the image from under gift_effect/red_wine/ and stores it under the same key.
 * releaseAllSource empties the cache so the bitmaps can be reclaimed.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.redwine;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.base.ISourceLoader;

import java.io.IOException;

@TargetApi(12) public class RedWineSourceLoader extends LruCache<String, Bitmap> implements ISourceLoader {

	private static RedWineSourceLoader loaderInstance;

	public RedWineSourceLoader() {
		// The cache budget is a quarter of the heap limit in bytes, which matches the byte count
		// from sizeOf; a 256 MB limit gives a 64 MB budget.
		super((int) (Runtime.getRuntime().maxMemory() / 4));
	}

	public static RedWineSourceLoader getInstance() {
		if (loaderInstance == null) {
			loaderInstance = new RedWineSourceLoader();
		}
		return loaderInstance;
	}

	/**
	 * Counts each bitmap by its pixel bytes, height times bytes per row, so eviction follows real
	 * memory use rather than entry count.
	 */
	@Override protected int sizeOf(String key, Bitmap value) {
		return value.getHeight() * value.getRowBytes();
	}

	public Bitmap getBackgroundFrame() {
		Bitmap bitmap = get("others/frame_background.png");
		if (bitmap == null) {
			bitmap = getBitmap("others/frame_background.png");
			put("others/frame_background.png", bitmap);
		}
		return bitmap;
	}

	public Bitmap getFrontFrame() {
		Bitmap bitmap = get("others/frame_front.png");
		if (bitmap == null) {
			bitmap = getBitmap("others/frame_front.png");
			put("others/frame_front.png", bitmap);
		}
		return bitmap;
	}

	public Bitmap getFlowers() {
		Bitmap bitmap = get("others/flower.png");
		if (bitmap == null) {
			bitmap = getBitmap("others/flower.png");
			put("others/flower.png", bitmap);
		}
		return bitmap;
	}

	public Bitmap getBottle() {
		Bitmap bitmap = get("others/bottle.png");
		if (bitmap == null) {
			bitmap = getBitmap("others/bottle.png");
			put("others/bottle.png", bitmap);
		}
		return bitmap;
	}

	public Bitmap getCup() {
		Bitmap bitmap = get("others/jiubei.png");
		if (bitmap == null) {
			bitmap = getBitmap("others/jiubei.png");
			put("others/jiubei.png", bitmap);
		}
		return bitmap;
	}

	/**
	 * The position is appended without padding, so 5 gives liquid/00005.png and 12 gives
	 * liquid/000012.png.
	 */
	public Bitmap getLiquid(int position) {
		Bitmap bitmap = get("liquid/0000" + position + ".png");
		if (bitmap == null) {
			bitmap = getBitmap("liquid/0000" + position + ".png");
			put("liquid/0000" + position + ".png", bitmap);
		}
		return bitmap;
	}

	public Bitmap getPetal(int pos) {
		Bitmap bitmap = get("petal/petal" + pos + ".png");
		if (bitmap == null) {
			bitmap = getBitmap("petal/petal" + pos + ".png");
			put("petal/petal" + pos + ".png", bitmap);
		}
		return bitmap;
	}

	@Override public void releaseAllSource() {
		evictAll();
	}

	private Bitmap getBitmap(String path) {
		return getBitmap(path, Bitmap.Config.ARGB_4444);
	}

	/**
	 * Decodes through ImageUtil from an asset stream; if opening the asset throws IOException it
	 * prints the trace and returns null.
	 */
	private Bitmap getBitmap(String path, Bitmap.Config format) {
		Bitmap bmp = null;
		try {
			bmp = ImageUtil.decodeBitmapFromStream(YzApplication.context
							.getResources(),
					YzApplication.context.getAssets()  .open("gift_effect/red_wine/" + path),
			320);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}
}

/*
 * Decodes bundled red packet images from gift_effect/room_hong_bao/ and caches them by file name
 * in an LRU cache. The cache is capped at a quarter of the heap limit, measured in bitmap bytes,
 * and sits behind one shared instance created on first use.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.YzApplication;

import java.io.IOException;

@TargetApi(12) public class RoomHongbaoSourceLoader extends LruCache<String, Bitmap> {

	private static RoomHongbaoSourceLoader loaderInstance;

	public RoomHongbaoSourceLoader() {
		super((int) (Runtime.getRuntime().maxMemory() / 4));
	}

	@Override protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	/**
	 * Logs a marker after each trim, including the trims LruCache runs itself when a put exceeds
	 * the budget.
	 */
	@Override public void trimToSize(int maxSize) {
		super.trimToSize(maxSize);
		LogUtils.i("resize=================================>");
	}

	public static RoomHongbaoSourceLoader getInstance() {
		if (loaderInstance == null) {
			loaderInstance = new RoomHongbaoSourceLoader();
		}
		return loaderInstance;
	}

	public Bitmap getHongbaoBitmap(int index) {
		// Index 1 maps to hongbao1.png; a cached bitmap is reused, and otherwise the image is
		// decoded and stored.
		String path = "hongbao"+index+".png";
		Bitmap bitmap = get(path);
		if (bitmap == null) {
			bitmap = getBitmap(path);
			put(path, bitmap);
		}
		return bitmap;
	}

	private Bitmap getBitmap(String path) {
		return getBitmap(path, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Prints the trace and returns null if opening the asset throws IOException.
	 */
	private Bitmap getBitmap(String path, Bitmap.Config format) {
		Bitmap bmp = null;
		try {
			bmp = ImageUtil.decodeBitmapFromStream(YzApplication.context
							.getResources(),
					YzApplication.context.getAssets().open("gift_effect/room_hong_bao/" + path),
					320);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}
}

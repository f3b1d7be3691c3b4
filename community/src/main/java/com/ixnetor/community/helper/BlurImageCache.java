/*
 * Wraps the shared ImageCache and, on a miss, decodes the image from disk and caches it under the
 * same key. The key is read as a path: its last segment is looked up first in the message-picture
 * temp directory, and the whole key is used when that file is absent. Bitmaps are decoded toward
 * 500 by 500 in ARGB_8888.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;

public class BlurImageCache {
	private static BlurImageCache instance;

	private ImageCache mImageCache;

	private BlurImageCache() {
		mImageCache = ImageCache.getInstance();
	}

	public static BlurImageCache getInstance() {

		if (instance == null) {

			synchronized (BlurImageCache.class) {

				if (instance == null) {
					instance = new BlurImageCache();
				}
			}

		}
		return instance;
	}

	public void put(String key, Bitmap bitmap) {
		mImageCache.put(key, bitmap);
	}

	/**
	 * A null key returns null before any lookup, and a failed decode returns null without caching
	 * anything.
	 */
	public Bitmap get(String key) {
		if (key == null) {
			return null;
		}
		LogUtils.i("key：" + key);
		Bitmap bitmap = mImageCache.get(key);
		if (bitmap == null) {
			LogUtils.debug("BlurImageCache--->> fileName:" + key.substring(key.lastIndexOf("/") + 1));
			String path = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_MSG_PIC_TEMP, key.substring(key.lastIndexOf("/") + 1)).getAbsolutePath();
			if (!new File(path).exists()) {
				// Example: key /sdcard/a/b.jpg tries b.jpg in the temp directory, then
				// /sdcard/a/b.jpg itself.
				path = key;
			}
			long start = System.currentTimeMillis();
			bitmap = ImageUtil.decodeBitmapFromFile(path, 500, 500, Bitmap.Config.ARGB_8888);
			LogUtils.i("decode的bitmap：" + path);
			LogUtils.debug("--------get(String key)--------- = " + (System.currentTimeMillis() - start));
			if (bitmap != null) {
				put(key, bitmap);
			}
		} else {
			bitmap = mImageCache.get(key);
		}
		return bitmap;
	}


}

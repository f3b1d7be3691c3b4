package com.ixnetor.community.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmaps decoded from the assets, kept in an LRU cache keyed by asset path, with a budget of one
 * eighth of the heap.
 */
public class LocalImageCache {

    private static LocalImageCache instance;

    private final LruImageCache cache = new LruImageCache((int) (Runtime.getRuntime().maxMemory() / 8));

    private LocalImageCache() {
    }

    public static LocalImageCache getInstance() {
        if (instance == null) {
            instance = new LocalImageCache();
        }
        return instance;
    }

    public Bitmap getAssetsBitmap(String path, Context context) {
        Bitmap bitmap = cache.get(path);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

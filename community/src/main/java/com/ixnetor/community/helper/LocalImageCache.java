package com.ixnetor.community.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmaps decoded from the assets, kept in an LRU cache keyed by asset path, with a budget of one
 * eighth of the heap.
 */
public class LocalImageCache extends LruCache<String, Bitmap> {

    private static LocalImageCache instance;

    private LocalImageCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static LocalImageCache getInstance() {
        if (instance == null) {
            instance = new LocalImageCache();
        }
        return instance;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getHeight() * value.getRowBytes();
    }

    /**
     * Returns null when the asset is missing or cannot be decoded.
     */
    public Bitmap getAssetsBitmap(String path, Context context) {
        Bitmap bitmap = get(path);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);
            if (bitmap != null) {
                put(path, bitmap);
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

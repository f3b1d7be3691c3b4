package com.ixnetor.community.surface_animation.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The decoded frames of the surface animations, by file path, sized by bytes up to an eighth of
 * the memory the VM may use. Emptied when the world surface goes away.
 */
public class BitmapCache extends LruCache<String, Bitmap> {

    private static BitmapCache instance;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}

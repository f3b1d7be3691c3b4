/*
 * Caches bitmaps by URL through soft references, so the garbage collector can reclaim them under
 * memory pressure.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftImageCache extends ImageCache {

    private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public void put(String url, Bitmap bmp) {
        cache.put(url, new SoftReference<Bitmap>(bmp));
    }

    @Override
    public Bitmap get(String url) {
        SoftReference<Bitmap> reference = cache.get(url);
        if (reference == null) {
            return null;
        }
        // The result is null both for an unknown URL and for a bitmap that has been reclaimed; the
        // map key remains.
        return reference.get();
    }
}

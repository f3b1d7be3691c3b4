/*
 * Lazily creates one process-wide image cache. It chooses LruImageCache on API 12 (HONEYCOMB_MR1)
 * and above and SoftImageCache below it, and subclasses implement get and put.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;
import android.os.Build;

public abstract class ImageCache {

  private static ImageCache instance;

  public static ImageCache getInstance() {
    if (instance == null) {
      synchronized (ImageCache.class) {
        if (instance == null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // One eighth of the heap limit in bytes; e.g. a 256 MB maxMemory gives 32 MB.
            int memoryCache = (int) (Runtime.getRuntime().maxMemory() / 8);
            instance = new LruImageCache(memoryCache);
          } else {
            instance = new SoftImageCache();
          }
        }
      }
    }

    return instance;
  }

  public abstract Bitmap get(String key);

  public abstract void put(String key, Bitmap bitmap);

}

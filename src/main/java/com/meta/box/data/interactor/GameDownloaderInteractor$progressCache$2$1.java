/*
 * LRU cache of download progress values keyed by package name. On a miss, create reads the stored
 * fraction from ProgressPreferences under the key plus "_download_percent", and returns 0 when
 * nothing was saved.
 */
package com.meta.box.data.interactor;

import androidx.collection.LruCache;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.meta.box.data.interactor.DownloadInteractor;
import shared.common.app.data.prefs.ProgressPreferences;

public final class GameDownloaderInteractor$progressCache$2$1 extends LruCache<String, Float> {
    public final DownloadInteractor this$0;

    public GameDownloaderInteractor$progressCache$2$1(DownloadInteractor downloadInteractor) {
        // The default sizeOf counts each entry as 1, so the cache holds at most 100 packages.
        super(100);
        this.this$0 = downloadInteractor;
    }

    @Override // androidx.collection.LruCache
    public Float create(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ProgressPreferences progressPreferences = this.this$0.storage.progressPreferences();
        Objects.requireNonNull(progressPreferences);
        Intrinsics.checkNotNullParameter(key, "packageName");
        // Preferences are read only on a cache miss, so a value already cached is not reread until
        // it is evicted.
        return progressPreferences.preferences.getFloat(key + "_download_percent", 0.0F);
    }
}

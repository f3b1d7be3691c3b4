/*
 * Pairs a list of game manager category entries with a long time value, both fixed at
 * construction; Serializable, so it can be written out whole.
 */
package com.meta.box.data.model.parental;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheGameManagerCategoryInfo implements Serializable {
    private final List<GameManagerCategoryInfo> data;
    private final long time;

    public CacheGameManagerCategoryInfo(long time, List<GameManagerCategoryInfo> data) {
        // A null list throws here, while time has no range check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.time = time;
        this.data = data;
    }

    public final List<GameManagerCategoryInfo> getData() {
        return this.data;
    }

    public final long getTime() {
        return this.time;
    }
}

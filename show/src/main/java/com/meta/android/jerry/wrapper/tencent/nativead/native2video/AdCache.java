package com.meta.android.jerry.wrapper.tencent.nativead.native2video;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The wrapper's loaded ads waiting for their show, by each ad's unique id. */
public final class AdCache {

    public final Map<String, Object> adMap = new ConcurrentHashMap<>();

    private AdCache() {
    }

    public static final class Holder {
        public static final AdCache INSTANCE = new AdCache();
    }
}

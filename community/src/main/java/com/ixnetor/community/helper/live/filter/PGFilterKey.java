/*
 * Holds the engine key string that PGBeautyFilter passes to the engine, and a flag that decides
 * whether that filter may be used.
 */
package com.ixnetor.community.helper.live.filter;

public class PGFilterKey {

    private String beautyFilterKey;
    private boolean isBeautyFilter;

    public PGFilterKey(String beautyFilterKey, boolean isBeautyFilter) {
        this.beautyFilterKey = beautyFilterKey;
        this.isBeautyFilter = isBeautyFilter;
    }

    public String getBeautyFilterKey() {
        return beautyFilterKey;
    }

    public boolean isBeautyFilter() {
        return isBeautyFilter;
    }
}

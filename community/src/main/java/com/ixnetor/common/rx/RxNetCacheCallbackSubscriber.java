/*
 * Sends both cached and network results to onRequestAndCache and appends a tag to a flag string as
 * each arrives, so subclasses can tell which source answered first.
 */
package com.ixnetor.common.rx;

public abstract class RxNetCacheCallbackSubscriber<T> extends RxCallbackSubscriber<T> {

    private String mNetSpeedFlag = "";
    private String mCachStr = "Cache";
    private String mNetStr = "Net";

    @Override
    public void onSuccess(T result) {
        mNetSpeedFlag = mNetSpeedFlag + mNetStr;
        onRequestAndCache(false, result);
    }

    @Override
    public void onCached(T result) {
        mNetSpeedFlag = mNetSpeedFlag + mCachStr;
        onRequestAndCache(true, result);
    }


    /**
     * Returns true when the network result came first: the flag "NetCache" gives true and
     * "CacheNet" gives false.
     */
    protected boolean isNetBeforeCache() {
        return mNetSpeedFlag.startsWith(mNetStr);
    }

    /**
     * 都能拿到数据 ，这里做个统一的回调
     *
     * @param fromCache true 缓存的数据
     * @param result
     */
    abstract public void onRequestAndCache(boolean fromCache, T result);

}

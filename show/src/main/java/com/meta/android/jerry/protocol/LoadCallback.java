package com.meta.android.jerry.protocol;

/**
 * The end of a network wrapper's ad load: loaded, or failed with the network's message.
 */
public interface LoadCallback {

    void onLoadSuccess();

    void onLoadFail(String errorMsg);
}

package com.meta.android.jerry.protocol;

/** The end of a network wrapper's start: whether the network started. */
public interface InitCallback {

    void onInitFinished(boolean success);
}

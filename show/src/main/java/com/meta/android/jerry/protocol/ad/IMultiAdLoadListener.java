/*
 * Shared load-failure callback; each ad type's load listener adds its own success method.
 */
package com.meta.android.jerry.protocol.ad;

public interface IMultiAdLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);


}

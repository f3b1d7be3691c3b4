/*
 * Shows a splash ad inside a container of the given activity, reporting through a splash listener,
 * and answers readiness for an integer type.
 */
package com.meta.android.jerry.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.ad.IMultiSplashAd;

public interface IMultiSplashAdManager extends IAdManager {


    /**
     * Takes two timeouts: an int show timeout and a long load timeout.
     */
    void show(int timeOut, Activity activity, final ViewGroup adContainer, IMultiSplashAd.IMultiSplashAdListener listener, ContextExtra extra,long loadTimeout);

    boolean isAdReady(int type);


}

/*
 * Adapts ShareSDK platform callbacks so that subclasses get them on the Android main thread. Each
 * of the three callbacks posts a Runnable to a Handler bound to the main looper. The Runnable then
 * calls the matching abstract mainThread method with the same arguments. Subclasses implement only
 * those three methods and can touch UI in them.
 */
package com.ixnetor.community.net;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public abstract class ThirdPlatformActionListener implements PlatformActionListener {
    private Handler handler ;
    public ThirdPlatformActionListener(){
        // Bound to the main looper and not the calling thread's looper, so the listener can be
        // built on any thread, even one with no looper.
        handler = new Handler(Looper.getMainLooper());
    }
    @Override
    public void onComplete(final Platform platform, final int i, final HashMap<String, Object> hashMap) {
        // The call is queued rather than made here, so it runs on the main thread after this
        // method returns, whatever thread the SDK used.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mainThreadonComplete(platform,i,hashMap);
            }
        });
    }

    @Override
    public void onError(final Platform platform, final int i, final Throwable throwable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mainThreadOnError(platform,i,throwable);
            }
        });
    }

    @Override
    public void onCancel(final Platform platform, final int i) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mainThreadonCancel(platform,i);
            }
        });
    }
    /**
     * Called on the main thread with the arguments captured from onComplete.
     */
    public abstract void mainThreadonComplete(Platform platform, int i, HashMap<String, Object> hashMap);
    public abstract void mainThreadOnError(Platform platform, int i, Throwable throwable);
    public abstract void mainThreadonCancel(Platform platform, int i);
}

/*
 * Holds one process-wide, weakly held reference to the current Activity. Callers store it with
 * setCurrentContext and read it with getCurrentContext, which returns null before any store and
 * after the Activity has been garbage collected.
 */
package com.meta.android.jerry.protocol.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    public WeakReference<Activity> currentContext;

    private ActivityHolder() {
    }

    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ActivityHolder INSTANCE = new ActivityHolder();
    }

    public static ActivityHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Activity getCurrentContext() {
        return currentContext == null ? null : currentContext.get();
    }

    public void setCurrentContext(Activity currentContext) {
        this.currentContext = new WeakReference<>(currentContext);
    }
}

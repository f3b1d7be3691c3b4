/*
 * Zero-argument Kotlin function that holds an activity and returns a new weak reference to it on
 * each invoke, for use as a lazy initializer.
 */
package com.meta.box.ad.relive;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityRefFactory extends Lambda implements Function0 {
    final Activity activity;

    ActivityRefFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new WeakReference(this.activity);
    }
}

/*
 * Returns the thread of Android's main Looper as a zero-argument Kotlin function, so
 * LifecycleCallback can use the shared INSTANCE as a lazy initializer for its main-thread check.
 */
package com.meta.box.util.extension;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainThreadProvider extends Lambda<Thread> implements Function0<Thread> {

    public static final MainThreadProvider INSTANCE = new MainThreadProvider();

    public MainThreadProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Thread invoke() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
        return mainLooper.getThread();
    }
}

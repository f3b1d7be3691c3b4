/*
 * Keeps a set of callbacks and runs them on the main thread, with optional removal tied to a
 * LifecycleOwner. observe adds a callback and drops it again when the owner emits ON_DESTROY.
 * forEachCallback runs a block over a snapshot of the set, either at once or later through the
 * main dispatcher. Every read and write of the set locks on the set itself. The main thread is
 * looked up once, through MainThreadProvider, and shared by all instances.
 */
package com.meta.box.util.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;
import java.util.Objects;

import app.main.core.util.coroutine.RunnableTask;
import com.meta.box.util.extension.CoroutineUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LifecycleCallback<Callback> {

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so the main Looper's thread is resolved on first use and reused by every
     * LifecycleCallback.
     */
    public static final Lazy mainThreadDelegate = CoroutineUtils.lazy(MainThreadProvider.INSTANCE);
    /**
     * Per-instance set, read through getCallbacks; being a set, adding the same callback twice
     * keeps one entry, so one removeCallback drops it.
     */
    public final Lazy callbacksDelegate = CoroutineUtils.lazy(CallbackSetFactory.INSTANCE);

    public final void addCallback(Callback callback) {
        synchronized (getCallbacks()) {
            getCallbacks().add(callback);
        }
    }

    // Runs the block for every registered callback on the main thread, switching to it when needed.
    public final void forEachCallback(final Function1<? super Callback, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        final Runnable runnable = new Runnable() {
            @Override public final void run() {
                LifecycleCallback lifecycleCallback = LifecycleCallback.this;
                Function1 callbackBlock = block;
                Objects.requireNonNull(lifecycleCallback);
                Intrinsics.checkNotNullParameter(callbackBlock, "block");
                synchronized (lifecycleCallback.getCallbacks()) {
                    // Iterating a copy lets a block add or remove callbacks, which the reentrant
                    // lock permits on this thread, without disturbing the loop.
                    for (Object callback : new LinkedHashSet<Object>(lifecycleCallback.getCallbacks())) {
                        callbackBlock.invoke(callback);
                    }
                }
            }
        };
        // On the main thread the block runs before this method returns. Otherwise it is queued and
        // runs later, against whatever callbacks are registered by then.
        if (Intrinsics.areEqual((Thread) mainThreadDelegate.getValue(), Thread.currentThread())) {
            runnable.run();
        } else {
            GlobalScope globalScope = GlobalScope.INSTANCE;
            CoroutineUtils.launch(globalScope, Dispatchers.getMain(), null, new RunnableTask(runnable, null), 2, null);
        }
    }

    public final void observe(final LifecycleOwner owner, final Callback callback) {
        try {
            Intrinsics.checkNotNullParameter(owner, "owner");
            // Calls off the main thread end in the exception below, rethrown unchecked.
            if (Intrinsics.areEqual((Thread) mainThreadDelegate.getValue(), Thread.currentThread())) {
                Lifecycle lifecycle = owner.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");
                // A destroyed owner will never emit ON_DESTROY, so registering here would leave
                // the callback in the set for good.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override // androidx.lifecycle.LifecycleEventObserver
                    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
                        Intrinsics.checkNotNullParameter(event, "event");
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Unhooks the observer and the callback together, so nothing outlives
                            // the owner.
                            owner.getLifecycle().removeObserver(this);
                            LifecycleCallback.this.removeCallback(callback);
                        }
                    }
                };
                addCallback(callback);
                owner.getLifecycle().addObserver(observer);
                return;
            }
            throw new Exception("observe must main thread");
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, even though observe declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public final void removeCallback(Callback callback) {
        synchronized (getCallbacks()) {
            getCallbacks().remove(callback);
        }
    }

    public final LinkedHashSet<Callback> getCallbacks() {
        return (LinkedHashSet) this.callbacksDelegate.getValue();
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown as is; the return type
     * only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

/*
 * Caches a ViewBinding made by provider for a ViewBindingHost and clears it when the host's
 * binding lifecycle owner is destroyed. getValue checks the cached binding without a lock, then
 * checks again under the lock before creating one. Before it caches a new binding, it registers a
 * ClearOnDestroyObserver on the owner's lifecycle. That registration runs on the main thread. A
 * caller on another thread blocks while ObserverAddingContinuation registers the observer there.
 */
package com.meta.box.util.property;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.meta.box.util.binding.ViewBindingHost;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

/* compiled from: ViewBindingProperty.kt */
public final class LifecycleViewBindingProperty<P extends ViewBindingHost, V extends ViewBinding> {
    /**
     * Null before the first getValue and after ON_DESTROY; the next getValue then builds a new
     * binding.
     */
    public V binding;
    public final Function0<V> provider;

    /* compiled from: ViewBindingProperty.kt */
    public static final class ClearOnDestroyObserver implements LifecycleEventObserver {
        public final LifecycleViewBindingProperty<?, ?> property;

        public ClearOnDestroyObserver(LifecycleViewBindingProperty<?, ?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }

        @Override // androidx.lifecycle.LifecycleEventObserver
        public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
            Intrinsics.checkNotNullParameter(event, "event");
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Dropping the reference makes the next access build a fresh binding instead of
                // reusing one tied to the destroyed owner.
                this.property.binding = null;
            }
        }
    }

    public LifecycleViewBindingProperty(Function0<? extends V> provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = (Function0<V>) (Function0) provider;
    }

    public V getValue(P thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        V v = this.binding;
        if (v != null) {
            Intrinsics.checkNotNull(v);
            return v;
        }
        // The second check under the lock keeps two threads that both saw null from each creating
        // and caching a binding.
        synchronized (this) {
            V v2 = this.binding;
            if (v2 != null) {
                Intrinsics.checkNotNull(v2);
                return v2;
            } else {
                // Held in an ObjectRef so ObserverAddingContinuation can read the same lifecycle.
                Ref.ObjectRef<Lifecycle> lifecycleRef = new Ref.ObjectRef<>();
                lifecycleRef.element = thisRef.viewBindingLifecycleOwner().getLifecycle();
                V newBinding = this.provider.invoke();
                // For a destroyed owner the binding is returned but never cached or observed,
                // because no ON_DESTROY would come to clear it; each such call invokes provider
                // again.
                if (lifecycleRef.element.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return newBinding;
                }
                if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                    lifecycleRef.element.addObserver(new ClearOnDestroyObserver(this));
                } else {
                    // Observers must be added on the main thread, so block until it has been done there.
                    try {
                        // The lock on this property is held while the main thread adds the
                        // observer.
                        BuildersKt.runBlocking(Dispatchers.getMain(), new ObserverAddingContinuation(lifecycleRef, null, this, thisRef));
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Cached only after the observer is in place, so a cached binding always has a
                // clearer registered.
                this.binding = newBinding;
                return newBinding;
            }
        }
    }
}

/*
 * Supplies a lifecycle that begins in the CREATED state on first use and moves to DESTROYED when
 * onDestroyView is called; getLifecycle and onDestroyView share one lazily built registry.
 */
package com.meta.box.util.property;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;

import com.meta.box.util.extension.CoroutineUtils;
public final class ViewBindingLifecycleOwner implements LifecycleOwner {

    /**
     * The registry is built only on first access, so calling onDestroyView before any getLifecycle
     * call still creates it, marks it created and then destroys it.
     */
    private final Lazy lifecycleRegistryDelegate = CoroutineUtils.lazy(() -> {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        return lifecycleRegistry;
    });

    private final LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry) this.lifecycleRegistryDelegate.getValue();
    }

    @Override
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    public final void onDestroyView() {
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}

/*
 * Delivers each value passed to setValue to at most one observer callback. setValue raises the
 * shared pending flag, and every observer registered here is wrapped so that it clears the flag
 * atomically before it forwards the value; the first wrapper to win the compare-and-set uses up
 * the value.
 */
package com.meta.box.util;

import timber.log.Timber;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每次setValue的值只分发一次，注册多个观察者时只有一个会收到通知
 */
public final class SingleLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    public final AtomicBoolean getPending() {
        return pending;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Timber.d("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }
        // 仅在有待分发的新值时通知观察者
        super.observe(owner, t -> {
            // An observer that becomes active again after delivery gets the current value re-sent
            // by LiveData, but pending is false by then, so nothing reaches it until the next
            // setValue.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, which dispatches synchronously, or the
        // wrappers would see it still false.
        pending.set(true);
        super.setValue(t);
    }
}

/*
 * Supplies H5PageConfigInteractor lazily to YouthsLimitDialog by resolving it from the Koin
 * container reached through the given ComponentCallbacks on each invoke, with no qualifier and no
 * parameters passed to the lookup.
 */
package com.meta.box.ui.youthslimit;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.H5PageConfigInteractor;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class H5PageConfigProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public H5PageConfigProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final H5PageConfigInteractor invoke() {
        // Runs only when the dialog's lazy is first read, so the Koin lookup happens then and not
        // at construction.
        return (H5PageConfigInteractor) ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }
}

/*
 * Lazily supplies the H5PageConfigInteractor. invoke asks the Koin container reached through the
 * stored ComponentCallbacks for that class, with no qualifier and no parameters. The fragment
 * wraps it in a synchronized Lazy, so it runs on first use.
 */
package com.meta.box.ui.community;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.H5PageConfigInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import org.koin.core.qualifier.Qualifier;

public final class H5PageConfigResolver extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public H5PageConfigResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }
}

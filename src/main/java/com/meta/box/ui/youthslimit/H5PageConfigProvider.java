package com.meta.box.ui.youthslimit;

import android.content.ComponentCallbacks;

import com.shared.core.data.interactor.H5PageConfigInteractor;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z.a.n2.s;

public final class H5PageConfigProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public H5PageConfigProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final H5PageConfigInteractor invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return s.n(componentCallbacks).b(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }
}

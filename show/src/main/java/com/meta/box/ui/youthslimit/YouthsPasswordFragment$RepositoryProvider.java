package com.meta.box.ui.youthslimit;

import android.content.ComponentCallbacks;

import app.core.base.data.AppRepository;
import app.di.inject.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AppRepository from the Koin instance tied to the given component callbacks.
 */
public final class YouthsPasswordFragment$RepositoryProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ServiceLocator.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
    }

    /**
     * The qualifier and parameters are accepted but never stored, so the lookup always runs
     * unqualified and without parameters.
     */
    public YouthsPasswordFragment$RepositoryProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

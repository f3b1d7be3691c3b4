package com.meta.box.ui.agreement;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.H5PageConfigInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


// Resolves the H5 page config interactor from the component's Koin scope
public final class AgreementFragment$InteractorInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    /**
     * The qualifier and parameters are dropped; the lookup always runs with neither.
     */
    public AgreementFragment$InteractorInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }
}

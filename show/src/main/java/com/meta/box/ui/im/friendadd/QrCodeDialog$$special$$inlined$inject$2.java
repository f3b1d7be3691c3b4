package com.meta.box.ui.im.friendadd;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AccountInteractor the first time the dialog's accountInteractor delegate is read.
 */
public final class QrCodeDialog$$special$$inlined$inject$2 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    /**
     * Only the callbacks are kept. The qualifier and parameters have no effect.
     */
    public QrCodeDialog$$special$$inlined$inject$2(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

package com.meta.box.ui.im.friendadd;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import d0.b.c.n.Qualifier;

import y.v.c.Function0;
import y.v.d.Lambda;
import y.v.d.Reflection;

import z.a.n2.s;

/**
 * Resolves AccountInteractor the first time the dialog's accountInteractor delegate is read.
 */
public final class QrCodeDialog$$special$$inlined$inject$2 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return s.n(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    /**
     * Only the callbacks are kept. The qualifier and parameters have no effect.
     */
    public QrCodeDialog$$special$$inlined$inject$2(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

package com.meta.box.ui.im.friendadd;

import android.content.ComponentCallbacks;

import com.meta.box.data.kv.MetaKV;
import d0.b.c.n.Qualifier;

import y.v.c.Function0;
import y.v.d.Lambda;
import y.v.d.Reflection;

import z.a.n2.s;

/**
 * Resolves MetaKV the first time the dialog's metaKV delegate is read.
 */
public final class QrCodeDialog$$special$$inlined$inject$1 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return s.n(callbacks).get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored. Null is passed for both in the lookup.
     */
    public QrCodeDialog$$special$$inlined$inject$1(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

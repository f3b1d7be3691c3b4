package com.meta.box.ui.im.friendadd;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.kv.MetaKV;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves MetaKV the first time the dialog's metaKV delegate is read.
 */
public final class QrCodeDialog$$special$$inlined$inject$1 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored. Null is passed for both in the lookup.
     */
    public QrCodeDialog$$special$$inlined$inject$1(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

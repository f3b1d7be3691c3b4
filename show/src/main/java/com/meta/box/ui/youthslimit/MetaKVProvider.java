/*
 * Supplies MetaKV lazily to YouthsLimitDialog by resolving it from the Koin container reached
 * through the given ComponentCallbacks, with no qualifier and no parameters passed to the lookup.
 */
package com.meta.box.ui.youthslimit;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.kv.MetaKV;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class MetaKVProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public MetaKVProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final MetaKV invoke() {
        // Called once through the dialog's synchronized lazy, which then keeps the resolved
        // MetaKV.
        return (MetaKV) ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
    }
}

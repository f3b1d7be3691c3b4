package com.meta.box.ui.developer;

import com.meta.box.data.kv.MetaKV;
import d0.b.c.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvProvider extends Lambda implements Function0<MetaKV> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override
    public MetaKV invoke() {
        c koinApp = d0.b.c.g.a.b;
        if (koinApp != null) {
            return (MetaKV) koinApp.a_4.f.b(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}

package com.meta.box.ui.developer;

import com.meta.box.data.kv.MetaKV;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvProvider extends Lambda<MetaKV> implements Function0<MetaKV> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override
    public MetaKV invoke() {
        // GlobalContext.get throws IllegalStateException while Koin has not been started
        return (MetaKV) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
    }
}

/*
 * Supplies a fresh empty LinkedHashSet as a no-argument Kotlin function, so a lazy holder creates
 * its callback storage only when first read.
 */
package com.meta.box.util.extension;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that gives each LifecycleCallback its own empty set.
 */
public final class CallbackSetFactory extends Lambda<LinkedHashSet<Object>> implements Function0<LinkedHashSet<Object>> {

    /**
     * One stateless instance serves every caller, because each invoke builds a new set.
     */
    public static final CallbackSetFactory INSTANCE = new CallbackSetFactory();

    public CallbackSetFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final LinkedHashSet<Object> invoke() {
        return new LinkedHashSet<>();
    }
}

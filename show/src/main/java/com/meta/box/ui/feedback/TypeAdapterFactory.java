/*
 * Zero-argument Kotlin function that builds the feedback type list adapter for a lazy initializer.
 */
package com.meta.box.ui.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared factory; each invoke returns a fresh FeedbackTypeListAdapter.
 */
public final class TypeAdapterFactory extends Lambda implements Function0 {
    /**
     * Holds no state, so this one instance can serve every caller.
     */
    public static final TypeAdapterFactory INSTANCE = new TypeAdapterFactory();

    public TypeAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new FeedbackTypeListAdapter();
    }
}

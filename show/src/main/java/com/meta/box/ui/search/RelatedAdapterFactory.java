/*
 * Supplies SearchRelateAdapter objects through one shared, stateless, no-argument function. The
 * single instance can be reused because each invoke builds a separate adapter.
 */
package com.meta.box.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelatedAdapterFactory extends Lambda implements Function0 {
    public static final RelatedAdapterFactory instance = new RelatedAdapterFactory();

    public RelatedAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SearchRelateAdapter();
    }
}

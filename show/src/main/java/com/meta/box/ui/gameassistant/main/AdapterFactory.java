/*
 * Supplies a new GameAssistantMenuPortraitAdapter on each invoke call, as one shared no-argument
 * function used to fill a lazy value.
 */
package com.meta.box.ui.gameassistant.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();
    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameAssistantMenuPortraitAdapter();
    }
}

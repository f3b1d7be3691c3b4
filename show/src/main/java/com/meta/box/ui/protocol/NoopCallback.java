/*
 * A shared function with no arguments that does nothing and returns Unit, used as a default
 * callback that is never null.
 */
package com.meta.box.ui.protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    public NoopCallback() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

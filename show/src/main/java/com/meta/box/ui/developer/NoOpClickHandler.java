/*
 * A shared click handler that ignores its View and only returns Unit. DemoFragment attaches it to
 * the button meant to do nothing.
 */
package com.meta.box.ui.developer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    public NoOpClickHandler() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}

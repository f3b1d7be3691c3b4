package com.meta.box.ui.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click listener that runs a Kotlin function with the clicked view. */
public final class FunctionOnClickListener implements View.OnClickListener {
    private final Function1<? super View, Unit> function;

    public FunctionOnClickListener(Function1<? super View, Unit> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}

/*
 * Supplies a fragment's argument Bundle as a no-argument Kotlin function, so a lazy
 * navigation-arguments holder reads it only when first needed.
 */
package com.meta.box.ui.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Arguments are required: a fragment created without them fails here on first access
        // instead of yielding null.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}

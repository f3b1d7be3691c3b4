/*
 * Supplies a fragment's arguments Bundle when invoked, for use by a lazy navigation-args reader.
 * If the fragment has no arguments, invoke throws an IllegalStateException whose message names the
 * fragment instead of returning null.
 */
package com.meta.box.ui.detail;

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
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = new StringBuilder("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}

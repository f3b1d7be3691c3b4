/*
 * Returns the held fragment's arguments Bundle when invoked, and throws IllegalStateException
 * naming the fragment when it has none; the portrait fragment uses it to feed its lazy navigation
 * arguments.
 */
package com.meta.box.ui.gameassistant.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Fragment owner = this.fragment;
        Bundle arguments = owner.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + owner + " has null arguments");
        }
    }
}

/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy, which parses it into
 * RemarkAlertFragmentArgs. The arguments are read on each invoke, and a fragment without arguments
 * makes the call throw IllegalStateException.
 */
package com.meta.box.ui.im.chatsetting;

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
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}

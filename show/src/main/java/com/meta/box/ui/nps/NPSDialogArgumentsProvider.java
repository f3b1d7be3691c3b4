/*
 * Supplies NPSDialog's NavArgsLazy with the fragment's arguments Bundle when the args are first
 * read. It returns that Bundle as it is, and throws IllegalStateException naming the fragment when
 * the arguments are null.
 */
package com.meta.box.ui.nps;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NPSDialogArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public NPSDialogArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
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

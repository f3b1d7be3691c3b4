package com.meta.box.ui.im.friendapply;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        // Read when the navArgs delegate first needs the bundle. Absent arguments fail fast rather
        // than producing empty args.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment created without a bundle fails here on first getArgs use.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}

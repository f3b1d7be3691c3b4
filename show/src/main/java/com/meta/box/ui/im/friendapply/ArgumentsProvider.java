package com.meta.box.ui.im.friendapply;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public Bundle invoke() {
        // Read when the navArgs delegate first needs the bundle. Absent arguments fail fast rather
        // than producing empty args.
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment created without a bundle fails here on first getArgs use.
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}

/*
 * Returns the held fragment's arguments Bundle when invoked, and throws an IllegalStateException
 * naming the fragment if none were set. UserInfoDialog hands it to NavArgsLazy to build its
 * navigation arguments.
 */
package com.meta.box.ui.im.friendadd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package com.meta.box.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import com.meta.box.function.main.ShowMainViewModel;

import d.v.a.b;


public final class ControllerLazy extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Only the fragment is kept; the qualifier and parameters arguments are ignored.
     */
    public ControllerLazy(Fragment fragment, r0.c.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return b.R(fragment, null, Reflection.getOrCreateKotlinClass(ShowMainViewModel.class), null);
    }
}

/*
 * A zero-argument Kotlin function. When invoked, it hands its owning fragment and the
 * UserViewModel class to b_2.E and returns the result. UserGenderFragment uses it as the source of
 * its genderViewModel Lazy.
 */
package com.telriro.show.ui.mine;

import androidx.fragment.app.Fragment;

import b.c.a.a.h.UserViewModel;
import b.m.a.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GenderViewModelLazy extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        return b_2.E(owner, null, p.c.b.a.e.a.b, Reflection.getOrCreateKotlinClass(UserViewModel.class), null);
    }

    /**
     * Only the fragment is stored. super(0) declares that invoke takes no arguments.
     */
    public GenderViewModelLazy(Fragment fragment, p.c.c.l.a qualifier, Function0 parameters, Function0 extraProvider) {
        super(0);
        owner = fragment;

    }
}

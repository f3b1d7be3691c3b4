package com.meta.box.ui.main;

import androidx.fragment.app.Fragment;

import com.meta.box.function.main.ShowMainViewModel;

import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

public final class ControllerLazy extends k implements a {
    public final Fragment fragment;

    /**
     * Only the fragment is kept; the qualifier and parameters arguments are ignored.
     */
    public ControllerLazy(Fragment fragment, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return b.R(fragment, null, x.a(ShowMainViewModel.class), null);
    }
}

package com.meta.box.ui.login;

import androidx.fragment.app.Fragment;

import d.a.b.a.t.UserInfoViewModel;
import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

/**
 * Lazy provider of UserInfoViewModel for the fragment, passing the given parameters through; the
 * qualifier and owner arguments are ignored.
 */
public final class UserBirthFragment$viewModel$2 extends k implements a {
    public final Fragment fragment;
    public final a parameters;

    @Override
    public Object invoke() {
        return b.S(fragment, null, parameters, x.a(UserInfoViewModel.class), null);
    }

    public UserBirthFragment$viewModel$2(Fragment fragment, r0.c.c.l.a qualifier, a parameters, a owner) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }
}

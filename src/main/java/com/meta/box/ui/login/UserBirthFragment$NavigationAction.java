package com.meta.box.ui.login;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.telriro.show.R;

import l0.n;
import l0.u.c.l;
import l0.u.d.j;
import l0.u.d.k;

// Click action of the birth page: 0 goes back, 1 goes back and then opens the name page.
public final class UserBirthFragment$NavigationAction extends k implements l {
    public final int action;
    public final Object target;

    @Override
    public final Object invoke(Object view) {
        int current = action;
        if (current != 0) {
            if (current != 1) {
                // Any action code other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            j.e((View) view, "it");
            UserBirthFragment fragment = (UserBirthFragment) target;
            j.e(fragment, "fragment");
            // The birth page is popped first, so the name page opens from the previous destination
            // rather than on top of this one.
            FragmentKt.findNavController(fragment).popBackStack();
            UserBirthFragment fragment1 = (UserBirthFragment) target;
            j.e(fragment1, "fragment");
            j.e(fragment1, "fragment");
            FragmentKt.findNavController(fragment1).navigate(R.id.userName, null, null);
            return n.a;
        }
        j.e((View) view, "it");
        UserBirthFragment fragment = (UserBirthFragment) target;
        j.e(fragment, "fragment");
        FragmentKt.findNavController(fragment).popBackStack();
        return n.a;
    }

    public UserBirthFragment$NavigationAction(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }
}

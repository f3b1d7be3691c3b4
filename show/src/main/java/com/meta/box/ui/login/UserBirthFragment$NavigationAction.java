package com.meta.box.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.telriro.show.R;


// Click action of the birth page: 0 goes back, 1 goes back and then opens the name page.
public final class UserBirthFragment$NavigationAction extends Lambda implements Function1 {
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
            Intrinsics.checkNotNullParameter((View) view, "it");
            UserBirthFragment fragment = (UserBirthFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The birth page is popped first, so the name page opens from the previous destination
            // rather than on top of this one.
            FragmentKt.findNavController(fragment).popBackStack();
            UserBirthFragment fragment1 = (UserBirthFragment) target;
            Intrinsics.checkNotNullParameter(fragment1, "fragment");
            Intrinsics.checkNotNullParameter(fragment1, "fragment");
            FragmentKt.findNavController(fragment1).navigate(R.id.userName, null, null);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((View) view, "it");
        UserBirthFragment fragment = (UserBirthFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentKt.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }

    public UserBirthFragment$NavigationAction(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }
}

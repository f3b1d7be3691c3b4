package com.meta.box.ui.password;

import com.meta.box.ui.youthslimit.YouthsPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the digits typed on the youths password screen; the button works once all four are in. */
public final class YouthsPasswordInputCallback implements Function1<String, Unit> {
    public static final int PASSWORD_LENGTH = 4;

    private final YouthsPasswordFragment fragment;

    public YouthsPasswordInputCallback(YouthsPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String password) {
        fragment.password = password;
        fragment.getBinding().tvSubmit.setEnabled(password.length() == PASSWORD_LENGTH);
        return Unit.INSTANCE;
    }
}

package com.meta.box.ui.userinfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine the name step launches to save the profile. */
public final class UserInfoSaveAction implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final UserInfoViewModel viewModel;

    public UserInfoSaveAction(UserInfoViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.saveUserInfo(continuation);
    }
}

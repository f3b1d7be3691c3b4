package com.meta.box.ui.login;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import com.meta.box.ui.userinfo.UserInfoViewModel;
import app.di.inject.ServiceLocator;
/**
 * Lazy provider of UserInfoViewModel for the fragment, passing the given parameters through; the
 * qualifier and owner arguments are ignored.
 */
public final class UserBirthFragment$viewModel$2 extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        return ServiceLocator.getViewModel(fragment.requireActivity(), null, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null);
    }

    public UserBirthFragment$viewModel$2(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 owner) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }
}

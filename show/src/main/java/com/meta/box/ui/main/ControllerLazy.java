/*
 * Supplies the ShowMainViewModel for a fragment as a zero-argument Kotlin function that can back a
 * lazy property, asking Koin for a view model held by that fragment.
 */
package com.meta.box.ui.main;

import androidx.fragment.app.Fragment;

import com.meta.box.function.main.ShowMainViewModel;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ControllerLazy extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Only the fragment is kept; the qualifier and parameters arguments are ignored.
     */
    public ControllerLazy(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The fragment acts as both store owner and state registry owner, so repeated calls get
        // the view model from the same fragment store.
        return FragmentExtKt.getViewModel(fragment, null, null,
                () -> ViewModelOwner.Companion.from(fragment, fragment), Reflection.getOrCreateKotlinClass(ShowMainViewModel.class), null);
    }
}

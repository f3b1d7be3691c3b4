/*
 * Lazily resolves the screen's MetaVerseViewModel: invoke asks Koin's getViewModel extension for
 * that class, scoped to the given ViewModelStoreOwner, with no qualifier or parameters.
 */
package com.meta.box.ui.developer;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import com.meta.box.function.metaverse.MetaVerseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelProvider extends Lambda<MetaVerseViewModel> implements Function0<MetaVerseViewModel> {
    public final ViewModelStoreOwner owner;

    @Override
    public MetaVerseViewModel invoke() {
        return (MetaVerseViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(MetaVerseViewModel.class), null);
    }

    /**
     * The qualifier and parameters arguments are accepted but not stored; invoke passes null for
     * both.
     */
    public ViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

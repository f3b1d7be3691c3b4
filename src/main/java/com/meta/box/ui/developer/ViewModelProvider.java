package com.meta.box.ui.developer;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.function.metaverse.MetaVerseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelProvider extends Lambda implements Function0<MetaVerseViewModel> {
    public final ViewModelStoreOwner owner;

    @Override
    public MetaVerseViewModel invoke() {
        return (MetaVerseViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(MetaVerseViewModel.class), null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, d0.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

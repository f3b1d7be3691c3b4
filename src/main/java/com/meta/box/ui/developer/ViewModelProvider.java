package com.meta.box.ui.developer;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.function.metaverse.MetaVerseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z.a.n2.s;

public final class ViewModelProvider extends Lambda implements Function0<MetaVerseViewModel> {
    public final ViewModelStoreOwner owner;

    @Override
    public MetaVerseViewModel invoke() {
        return (MetaVerseViewModel) s.r(this.owner, null, Reflection.getOrCreateKotlinClass(MetaVerseViewModel.class), null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, d0.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

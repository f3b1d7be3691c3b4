/*
 * Resolves PlayerViewModel through Koin for a ViewModelStoreOwner, as a zero-argument function
 * that can back a lazy property, keeping the view model in that owner's store.
 */
package com.meta.box.ui.player;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.function.player.PlayerViewModel;

/**
 * 播放器视图模型
 */
public final class PlayerViewModelLazy extends Lambda implements Function0 {

    /**
     * The store owner whose ViewModelStore holds the view model.
     */
    public final ViewModelStoreOwner owner;

    /**
     * Only the owner is kept; the qualifier and parameters arguments are ignored by this class.
     */
    public PlayerViewModelLazy(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // The null arguments leave qualifier and parameters unset, and repeated calls for one
        // owner get the view model from the same store.
        return ViewModelStoreOwnerExtKt.getViewModel(viewModelStoreOwner, null, null, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null);
    }
}

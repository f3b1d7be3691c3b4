/*
 * Obtains the FriendInfoViewModel scoped to the given ViewModelStoreOwner through Koin's
 * getViewModel helper. UserInfoDialog passes itself as the owner and wraps this in a synchronized
 * lazy, so the model is fetched on the first getVm call and then reused.
 */
package com.meta.box.ui.im.friendadd;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class FriendInfoViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(FriendInfoViewModel.class), null);
    }

    public FriendInfoViewModelInitializer(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

package com.meta.box.ui.im.conversation;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.friend.conversation.ConversationViewModel;
/**
 * Lazy provider of the ConversationViewModel scoped to the given owner; the qualifier and
 * parameters arguments are ignored.
 */
public final class ConversationActivity$viewModel$2 extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null);
    }

    public ConversationActivity$viewModel$2(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

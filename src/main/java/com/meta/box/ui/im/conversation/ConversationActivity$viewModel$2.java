package com.meta.box.ui.im.conversation;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.friend.conversation.ConversationViewModel;
import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

/**
 * Lazy provider of the ConversationViewModel scoped to the given owner; the qualifier and
 * parameters arguments are ignored.
 */
public final class ConversationActivity$viewModel$2 extends k implements a {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return b.T(owner, null, x.a(ConversationViewModel.class), null);
    }

    public ConversationActivity$viewModel$2(ViewModelStoreOwner owner, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}

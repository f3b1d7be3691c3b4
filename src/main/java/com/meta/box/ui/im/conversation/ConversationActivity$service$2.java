package com.meta.box.ui.im.conversation;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.CommentService;
import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

/**
 * Lazy lookup of CommentService through the component's dependency container; the qualifier and
 * parameters arguments are ignored.
 */
public final class ConversationActivity$service$2 extends k implements a {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return b.O(callbacks).a(x.a(CommentService.class), null, null);
    }

    public ConversationActivity$service$2(ComponentCallbacks callbacks, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

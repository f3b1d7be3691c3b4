package com.meta.box.ui.im.conversation;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.CommentService;
/**
 * Lazy lookup of CommentService through the component's dependency container; the qualifier and
 * parameters arguments are ignored.
 */
public final class ConversationActivity$service$2 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
    }

    public ConversationActivity$service$2(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

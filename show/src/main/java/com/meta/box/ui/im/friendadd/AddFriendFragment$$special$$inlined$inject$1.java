package com.meta.box.ui.im.friendadd;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AccountInteractor when the fragment's lazy delegate is first read.
 */
public final class AddFriendFragment$$special$$inlined$inject$1 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    /**
     * The qualifier and parameters are not kept. The lookup always passes null for both.
     */
    public AddFriendFragment$$special$$inlined$inject$1(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}

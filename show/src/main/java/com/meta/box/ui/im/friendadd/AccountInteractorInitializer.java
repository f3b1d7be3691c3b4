/*
 * Supplies an AccountInteractor on demand by resolving it from the Koin container reachable
 * through the held ComponentCallbacks. UserInfoDialog wraps it in a synchronized lazy, so the
 * lookup runs once, on first access.
 */
package com.meta.box.ui.im.friendadd;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class AccountInteractorInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        // Both the qualifier and the parameters passed to get are null.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public AccountInteractorInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        componentCallbacks = callbacks;
    }
}

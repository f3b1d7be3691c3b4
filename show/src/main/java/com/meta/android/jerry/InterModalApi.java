/*
 * Static entry point returning the IInterModalManager instance held in
 * InterModalHolder.InterModalRef.INSTANCE.
 */
package com.meta.android.jerry;

import com.meta.android.jerry.manager.IInterModalManager;

import sdk.core.internal.ad.impl.intermodal.InterModalHolder;

public final class InterModalApi {

    public static IInterModalManager get() {
        return InterModalHolder.InterModalRef.INSTANCE;
    }
}

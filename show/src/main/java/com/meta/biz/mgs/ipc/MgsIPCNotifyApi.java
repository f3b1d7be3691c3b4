/*
 * Exposes one shared instance whose notifyEvent rejects a null package name, event name or JSON
 * payload before forwarding the event to MgsIPCServiceImpl.
 */
package com.meta.biz.mgs.ipc;

import kotlin.jvm.internal.Intrinsics;

import com.meta.biz.mgs.ipc.service.MgsIPCServiceImpl;

public final class MgsIPCNotifyApi {
    public static final MgsIPCNotifyApi INSTANCE = new MgsIPCNotifyApi();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private MgsIPCNotifyApi() {
    }

    /**
     * Passes all three arguments unchanged to MgsIPCServiceImpl.INSTANCE.notifyEvent, in the same
     * order.
     */
    public final void notifyEvent(String packageName, String eventName, String jsonData) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        MgsIPCServiceImpl.INSTANCE.notifyEvent(packageName, eventName, jsonData);
    }
}

package com.meta.biz.mgs.ipc;

import b.f.a.a.a;

import com.meta.biz.mgs.ipc.service.MgsIPCServiceImpl;

public final class MgsIPCNotifyApi {
    public static final MgsIPCNotifyApi INSTANCE = new MgsIPCNotifyApi();

    private MgsIPCNotifyApi() {
    }

    /**
     * Passes all three arguments unchanged to MgsIPCServiceImpl.INSTANCE.notifyEvent, in the same
     * order.
     */
    public final void notifyEvent(String packageName, String eventName, String jsonData) {
        a.h(packageName, "packageName", eventName, "eventName", jsonData, "jsonData");
        MgsIPCServiceImpl.INSTANCE.notifyEvent(packageName, eventName, jsonData);
    }
}

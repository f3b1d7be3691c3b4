/*
 * Event carrying one non-null status string, checked in the constructor and fixed afterwards.
 */
package com.meta.box.data.model.event;

import kotlin.jvm.internal.Intrinsics;

public final class GameStatusEvent {
    private final String status;

    public GameStatusEvent(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}

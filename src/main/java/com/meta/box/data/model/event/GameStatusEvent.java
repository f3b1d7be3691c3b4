package com.meta.box.data.model.event;

import y.v.d.Intrinsics;

/**
 * status is checked at construction and is never null.
 */
public final class GameStatusEvent {
    private final String status;

    public GameStatusEvent(String status) {
        Intrinsics.e(status, "status");
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}

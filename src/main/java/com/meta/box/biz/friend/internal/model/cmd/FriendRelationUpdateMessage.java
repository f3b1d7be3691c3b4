/*
 * Message pairing a required type string with a FriendRelationInfo payload. The type is fixed at
 * construction, while the payload may be null and can be replaced through its setter.
 */
package com.meta.box.biz.friend.internal.model.cmd;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRelationUpdateMessage {
    private final String type;
    /**
     * Nullable and mutable, unlike type.
     */
    private FriendRelationInfo userInfoUpdate;

    public FriendRelationUpdateMessage(String type, FriendRelationInfo friendRelationInfo) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.userInfoUpdate = friendRelationInfo;
    }

    public final String getType() {
        return this.type;
    }

    public final FriendRelationInfo getUserInfoUpdate() {
        return this.userInfoUpdate;
    }

    public final void setUserInfoUpdate(FriendRelationInfo friendRelationInfo) {
        this.userInfoUpdate = friendRelationInfo;
    }
}

/*
 * Event carrying a non-null list of FriendInfo; the constructor rejects null and stores the given
 * list reference itself, so later changes to that list show through getNewFriendList.
 */
package com.meta.box.data.model.event;

import com.meta.box.biz.friend.model.FriendInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendListUpdateEvent {
    private final List<FriendInfo> newFriendList;

    public FriendListUpdateEvent(List<FriendInfo> newFriendList) {
        Intrinsics.checkNotNullParameter(newFriendList, "newFriendList");
        this.newFriendList = newFriendList;
    }

    public final List<FriendInfo> getNewFriendList() {
        return this.newFriendList;
    }
}

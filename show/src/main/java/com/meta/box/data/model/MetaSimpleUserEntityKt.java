/*
 * Converts a FriendInfo into a MetaSimpleUserEntity by copying uuid, name, avatar, gender, remark
 * and metaNumber in that constructor order.
 */
package com.meta.box.data.model;

import com.meta.box.biz.friend.model.FriendInfo;

import kotlin.jvm.internal.Intrinsics;

public final class MetaSimpleUserEntityKt {
    public static final MetaSimpleUserEntity toSimpleUser(FriendInfo friendInfo) {
        // A null FriendInfo throws here, before any field is read.
        Intrinsics.checkNotNullParameter(friendInfo, "<this>");
        return new MetaSimpleUserEntity(friendInfo.getUuid(), friendInfo.getName(), friendInfo.getAvatar(), friendInfo.getGender(), friendInfo.getRemark(), friendInfo.getMetaNumber());
    }
}

/*
 * Builds a CpRoomInfo by copying room fields from an MgsRoomInfo. The parent slot takes the parent
 * room's getRoomIdFromCp value, or null when there is no parent room.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class MgsRoomInfoKt {
    public static final CpRoomInfo createCpRoomInfo(MgsRoomInfo mgsRoomInfo) {
        Intrinsics.checkNotNullParameter(mgsRoomInfo, "<this>");
        MgsRoomInfo parentRoomInfo = mgsRoomInfo.getParentRoomInfo();
        return new CpRoomInfo(mgsRoomInfo.getRoomIdFromCp(), mgsRoomInfo.getRoomShowNum(), mgsRoomInfo.getRoomState(), mgsRoomInfo.getRoomLimit(), parentRoomInfo != null ? parentRoomInfo.getRoomIdFromCp() : null, mgsRoomInfo.getRoomName(), mgsRoomInfo.getRoomTags());
    }
}

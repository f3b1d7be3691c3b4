package com.meta.biz.mgs.data.model;

import y.v.d.j;

public final class MgsRoomInfoKt {
    public static final CpRoomInfo createCpRoomInfo(MgsRoomInfo mgsRoomInfo) {
        j.e(mgsRoomInfo, "<this>");
        MgsRoomInfo parentRoomInfo = mgsRoomInfo.getParentRoomInfo();
        // The parent slot takes the parent room's getRoomIdFromCp, or null when there is no parent
        // room.
        return new CpRoomInfo(mgsRoomInfo.getRoomIdFromCp(), mgsRoomInfo.getRoomShowNum(), mgsRoomInfo.getRoomState(), mgsRoomInfo.getRoomLimit(), parentRoomInfo != null ? parentRoomInfo.getRoomIdFromCp() : null, mgsRoomInfo.getRoomName(), mgsRoomInfo.getRoomTags());
    }
}

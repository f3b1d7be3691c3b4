/*
 * Event name strings, each ending in Event, held as constants on a class that cannot be
 * instantiated from outside. INSTANCE is the only object, made by the private constructor, and
 * @Keep keeps the class during code shrinking.
 */
package com.meta.biz.mgs.ipc.consts;

import androidx.annotation.Keep;

@Keep
public final class CpEventConst {
    public static final String EVENT_CANCEL_EXIT_GAME = "cancelExitGameEvent";
    public static final String EVENT_CHANGE_ROOM_NAME = "changeRoomNameEvent";
    public static final String EVENT_DESTROY_ROOM = "destroyRoomEvent";
    public static final String EVENT_EXIT_GAME = "exitGameEvent";
    public static final String EVENT_JOIN_ROOM = "joinRoomEvent";
    public static final String EVENT_PAY_RESULT = "payResultEvent";
    public static final String EVENT_SWITCH_ROOM = "switchRoomEvent";
    public static final CpEventConst INSTANCE = new CpEventConst();

    private CpEventConst() {
    }
}

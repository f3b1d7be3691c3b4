/*
 * String keys on a class that cannot be instantiated from outside. Most are event or action names
 * such as joinAudio, pay and quitGame, and a few are parameter keys.
 */
package com.meta.biz.mgs.ipc.consts;

import androidx.annotation.Keep;

@Keep
public final class GameModEventConst {
    public static final String CLOSE_FLOAT_VIEW_FROM_CP = "closeFloatViewFromCP";
    public static final String CP_LOGIN_RESULT = "cpLoginResult";
    public static final String EXPAND_FLOAT_VIEW_FROM_CP = "expandFloatViewFromCP";
    /**
     * This is the key tab, not an event name, although it shares the prefix of the expand event.
     */
    public static final String EXPAND_FLOAT_VIEW_FROM_CP_TAB = "tab";
    /**
     * This constant and GAME_MOD_EVENT_PARAM are parameter keys, not event names.
     */
    public static final String GAME_MOD_EVENT_FEATURE_PARAM = "feature";
    public static final String GAME_MOD_EVENT_PARAM = "param";
    public static final GameModEventConst INSTANCE = new GameModEventConst();
    public static final String JOIN_AUDIO = "joinAudio";
    public static final String LEAVE_AUDIO = "leaveAudio";
    /**
     * leaveRoom, pay and reportLogInfo are the same strings as entries in the CpFeatureConst
     * feature set.
     */
    public static final String LEAVE_ROOM = "leaveRoom";
    public static final String MUTE_AUDIO = "muteAudio";
    public static final String PAY = "pay";
    public static final String QUIT_GAME = "quitGame";
    public static final String REPORT_LOG_INFO = "reportLogInfo";
    public static final String ROOM_PARAMS = "roomParams";
    public static final String SHOW_USER_CARD = "showUserCard";
    public static final String UNMUTE_AUDIO = "unmuteAudio";

    private GameModEventConst() {
    }
}

/*
 * Enumerates five lock events, each bound to a fixed camel-case string that getValue returns, such
 * as appStart for APP_START.
 */
package com.meta.box.data.model.lockarea;

public enum LockEvent {
    APP_START("appStart"),
    ON_RESUME("onResume"),
    OVERRIDE_INSTALL("overrideInstall"),
    GAME_START("gameStart"),
    GAME_TO_APP("gameToApp");
    
    private final String value;

    LockEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

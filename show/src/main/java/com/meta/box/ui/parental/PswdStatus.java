/*
 * Four constants naming modes of a parental-mode flow, with no behaviour attached.
 */
package com.meta.box.ui.parental;

public enum PswdStatus {
    OPEN_NEW_PSWD,
    OPEN_VERIFY_PSWD,
    CLOSE_PSWD,
    CHANGE_GAME_LIMIT
}

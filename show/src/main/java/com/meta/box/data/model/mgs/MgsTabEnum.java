/*
 * Declares one tab constant, ROOM_TAB, with no value attached.
 */
package com.meta.box.data.model.mgs;

public enum MgsTabEnum {
    ROOM_TAB
}

/*
 * Enumerates conversation kinds, with NONE as the first constant.
 */
package com.meta.box.ui.im.entity;

public enum MsgType {
    NONE,
    PRIVATE,
    DISCUSSION,
    GROUP,
    CHATROOM,
    CUSTOMER_SERVICE,
    SYSTEM,
    APP_PUBLIC_SERVICE,
    PUBLIC_SERVICE,
    PUSH_SERVICE,
    ENCRYPTED,
    RTC_ROOM
}

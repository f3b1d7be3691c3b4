/*
 * Two tab choices, room and friend, with no attached data.
 */
package com.meta.biz.mgs.data.model;

public enum MgsTabEnum {
    ROOM_TAB,
    FRIEND_TAB
}

/*
 * Shared push fields; actionType takes the constants below, which run 1 for room, 2 for zone and 3
 * for web.
 */
package com.ixnetor.community.entity.im.msgpush;

public class BasePushBean {
    public static final int ACTION_TYPE_GO_ROOM = 1;
    public static final int ACTION_TYPE_GO_ZONE = ACTION_TYPE_GO_ROOM + 1;
    public static final int ACTION_TYPE_GO_WEB = ACTION_TYPE_GO_ZONE + 1;
    public String title;
    public String content;
    public String msgid;//消息id 用于去重
    public int actionType;

}

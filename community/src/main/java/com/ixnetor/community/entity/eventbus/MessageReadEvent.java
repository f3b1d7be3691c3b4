/*
 * Carries a type code; MESSAGE_READ (0) is the only value named here.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 消息已读事件
 */
public class MessageReadEvent {

    public final static int MESSAGE_READ = 0;

    public MessageReadEvent(int type) {
        this.type = type;
    }

    public int type;
}

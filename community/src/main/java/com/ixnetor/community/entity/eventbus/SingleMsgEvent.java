/*
 * Wraps one BaseSingleMessage. The no-argument constructor leaves message null, so receivers must
 * check it before use.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

/**
 * 单聊消息
 */
public class SingleMsgEvent {
    public BaseSingleMessage message;

    public SingleMsgEvent() {
    }

    public SingleMsgEvent(BaseSingleMessage message) {
        this.message = message;
    }
}

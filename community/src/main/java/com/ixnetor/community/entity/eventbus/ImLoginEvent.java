/*
 * Carries an int type code chosen by the sender; this class names no values for it.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * im 登录相关事件
 */
public class ImLoginEvent {
    public int type;

    public ImLoginEvent(int type) {
        this.type = type;
    }
}

/*
 * Has no fields; the instance itself is the signal.
 */
package com.ixnetor.community.entity.eventbus;

public class ShowThirdBindInviterEvent {
    /**
     * 提示绑定邀请人
     */
    public ShowThirdBindInviterEvent() {
    }
}

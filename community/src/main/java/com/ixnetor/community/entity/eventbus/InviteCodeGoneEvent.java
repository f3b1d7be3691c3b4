/*
 * Has no fields; the object's class alone is the signal.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 邀请码填写完成的事件通知
 */
public class InviteCodeGoneEvent {
	
	public InviteCodeGoneEvent(){
	
	}
}

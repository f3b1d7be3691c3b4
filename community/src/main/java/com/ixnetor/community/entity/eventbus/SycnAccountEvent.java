/*
 * Has no fields; the object's type alone is the whole signal.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 同步钻石金币事件，用于充值成功后刷新Account
 */
public class SycnAccountEvent {
	public SycnAccountEvent(){
		
	}
}

/*
 * Has no fields; receiving the object is itself the whole signal.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 关闭小窗口事件，监控长连接断链；
 */
public class CallDisConnectEvent {
	
	public CallDisConnectEvent(){
		
	}
	
}

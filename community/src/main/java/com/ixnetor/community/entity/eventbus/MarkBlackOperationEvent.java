/*
 * Has no fields; receiving an instance is itself the notification.
 */
package com.ixnetor.community.entity.eventbus;

/**
 *点举报 拉黑的时候发送一个通知首页取消小浮标运动；
 */
public class MarkBlackOperationEvent {
	public MarkBlackOperationEvent(){}
}

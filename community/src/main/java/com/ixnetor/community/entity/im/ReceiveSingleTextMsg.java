/*
 * Single-chat text message adding title, content and a friend flag to the base fields.
 */
package com.ixnetor.community.entity.im;

public class ReceiveSingleTextMsg extends BaseSingleMsg{

	
	public String title;//私聊私信消息才有
	public String content;
	public int isFriend = 0;//0不是好友-1是好友，用在消息提醒页面，判断是不是陌生人私聊，私信。

}

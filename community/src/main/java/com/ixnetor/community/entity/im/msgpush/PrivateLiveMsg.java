/*
 * Single-chat private message adding title, content and room identifiers to the base sender
 * profile and id.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.im.BaseSingleMsg;

/**
 * 收到私密消息，私信私聊项目，单聊100
 *
 */
public class PrivateLiveMsg extends BaseSingleMsg{
	
	public String title;
	public String content;
	public int roomId;
	public String roomkey;
}

/*
 * Single-chat message extending the base sender fields with an attached object's details and
 * duration.
 */
package com.ixnetor.community.entity.im;

/**
 * 
* 收到单聊图片，私信私信项目
 */
public class ReceiveSingleObjMsg extends BaseSingleMsg{

	public String md5;
	public String objkey;
	public String content;
	public long duration;
	
}

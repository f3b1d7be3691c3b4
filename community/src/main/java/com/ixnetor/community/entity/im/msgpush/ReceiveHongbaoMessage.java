/*
 * Received red-packet message built on the base sender fields; its num field is a float here.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.im.BaseSingleMsg;

public class ReceiveHongbaoMessage extends BaseSingleMsg{

	public float num;
	public String bid;// 发红包时不需要
	public String pwd;// 发红包时不需要
	public int type;// 发红包时不需要,1红包;2口令红包
	
	public String content;
	
}

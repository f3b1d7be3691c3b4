/*
 * Tips message stamped MSG_TYPE_TIPS with a single extra context string.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleTipsMessage extends BaseSingleContentMessage{
	public String context;

	public SingleTipsMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_TIPS;
	}
}

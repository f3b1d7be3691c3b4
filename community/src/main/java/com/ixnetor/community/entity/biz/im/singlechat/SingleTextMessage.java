/*
 * Text message stamped MSG_TYPE_TEXT; its face hides the inherited transient field.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleTextMessage extends BaseSingleContentMessage{
	public int callState = 0;
	public String msgid_;
	public String face;
	public boolean isLiving;
	public SingleTextMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_TEXT;
	}

}

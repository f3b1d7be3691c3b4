/*
 * Video-call record message stamped MSG_TYPE_VIDEO_CALL; its face hides the inherited transient
 * field.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleCallVideoMessage extends BaseSingleContentMessage {
	public int isClick;
	public String face;
	public String length;
	public String context;
	public SingleCallVideoMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_VIDEO_CALL;
	}
	
}

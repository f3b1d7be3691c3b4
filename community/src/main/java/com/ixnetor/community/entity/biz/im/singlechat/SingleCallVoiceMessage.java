/*
 * Voice-call record message stamped MSG_TYPE_VOICE_CALL. Its face field hides the inherited
 * transient one, so this copy is not transient.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleCallVoiceMessage extends BaseSingleContentMessage {

	// 额外
	public static final int EXTRA_CALL_CLICK = 1;
	public static final int EXTRA_CALL_NOT_CLICK = 0;

	public int isClick;
	public String face;
	public String length;
	public String context;

	public SingleCallVoiceMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_VOICE_CALL;
	}

}

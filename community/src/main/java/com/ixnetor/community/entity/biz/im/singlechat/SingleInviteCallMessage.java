/*
 * Call-invitation message stamped MSG_TYPE_CALL. callType is a plain int, and the NOTICE_TYPE_
 * constants define the codes 1 to 4.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleInviteCallMessage extends BaseSingleContentMessage{

	//邀请语音
	public static final int NOTICE_TYPE_VOICE = 1;
	//邀请视频
	public static final int NOTICE_TYPE_VIDEO = 2;
	//第三方视频
	public static final int NOTICE_TYPE_THIRD_PART = 3;
	 // 邀请官方视频
    public static final int NOTICE_TYPE_VIDEO_OFFICIAL = 4;

	public int callType;

	public SingleInviteCallMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_CALL;
	}

}

/*
 * Holds the fields shared by chat messages: sender, type, id, time, and the read, time and send
 * states. Identity rests on msgid alone, so hashCode and equals agree and collections treat two
 * instances with the same msgid as one message.
 */
package com.ixnetor.community.entity.biz.im;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;

public class BaseMessage {
	public static final int TIME_STATE_SHOW = 1;
	public static final int TIME_STATE_HIDDEN = 0;

	public String fromUid;
	public int msgType;
	public String msgid;
	public long time;
	public int readState;
	public int timeState;
	public int sendState;
	
	/** 送达状态：初始化 */
	public static final int SEND_STATE_INIT = 0;
	/** 送达状态：发送中 */
	public static final int SEND_STATUS_SENDING = 4;
	/** 送达状态：已经送达到对方 */
	public static final int SEND_STATUS_SUCCESSED = 2;
	/** 送达状态：未送达到对方 */
	public static final int SEND_STATUS_FAILED = 1;
	/** 送达状态：对方已经不是好友关系 */
	public static final int SEND_STATUS_DEFRIEND = 3;
	/** 表示已读 */
	public static final int READ_STATE_READ = 1;
	/** 表示未读 */
	public static final int READ_STATE_UNREAD = 0;

	public BaseMessage() {
	}

	/**
	 * 消息的气泡方向，true为自己，false为对方
	 * 
	 * @return
	 */
	public boolean isFromMe() {
		// fromUid must be set before this is called; the result is true only when it equals the
		// uid that AccountInfoUtils reports for the current account.
		return fromUid.equals(AccountInfoUtils.getCurrentUid());
	}

	@Override
	public int hashCode() {
		return msgid.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Objects that are not BaseMessage instances are never equal; two messages with different
		// senders but the same msgid are equal.
		return o == this || (o instanceof BaseMessage && StringUtils.equals(msgid, ((BaseMessage) o).msgid));
	}
	
	@Override
	public String toString() {
		return "BaseMessage{fromUid='" + fromUid + "', msgType=" + msgType
				+ ", msgid='" + msgid + "', time=" + time + ", readState="
				+ readState + ", timeState=" + timeState + ", sendState="
				+ sendState + "}";
	}
}

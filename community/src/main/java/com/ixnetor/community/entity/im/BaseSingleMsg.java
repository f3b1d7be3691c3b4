/*
 * Base for received single-chat messages, holding the sender's profile in userinfo and the message
 * id in msgid.
 */
package com.ixnetor.community.entity.im;

/**
 * 收到单聊消息，私信，私信项目
 */
public class BaseSingleMsg {

	public UserinfoEntity userinfo;
	public String msgid;

	public static class UserinfoEntity {
		public String uid;
		public String nickname;
		public String face;
		public int level;
		public int lev;
		public int sex;
		public int age;
		public String constellation;
	}

}

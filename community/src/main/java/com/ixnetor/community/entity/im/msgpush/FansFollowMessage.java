/*
 * Fan and follow notification payload kept in private fields with plain getters and setters.
 * Alongside title, content and message id, it carries a nested fans entry, an untyped userinfo
 * value, and a map from strings to integers.
 */
package com.ixnetor.community.entity.im.msgpush;

import java.util.Map;

public class FansFollowMessage {

	private String content;
	private FansEntity fans;
	private String msgid;
	private String title;
	/**
	 * Typed as Object, so callers must check or cast the runtime type before use.
	 */
	private Object userinfo;
	private Map<String, Integer> fansFollowMap;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public FansEntity getFans() {
		return fans;
	}

	public void setFans(FansEntity fans) {
		this.fans = fans;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Object getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(Object userinfo) {
		this.userinfo = userinfo;
	}

	public Map<String, Integer> getFansFollowMap() {
		return fansFollowMap;
	}

	public void setFansFollowMap(Map<String, Integer> fansFollowMap) {
		this.fansFollowMap = fansFollowMap;
	}

	/**
	 * Pairs a count of new fans with a user id.
	 */
	public static class FansEntity {

		private int newFans;
		private String uid;

		public int getNewFans() {
			return newFans;
		}


		public void setNewFans(int newFans) {
			this.newFans = newFans;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}


}

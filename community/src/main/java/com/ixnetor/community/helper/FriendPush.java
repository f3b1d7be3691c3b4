/*
 * Static handlers for friend push payloads, each parsing the raw JSON into
 * AddFriendOrAcceptRequestBean. A friend request becomes a recent-chat entry carrying the raw
 * JSON, sets the friend_application unread mark and, depending on settings, plays a sound and
 * vibrates. An accepted request inserts the sender into the local friend table.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;

/**
 * 好友类推送类
 */
public class FriendPush {

	/**
	 * 申请加您为好友 存入数据库
	 */
	public static void friendWantToAddYou(String json, long timestamp) {
		// 申请加您为好友->JSONObject解析
		AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
		RecentChatManager.getInstance().addOrUpdate(10, null, timestamp,
				bean.content, json, true, true, null);
		UnreadMarkHelper.getInstance().setUnread("friend_application");
		if (SettingManager.getInstance().isSoundNotify()) {
			// Sound and vibration follow separate settings, so either, both or neither can fire.
			SoundPoolManager.getInstance().playThrottleFirst(1);
		}
		if (SettingManager.getInstance().isShakeNotify()) {
			SystemTool.doVibrate(YzApplication.context, false);
		}
	}

	/**
	 * 某某添加您为好友 更新数据库friend表
	 */
	public static void friendAccessAddYou(String json, long timestamp) {
		// 加您为好友->JSONObject解析
		AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
		// The set name is looked up locally from the payload's setId and copied onto the friend
		// row.
		Table.SetBean setBean = FriendManager.getInstance().getSetBySetId(bean.userinfo.setId);
		String setName = setBean.setName;
		Friend friend = new Friend.Builder()
				.setSetId(bean.userinfo.setId)
				.setFaceImg(bean.userinfo.face)
				.setUid(bean.userinfo.uid)
				.setLev(bean.userinfo.lev)
				.setLevel(bean.userinfo.level)
				.setNickName(bean.userinfo.nickname)
				.setSex(bean.userinfo.sex)
				.setAge(bean.userinfo.age)
				.setConstellation(bean.userinfo.constellation)
				.setSetName(setName)
				.build();
		// Inserts only if the uid is not already a friend, so a repeated push adds no duplicate
		// and leaves an existing row unchanged.
		if (!FriendManager.getInstance().isYourFriend(friend.uid)) {
			FriendManager.getInstance().addFriend(friend);
		}
	}

	public static void friendUpgradeSetAboutYou(String json, long timestamp) {
	}

	/**
	 * 通讯录静默添加好友
	 */
	public static void contactQuiesceAddFriend(String json, long timestamp) {
	}

	/**
	 * 某朋恭喜你成为TA的朋友
	 */
	public static void friendOfZhaiYou() {

	}

}

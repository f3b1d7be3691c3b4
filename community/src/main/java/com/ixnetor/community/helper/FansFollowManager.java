/*
 * Counts new fans per uid and persists the counts inside the JSON of the last accepted
 * FansFollowMessage, stored in user preferences under one key. It posts EventBus events when
 * counts change. Every public method first calls init, which rebuilds the map from that stored
 * JSON, so the preferences are the source of truth. The lazy singleton is created without
 * synchronization.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.im.msgpush.FansFollowMessage;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class FansFollowManager {

	private static FansFollowManager manager;
	private Context context = BaseApplication.context;
	private Map<String, Integer> fansFollowMap;

	private FansFollowManager() {
		init();
	}

	public static FansFollowManager getInstance() {
		if (manager == null) {
			manager = new FansFollowManager();
		}
		return manager;
	}

	/**
	 * Duplicates are caught only against the single stored message, so an older msgid arriving
	 * again is counted again. Example: map {a: 2} plus a message for uid a with 3 new fans gives
	 * {a: 5}, which is saved and posted as event 30 with total 5. Event 47, carrying the message's
	 * own count, is posted for every accepted message, whether the map changed or not.
	 */
	public void addFansFollowMessage(FansFollowMessage message) {
		init();
		if (null != message && null != message.getFans() && getFansFollowMessage(message.getMsgid()) == null) {
			LogUtils.debug("FansFollowManager来了一条消息：" + message.toString());
			boolean isChange = false;
			String followUid = message.getFans().getUid();
			// A known uid takes any delta, zero or negative included; an unknown uid is added only
			// with a positive count.
			if (fansFollowMap.containsKey(followUid)) {
				int followNum = fansFollowMap.get(followUid);
				followNum += message.getFans().getNewFans();
				fansFollowMap.put(followUid, followNum);
				isChange = true;
			} else {
				if (message.getFans().getNewFans() > 0) {
					fansFollowMap.put(followUid, message.getFans().getNewFans());
					isChange = true;
				}
			}
			if (isChange) {
				message.setFansFollowMap(fansFollowMap);
				String json = JsonUtils.formatToJson(message);
				YzSharedPreferenceHelper.buildUserDefault(context).remove("shareFansFollowJsonKey");
				YzSharedPreferenceHelper.buildUserDefault(context).write("shareFansFollowJsonKey", json);
				int unReadNum = getFansFollowUnReadNum();
				EventBus.get().post(new EditInfoEvent(30, unReadNum));
			}
			EventBus.get().post(new EditInfoEvent(47, message.getFans().getNewFans()));
		}
	}

	private FansFollowMessage getFansFollowMessage(String msgid) {
		init();
		String json = YzSharedPreferenceHelper.buildUserDefault(context).getString("shareFansFollowJsonKey");
		FansFollowMessage message = null;
		if (StringUtils.isNotEmpty(json)) {
			message = JsonUtils.getBean(FansFollowMessage.class, json);
		}
		if (message != null && StringUtils.equals(msgid, message.getMsgid())) {
			return message;
		}
		return null;
	}

	public void clearAllFansFollowData() {
		init();
		fansFollowMap.clear();
		YzSharedPreferenceHelper.buildUserDefault(context).remove("shareFansFollowJsonKey");
		EventBus.get().post(new EditInfoEvent(30, 0));
	}

	/**
	 * Negative entries count as zero: {a: 3, b: -2} totals 3.
	 */
	public int getFansFollowUnReadNum() {
		init();
		int totalUnReadFollowNum = 0;
		if (fansFollowMap != null) {
			for (Integer num : fansFollowMap.values()) {
				if (num < 0) {
					num = 0;
				}
				totalUnReadFollowNum += num;
			}
		}
		return totalUnReadFollowNum;

	}

	/**
	 * With no stored JSON the map is reset to empty. With JSON that fails to parse or carries no
	 * map, the current map is kept, or an empty one is made if there was none.
	 */
	private void init() {
		String oldJson =
				YzSharedPreferenceHelper.buildUserDefault(context).getString("shareFansFollowJsonKey");
		if (StringUtils.isNotEmpty(oldJson)) {
			FansFollowMessage oldMessage = JsonUtils.getBean(FansFollowMessage.class, oldJson);
			if (fansFollowMap == null) {
				fansFollowMap = new HashMap<>();
			}
			if (oldMessage != null && oldMessage.getFansFollowMap() != null) {
				fansFollowMap = oldMessage.getFansFollowMap();
			}
		} else {
			fansFollowMap = new HashMap<>();
		}
	}


}

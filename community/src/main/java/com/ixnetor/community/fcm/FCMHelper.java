/*
 * Turns the extras of a push-notification launch into in-app navigation. hasMyFCMData accepts a
 * Bundle only if it has a non-empty "type" string, and toTargetFragment switches on that type as
 * an integer to open a fragment, chat or live room through the given BaseView. The lazily created
 * single instance holds no state.
 */
package com.ixnetor.community.fcm;

import android.os.Bundle;
import android.text.TextUtils;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzBusinessUtils;

public class FCMHelper {

	private static FCMHelper sFCMHelper;

	/**
	 * Lazy creation without synchronization, so it relies on being called from one thread.
	 */
	public static FCMHelper getInstance() {
		if (sFCMHelper == null) {
			sFCMHelper = new FCMHelper();
		}
		return sFCMHelper;
	}

	/**
	 * 是否包含我的 FCM 数据
	 *
	 * @return true - 包含， false - 不包含
	 */
	public boolean hasMyFCMData(Bundle data) {
		// Only "type" is checked here; "uid" may still be missing.
		if (data != null && !TextUtils.isEmpty(data.getString("type"))) {
			return true;
		}
		return false;
	}

	/**
	 * 根据 FCM 数据跳转到目标 Fragment
	 *
	 * @return 是否已跳转
	 */
	public boolean toTargetFragment(Bundle extras, BaseView baseView) {
		boolean jump = false;
		String type;
		String uid;
		if (extras != null) {
			type = extras.getString("type");
			uid = extras.getString("uid");
		} else {
			return jump;
		}
		if (TextUtils.isEmpty(type)) {
			return jump;
		}
		RoomLiveEntity liveEntity;
		// type must be a decimal integer string; Integer.valueOf throws NumberFormatException for
		// anything else, e.g. "abc".
		switch (Integer.valueOf(type)) {
			// 应用通知：添加游友申请
			case 2010:
				baseView.startFragment(new FragmentIntent(ZhaiyouApplyFragment.class, 2));
				jump = true;
				break;
			// 推送通知：直播间推送，uid 为房间号
			case 2033:
				// A uid of "0" means no room, so nothing opens and false is returned; any other
				// uid must parse as an int room id.
				if (!"0".equals(uid)) {
					liveEntity = new RoomLiveEntity.Builder().roomId(Integer.valueOf(uid)).build();
					BusinessHelper.getInstance().goNormalRoom(baseView, liveEntity, "", null, null, 0, false);
					jump = true;
				}
				break;
			// 应用通知：打开单聊
			case 2011:
				if (!"0".equals(uid)) {
					SingleChatModifyFragemt.start(baseView, uid);
					jump = true;
				}
				break;
			// 应用通知：打开单聊
			case 2040:
				// Unlike 2011, there is no "0" check here, so the chat opens with whatever uid
				// arrived.
				SingleChatModifyFragemt.start(baseView, uid);
				jump = true;
				break;
			// 应用通知：官方推送
			case 2031:
				YzGuanFangFragment.start(baseView, 14);
				jump = true;
				break;
			// 应用通知：客服通知
			case 2005:
				// jump becomes true even when the uid is not an official one, so the notification
				// counts as handled without opening anything.
				if (YzBusinessUtils.isOfficialUid(uid)) {
					KeFuFragment.start(baseView, uid, null, null, null);
				}
				jump = true;
				break;
			default:
				break;
		}
		return jump;
	}
}

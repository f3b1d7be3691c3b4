/*
 * Receives Firebase Cloud Messaging messages and turns those carrying both a notification block
 * and a data payload into local notifications. The data's "type" picks the action. Type 2033 shows
 * a live-room notification whether or not the app is in the foreground, and its tap intent goes to
 * YzService. The other types are handled only in the background: they build a MainActivity intent
 * carrying a FragmentIntent under "extra_fragment_intent", or record a notify message in
 * RecentChatManager. A missing or non-numeric type or room id raises NumberFormatException, which
 * is caught, so the message is dropped.
 */
package com.ixnetor.community.fcm;

import android.content.Intent;
import android.text.TextUtils;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		LogUtils.debug("fcmlog: " + remoteMessage.getFrom());
		if (remoteMessage.getData().size() > 0) {
			LogUtils.debug("fcmlog: Message data payload: " + remoteMessage.getData());
		}
		if (remoteMessage.getNotification() != null) {
			LogUtils.debug("fcmlog: Message Notification Title: " + remoteMessage.getNotification().getTitle());
			LogUtils.debug("fcmlog: Message Notification Body: " + remoteMessage.getNotification().getBody());
		}

		// Messages are logged first and only then filtered, so data-only or notification-only
		// messages reach the log but never produce a notification here.
		if (remoteMessage.getNotification() == null || remoteMessage.getData().isEmpty()) {
			return;
		}

		String typeStr = remoteMessage.getData().get("type");
		try {
			int type = Integer.valueOf(typeStr);
			if (type == 2033) { // 直播间推送
				String roomIdStr = remoteMessage.getData().get("uid");
				Intent intent = new Intent(YzApplication.context, YzService.class);
				intent.setAction("com.ixnetor.community.service.NOTICE_GO_ROOM");
				intent.putExtra("extra_roomId", Integer.valueOf(roomIdStr));
				String title = remoteMessage.getNotification().getTitle();
				// An empty push title falls back to the app name; the other branches pass the
				// title through unchanged.
				if (TextUtils.isEmpty(title)) {
					title = ResourceUtils.getString(R.string.app_name);
				}
				// The room id is the first argument here, where every background branch passes 1.
				// The tap intent comes from buildToRoomIntent with a null room key.
				NotificationHelper.showNotification(Integer.valueOf(roomIdStr), title, remoteMessage.getNotification()
						.getBody(), buildToRoomIntent(Integer.valueOf(roomIdStr), null), true);
			} else if (!SystemTool.isAppOnForeground(YzApplication.context)) {
				switch (type) {
					case 2031: // 官方消息
						Intent intent = new Intent(YzApplication.context, MainActivity.class);
						FragmentIntent fIntent = YzGuanFangFragment.getYzGuanfangFragmentIntent(14);
						// All three MainActivity branches share this action and extra key and
						// differ only in the FragmentIntent they carry.
						intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
						intent.putExtra("extra_fragment_intent", fIntent);
						intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
						NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(),
								remoteMessage.getNotification().getBody(), intent);
						break;
					case 2011: // 打开与对方的单聊
						intent = new Intent(YzApplication.context, MainActivity.class);
						fIntent = new FragmentIntent(SingleChatModifyFragemt.class);
						fIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
						// Only 2011 forwards the sender uid; 2010 opens the apply list without
						// one.
						fIntent.putString("uid", remoteMessage.getData().get("uid"));
						intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
						intent.putExtra("extra_fragment_intent", fIntent);
						intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
						NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(),
								remoteMessage.getNotification().getBody(), intent);
						break;
					case 2010: // 游友添加申请
						intent = new Intent(YzApplication.context, MainActivity.class);
						fIntent = new FragmentIntent(ZhaiyouApplyFragment.class);
						fIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
						intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
						intent.putExtra("extra_fragment_intent", fIntent);
						intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
						NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(),
								remoteMessage.getNotification().getBody(), intent);
						break;
					case 2039: // 写入通知消息
						// No notification is shown for 2039; the push title is stored with the
						// current time instead.
						RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(remoteMessage.getNotification().getTitle(),
								System.currentTimeMillis(), true, true);
						break;
					default:
						break;
				}
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Builds the tap intent for a room notification. It targets YzService rather than an activity
	 * and carries a watch-live FragmentIntent for a RoomLiveEntity that holds only the room id.
	 * roomKey is passed through unchanged and may be null.
	 */
	public Intent buildToRoomIntent(int roomId, String roomKey) {
		Intent intent = new Intent(YzApplication.context, YzService.class);
		intent.setAction("com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION");
		intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_fragment_intent",
				BaseLiveFragment.getWatchLiveFragmentIntent(new RoomLiveEntity.Builder().roomId
						(roomId).build(), roomKey, 0, null, null, 0));
		return intent;
	}

}

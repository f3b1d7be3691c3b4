/*
 * Builds the intent that opens a live room when a notification is tapped, and plays the sound and
 * vibration alerts that subclasses call. The room intent targets YzService rather than an
 * activity. The watch-fragment intent rides along as an extra for that service to act on.
 */
package com.ixnetor.community.helper.notification;

import android.content.Intent;

import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.SoundPoolManager;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;

public class BaseNotificationManager {
	/**
	 * Only roomId is set on the room entity; the remaining watch-fragment arguments are passed as
	 * 0 or null.
	 */
	public static Intent buildToRoomIntent(int roomId, String roomkey){
		Intent intent = new Intent(YzApplication.context, YzService.class);
		intent.setAction("com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION");
		intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_fragment_intent", BaseLiveFragment.getWatchLiveFragmentIntent(new RoomLiveEntity.Builder().roomId(roomId).build(), roomkey, 0,null,null,0));
		return intent;
	}
	
    protected void doVibrateAndSound() {
        // Sound and vibration are gated separately by user settings, so either, both or neither
        // may happen.
        if (SettingManager.getInstance().isSoundNotify()) {
            SoundPoolManager.getInstance().playThrottleFirst(0);
        }
        if (SettingManager.getInstance().isShakeNotify()) {
            SystemTool.doVibrate(YzApplication.context, false);
        }
    }
	
}

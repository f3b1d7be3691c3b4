/*
 * Handles an incoming call command. onReceiveCall looks up the caller's display name. When the
 * screen is off, it posts a notification that opens the call screen and wakes a locked screen. In
 * every case it then asks CallService to start the call screen for a video or voice call. A lazily
 * created shared instance holds the caller name and a call position set through
 * setCallFromPosition.
 */
package com.ixnetor.community.service;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.WakeAndLockUtils;

public class CallReceiver {
    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls share one instance.
     */
    public static CallReceiver instance;
    private int callPosition;
    public String callerName = "";

    public static synchronized CallReceiver getInstance() {
        if (instance == null) {
            instance = new CallReceiver();
        }
        return instance;
    }

    public void setCallFromPosition(int callPositon) {
        this.callPosition = callPositon;
    }

    public int getCallPosition() {
        return callPosition;
    }

    public void onReceiveCall(Context context, String from, String type, String preId) {//接受到来电指令
        Friend friend = FriendManager.getInstance().getFriendByUid(from);
        if (friend != null) {
            // Known friends show by nickname; an unknown caller shows as the raw uid.
            callerName = friend.nickname;
        } else {
            callerName = from;
        }
        Intent intent = getReceiveCallIntent(from);
        PowerManager pm = (PowerManager) YzApplication.context.getSystemService(Context.POWER_SERVICE);
        // With the screen on, no notification is posted and the call goes straight to the service.
        if (!pm.isScreenOn()) {//需要点亮屏幕
            if (type.equals("video")) {
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), callerName + ResourceUtils.getString(R.
                        string
                        .invite_to_video_call), intent);
            } else if (type.equals("voice")) {
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), callerName + ResourceUtils.getString(R
                                .string.invite_to_voice_call),
                        intent);
            }

            WakeAndLockUtils wakeAndLockUtils = new WakeAndLockUtils();
            if (WakeAndLockUtils.isScreenLocked(context)) {//键盘锁屏
                LogUtils.debug("--------false------");
                wakeAndLockUtils.screenOn();
            }
        }
        // Runs after the notification step whatever the screen state, so the call screen is opened
        // either way.
        startService(type, from, preId);
    }

    /**
     * Builds the notification tap target: MainActivity with the SingleChat action, carrying a
     * FragmentIntent that opens SingleChatCallFragment for the caller's uid.
     */
    private Intent getReceiveCallIntent(String friendUid) {
        Intent intent = new Intent(YzApplication.context, MainActivity.class);
        // 注意，这里是点击Notification后进入Activity顶部的Fragment
        FragmentIntent fi = new FragmentIntent(SingleChatCallFragment.class);
        // FLAG_SINGLE_TOP differs from the FLAG_STANDARD CallService uses for the same fragment.
        fi.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        fi.putString("uid", friendUid);

        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
        intent.putExtra("extra_fragment_intent", fi);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intent;
    }

    /**
     * Types other than "video" and "voice" start nothing; the receiver always passes isCaller
     * false and hands preId over as a string for start_by_receiver to parse.
     */
    public void startService(String type, String from, String preId) {
        if ("video".equals(type)) {
            //视频通话
            CallService.start_by_receiver(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", from, type, false, preId);
        } else if ("voice".equals(type)) {
            //audio通话
            CallService.start_by_receiver(YzApplication.context, "com.ixnetor.community.service.CALL_VOICE", from, type, false, preId);
        }
    }
}

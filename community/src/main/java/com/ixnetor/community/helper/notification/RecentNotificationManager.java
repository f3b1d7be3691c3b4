/*
 * Turns a recent-chat update into a local notification, a screen wake-up and a vibrate-and-sound
 * cue. showNotification on the singleton looks up the chat's chatType in a SparseArray filled once
 * by the private constructor. The matching enum constant builds a MainActivity intent carrying a
 * FragmentIntent extra that names the fragment to open, then passes it to NotificationHelper.
 * Posting depends on Google Play availability, foreground state and unread count, while wake-up
 * and sound are checked independently afterwards, with sound going through the inherited
 * doVibrateAndSound.
 */
package com.ixnetor.community.helper.notification;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbHongBaoNoticeFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.util.WakeAndLockUtils;

/**
 * Singleton that maps a recent chat's chatType to the notification it raises.
 */
public class RecentNotificationManager extends BaseNotificationManager {

    /**
     * Stays null until the first getInstance call; the same instance, and so the same map, serves
     * every later call.
     */
    private static RecentNotificationManager instance;

    /**
     * Each constant builds a MainActivity intent that opens one fragment and posts it under id 1.
     */
    enum RecentNotificationOperation {
        SINGLE_CHAT {
            @Override
             public void operate(RecentChat recentChat) {
                // Every constant targets MainActivity with the same action string and the same
                // "extra_fragment_intent" key, so constants differ only in the FragmentIntent they
                // carry.
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fi = new FragmentIntent(SingleChatModifyFragemt.class);
                // Only SINGLE_CHAT and YZ_CUSTOMER_CHAT set a launch flag and a "uid" argument;
                // the other constants send a bare FragmentIntent.
                fi.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
                // The chat partner's targetId goes into the fragment arguments under "uid".
                fi.putString("uid", recentChat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                // All chat types use nid 1, so a newer chat notification replaces the previous one
                // instead of stacking.
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        }, SYSTEM_YZ_GF {
            @Override
           public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                // 14 matches the chatType this constant is registered under.
                FragmentIntent fi = YzGuanFangFragment.getYzGuanfangFragmentIntent(14);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        }, SYSTEM_YZ_NOTIFY {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                // No arguments are attached, so this fragment opens the same way for every chat of
                // this type.
                FragmentIntent fi = new FragmentIntent(YzNotificationFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        }, YB_HONGBAO_NOTICE {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fi = new FragmentIntent(YbHongBaoNoticeFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        }, REQUEST_ADD_FRIEND {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                // Only reachable for chatType 10; the chat's targetId is not forwarded here.
                FragmentIntent fi = new FragmentIntent(ZhaiyouApplyFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        }, YZ_CUSTOMER_CHAT {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                // Built like SINGLE_CHAT but opens KeFuFragment; the "uid" key and single-top flag
                // are kept the same.
                FragmentIntent fi = new FragmentIntent(KeFuFragment.class);
                fi.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
                fi.putString("uid", recentChat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fi);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        };

        /**
         * Called only from showNotification, after a successful map lookup, so implementations
         * receive a chat whose unreadCount is above zero.
         */
        public abstract void operate(RecentChat recentChat);

        /**
         * The unread-count prefix appears only above one message; e.g. unreadCount 3 puts "3" in
         * place of #NUM# in the strip text, followed by the content.
         */
        public String getContentFromRecent(RecentChat chat) {
            return (chat.unreadCount > 1 ? YzApplication.context.getString(R.string.strip).replace("#NUM#", chat.unreadCount + "") : "") + chat.content;
        }
    }

    /**
     * YB_HONGBAO_NOTICE is never registered here, so no chatType reaches it; unmapped types post
     * nothing.
     */
    private RecentNotificationManager() {
        // Keys are chatType values; e.g. a chat with chatType 20 resolves to SYSTEM_YZ_NOTIFY, and
        // chatType 10 to REQUEST_ADD_FRIEND.
        mOperationMap.put(0, RecentNotificationOperation.SINGLE_CHAT);
        mOperationMap.put(14, RecentNotificationOperation.SYSTEM_YZ_GF);
        mOperationMap.put(20, RecentNotificationOperation.SYSTEM_YZ_NOTIFY);
        mOperationMap.put(10, RecentNotificationOperation.REQUEST_ADD_FRIEND);
        mOperationMap.put(21, RecentNotificationOperation.YZ_CUSTOMER_CHAT);
    }

    /**
     * Java runs field initializers before the constructor body whatever their textual order, so
     * this map already exists when the constructor fills it.
     */
    private SparseArray<RecentNotificationOperation> mOperationMap = new SparseArray<RecentNotificationManager.RecentNotificationOperation>();

    /**
     * Lazy creation is unsynchronized, so it assumes calls from a single thread.
     */
    public static RecentNotificationManager getInstance() {
        if (instance == null) {
            instance = new RecentNotificationManager();
        }
        return instance;
    }

    /**
     * The notification, the screen wake-up and the sound are decided separately: the screen wakes
     * whenever it is off, even when no notification is posted.
     */
    public void showNotification(RecentChat recentChat, boolean isOpenSound) {
    	 //没有Google Play服务且应用在后台、有未读消息时才弹出通知
    	if(!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)){
	        // Posts only when the app is in the background and something is unread.
	        if (!SystemTool.isAppOnForeground(YzApplication.context) && recentChat.unreadCount > 0) {
	        		// SparseArray.get returns null for a key that was never put, e.g. chatType 5,
	        		// which the null check below turns into no notification.
	        		RecentNotificationOperation recentNotificationOperation = mOperationMap
	            		.get(recentChat.chatType);
	            if (recentNotificationOperation != null) {
	            	recentNotificationOperation.operate(recentChat);
	            }
	        }
    	}
        //唤醒
        PowerManager pm = (PowerManager)YzApplication.context.getSystemService(Context.POWER_SERVICE);
        // The check is made on each call, and a fresh WakeAndLockUtils is created every time the
        // screen is off; a call that posts no notification can still turn the screen on.
        if(!pm.isScreenOn()) {
            WakeAndLockUtils wakeAndLockUtils = new WakeAndLockUtils();
            wakeAndLockUtils.screenOn();
        }
        //声音提示
        if(!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)|| SystemTool.isAppOnForeground(YzApplication.context)){
	        if (isOpenSound) {
	            // isOpenSound is the caller's switch; when false, neither vibration nor sound
	            // happens, whatever the Play and foreground checks decided.
	            doVibrateAndSound();
	        }
        }
    }
}

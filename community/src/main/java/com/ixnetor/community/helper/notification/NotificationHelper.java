/*
 * Posts and cancels system notifications through one NotificationManager, fetched on first use and
 * shared by both static methods. showNotification wraps the caller's intent in a PendingIntent
 * that either starts a service or an activity. It then builds the notification with the launcher
 * icon, the ticker string and the current time, and posts it under nid. removeNotifycation cancels
 * by that same nid. Posting again with an nid already shown replaces the earlier notification
 * instead of adding one.
 */
package com.ixnetor.community.helper.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public abstract class NotificationHelper {

    /**
     * Cached the first time either method runs; both check for null before use.
     */
    private static NotificationManager mNotificationManager;

   
    /**
     * 展示通知
     * @param nid
     *            notifycation id
     * @param title
     *            标题
     * @param content
     *            内容
     * @param intent
     *            意图
     */
    public static void showNotification(int nid,String title,String content,Intent intent) {
    	// Defaults to an activity PendingIntent.
    	showNotification(nid, title, content, intent, false);
    }
    
    /**
     * 展示通知
     * @param nid
     *            notifycation id
     * @param title
     *            标题
     * @param content
     *            内容
     * @param intent
     *            意图
     * @param getService
     *            意图是否启动service
     */
    public static void showNotification(int nid,String title,String content,Intent intent,boolean getService){
    	PendingIntent contentIntent;
    	if(getService){
		 // nid doubles as the request code, so different ids give distinct PendingIntents.
		 // FLAG_UPDATE_CURRENT makes a repeat with the same id and matching intent overwrite the
		 // stored extras.
		 contentIntent = PendingIntent.getService(YzApplication.context, nid, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
    	}else{
    		contentIntent = PendingIntent.getActivity(YzApplication.context, nid, intent,
    				PendingIntent.FLAG_UPDATE_CURRENT);
    	}
		// Both branches give the same icon, so the version check does not change the result.
		int smallIcon=
		Build.VERSION.SDK_INT>=21?
				R.mipmap.ic_launcher:R.mipmap.ic_launcher;
		   Notification.Builder builder = new Notification.Builder(YzApplication.context)
	                .setTicker(ResourceUtils.getString(R.string.notification_ticker))
	                .setLargeIcon(BitmapFactory.decodeResource(ResourceUtils.getResource(),R.mipmap.ic_launcher))
	                .setWhen(System.currentTimeMillis())
	                .setSmallIcon(smallIcon)
	                .setContentTitle(title)
	                .setContentText(content)
	                .setContentIntent(contentIntent);
	        
		   // build() exists from API 16; older versions fall back to getNotification().
		   Notification notification=(Build.VERSION.SDK_INT>=16? builder.build():builder.getNotification());
	        
	        // Auto-cancel removes the notification once the user taps it.
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        if (mNotificationManager == null) {
	            mNotificationManager = (NotificationManager) YzApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
	        }
	        mNotificationManager.notify(nid, notification);
    }

	
	/**
     * 移除通知
     * @param nid
     *            通知消息ID
     */
    
    public static  void removeNotifycation(int nid) {
    	if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) YzApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    	mNotificationManager.cancel(nid);
    }

}

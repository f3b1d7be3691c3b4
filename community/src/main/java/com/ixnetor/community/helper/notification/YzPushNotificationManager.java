/*
 * Sends each incoming push to a handler chosen by its actionType, then decides whether to play the
 * alert. A singleton created on first call holds a SparseArray filled in its constructor.
 * showNotification runs the matching handler if one exists. Separately, it calls doVibrateAndSound
 * when Google Play is unavailable or the app is in the foreground. Only actionType 1 is
 * registered, mapped to ANCHOR_LIVE, which posts a notification that opens the room through the
 * service.
 */
package com.ixnetor.community.helper.notification;

import android.util.SparseArray;

import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;
import com.ixnetor.community.helper.google.GoogleSignInHelper;

/**
 * 推送通知 具体的业务类型处理
 */
public class YzPushNotificationManager extends BaseNotificationManager {

    private static YzPushNotificationManager instance;

    enum YzPushNotificationOperation {
        ANCHOR_LIVE {
            @Override
            public void operate(BasePushBean basePushBean) {
                // With Google Play available this handler posts nothing.
                if(GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)){
                	return;
                }
                //开播提醒关注的人实况 普通跳转到实况
                if(1 == basePushBean.actionType){
                    // The cast relies on every actionType 1 push being a PushAnchorLiveBean.
                    PushAnchorLiveBean pushAnchorLiveBean = (PushAnchorLiveBean) basePushBean;
                    // roomId is the notification id, so a second push for the same room replaces
                    // the first. true makes a service PendingIntent, matching the service intent
                    // from buildToRoomIntent.
                    NotificationHelper.showNotification(pushAnchorLiveBean.roomId, pushAnchorLiveBean.title, pushAnchorLiveBean.content, BaseNotificationManager.buildToRoomIntent(pushAnchorLiveBean.roomId, pushAnchorLiveBean.roomkey), true);
                }
            }
        };


        public abstract void operate(BasePushBean basePushBean);
    }

    private YzPushNotificationManager() {
        // The field initializer below runs before this constructor body, so the map already exists
        // here.
        mOperationMap.put(1, YzPushNotificationOperation.ANCHOR_LIVE);
    }

    private SparseArray<YzPushNotificationOperation> mOperationMap = new SparseArray<YzPushNotificationOperation>();

    public static YzPushNotificationManager getInstance() {
        if (instance == null) {
            instance = new YzPushNotificationManager();
        }
        return instance;
    }

    public void showNotification(BasePushBean basePushBean) {
    	//只有开播时需要 弹出通知
    	YzPushNotificationOperation pushNotificationOperation = mOperationMap
                .get(basePushBean.actionType);
        // Unregistered action types give null and skip the handler, but the alert check below
        // still runs.
        if (pushNotificationOperation != null) {
        	pushNotificationOperation.operate(basePushBean);
        }
        if(!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(YzApplication.context)|| SystemTool.isAppOnForeground(YzApplication.context)){
        		doVibrateAndSound();
        }
    }
}

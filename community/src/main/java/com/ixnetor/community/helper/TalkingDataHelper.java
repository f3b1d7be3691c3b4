/*
 * Gates TCAgent event calls behind a stats switch taken from the user config. Each getINSTANCE
 * call requests the config again and updates the static switch. The switch starts as false, so
 * events sent before any answer arrives are dropped. The first event that passes the gate also
 * sets the global uid key, once per instance.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.utils.LogUtils;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Map;

/**
 * talkingData 统计埋点工具类  如果没符合条件 不会进行埋点
 */

public class TalkingDataHelper {

    private static TalkingDataHelper INSTANCE;
    // 同步服务器统计规则
    private static boolean sIsShouldSatistic ;
    /**
     * Set true before the logged-in check, so setting the uid key is tried only once per instance
     * even if no user was logged in at that moment.
     */
    private boolean mHasAdd = false;




    private TalkingDataHelper() {
    }


    public static TalkingDataHelper getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (TalkingDataHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TalkingDataHelper();
                }
            }
        }

        // Runs on every call, not just the first, so the switch follows the latest config. Only
        // statswitch equal to 1 turns stats on, and a failed lookup turns them on.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                if(userConfig.statswitch ==1){
                    sIsShouldSatistic = true;
                }else {
                    sIsShouldSatistic = false;
                }
            }

            @Override
            public void onFail() {
                //配置没有获取到则默认是都打开统计
                sIsShouldSatistic =true;
            }
        });

        return INSTANCE;
    }



    public void onEvent(Context context, String eventID) {
        // This debug toast fires before the gate, so it appears even when stats are off.
        YzToastUtils.debugApp("埋點："+eventID);
        if (isShouldStatistic()) {
            TCAgent.onEvent(context, eventID);
            LogUtils.debug("------TalkingDataHelper-----eventID = " + eventID);
        }
    }


    public void onEvent(Context context, String eventID, String eventLable) {
        if (isShouldStatistic()) {
            TCAgent.onEvent(context, eventID, eventLable);
            LogUtils.debug("------TalkingDataHelper-----eventID = " + eventID);
        }
    }


    public void onEvent(Context context, String eventID, String eventLable, Map map) {
        if (isShouldStatistic()) {
            TCAgent.onEvent(context, eventID, eventLable, map);
            LogUtils.debug("------TalkingDataHelper-----eventID = " + eventID + " map  = " + map);
        }
    }

    public void onEvent(Context context, String eventID, Map map) {
        if (isShouldStatistic()) {
            // The map-only overload sends an empty string as the label.
            TCAgent.onEvent(context, eventID,"",map);
            LogUtils.debug("------TalkingDataHelper-----eventID = " + eventID + " map " + map);

        }
    }






    private boolean isShouldStatistic() {

        // The uid key is set lazily on the first gated event rather than at creation, because the
        // switch may not be known until the config answer arrives.
        if (sIsShouldSatistic && !mHasAdd) {
            mHasAdd = true;
            if (AccountInfoUtils.getCurrentUser() != null) {
                TCAgent.setGlobalKV("uid", AccountInfoUtils.getCurrentAccount().getUid());
            }
        }
        return sIsShouldSatistic;

    }
}

/*
 * Keeps per-key unread flags in a dedicated shared-preference store. setUnread writes true for a
 * key and hasUnread reads it. clearUnread removes the key and posts a RecentEvent on the event bus
 * so the unread marker can be refreshed.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

/**
 * 用于标记缓存缓存未读消息
 */
public class UnreadMarkHelper {

    private YzSharedPreferenceHelper sharedPreferenceHelper;
    private volatile static UnreadMarkHelper instance = null;

    public static UnreadMarkHelper getInstance(){
        if(instance == null){
            instance = new UnreadMarkHelper();
        }
        return instance;
    }


    private UnreadMarkHelper() {
        sharedPreferenceHelper = new YzSharedPreferenceHelper(131074, YzApplication.context);
    }

    public boolean hasUnread(String uniKey){
        return sharedPreferenceHelper.getBoolean(uniKey);
    }

    public void clearUnread(String uniKey){
        // The key is removed rather than set to false, which returns it to the never-set state.
        sharedPreferenceHelper.remove(uniKey);
        //清除红点
        EventBus.get().post(new RecentEvent(1, 10,null));
    }

    public void setUnread(String uniKey){
        sharedPreferenceHelper.write(uniKey,true);
    }

}

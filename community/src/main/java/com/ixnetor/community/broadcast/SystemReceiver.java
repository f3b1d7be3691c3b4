/*
 * Sorts connectivity on each broadcast into 1 (Wi-Fi), 2 (another available network) or 3 (no
 * network). It posts a NetworkEvent only when that type differs from the last one seen. When a
 * network is available and more than ten minutes have passed since the last start, it also starts
 * the IM socket.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.socket.MySocketService;

/**
 * Net状态 监听
 */

public class SystemReceiver extends BroadcastReceiver {

    /**
     * Starts at -1, which matches none of 1, 2 or 3, so the first broadcast always posts an event.
     * The boxed value is unboxed for the != comparison, so types compare by number.
     */
    private static Integer lastNetworkType = -1;
    /**
     * Zero makes the first broadcast that sees a network start the socket at once.
     */
    private static long lastAliveTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        int nowNetWorkType;
        boolean network = SystemTool.isNetAvailable(context);
        if (network) {
            // det the NetWork is Wifi
            if (SystemTool.isWiFi(context)) {
                nowNetWorkType = 1;
            } else {
                nowNetWorkType = 2;
            }
        } else {
            nowNetWorkType = 3;
        }
        boolean networkChanged = lastNetworkType != nowNetWorkType;
        if (networkChanged) {
            //网络状态发生变化
            EventBus.get().post(new NetworkEvent(nowNetWorkType));
            lastNetworkType = nowNetWorkType;
        }
        long now = System.currentTimeMillis();
        long gap = now - lastAliveTime;
        // 10 * 60 * 1000 = 600000 ms. lastAliveTime moves only when the socket is started, so
        // broadcasts without a network never push the next start later.
        if (network && gap > 10 * 60 * 1000) {
            lastAliveTime = now;
            MySocketService.startImSocket();
        }

    }

}

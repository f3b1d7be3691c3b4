/*
 * Starts the IM socket from a started service, using the saved server address and the logged-in
 * account. It returns null from onBind, so it cannot be bound.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.socket.MySocketService;

public class ListenDaemonService extends Service {

    private String ip;
    private int port;
    private long uid;
    private String token;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ip acts as a run-once flag. Once it reads non-null, later start commands skip this
        // block, even when the socket was not started because port, uid or token was zero or null.
        if (ip == null) {
            LogUtils.debug("ListenDaemonService ....");
            ip = SharedPrefUtils.readString("im_server_ip");
            port = SharedPrefUtils.readInt("im_server_port");
            uid = AccountInfoUtils.getLongUid();
            token = AccountInfoUtils.getCurrentToken();
            if (ip != null && port != 0 && uid != 0 && token != null) {
                MySocketService.startImSocket();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

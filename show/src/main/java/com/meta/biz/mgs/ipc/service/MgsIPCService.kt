package com.meta.biz.mgs.ipc.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The host Service of the MGS IPC service: a game's MGS SDK binds it and calls [MgsIPCServiceImpl]. */
class MgsIPCService : Service() {
    override fun onBind(intent: Intent?): IBinder = MgsIPCServiceImpl

    override fun onDestroy() {
        MgsIPCServiceImpl.onDestroy()
        super.onDestroy()
    }
}

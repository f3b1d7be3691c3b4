package com.ixnetor.community.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.ixnetor.community.YzApplication;

/**
 * Every instance builds its own wake lock and keyguard lock from the application context when it
 * is constructed.
 */
public class WakeAndLockUtils {

    Context context = YzApplication.context;
    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "WakeAndLock");
    private KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    private KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
    public void screenOn(){
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is acquired; nothing releases it, so
        // it lapses after the 60 s a call rings. The keyguard is then disabled.
        wakeLock.acquire(60 * 1000);
        unLocked();
    }
    //判断当前屏幕是否锁屏
    public static final boolean isScreenLocked(Context c) {
        android.app.KeyguardManager mKeyguardManager = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is showing or input is restricted.
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    public void unLocked(){
        kl.disableKeyguard();
    }

}

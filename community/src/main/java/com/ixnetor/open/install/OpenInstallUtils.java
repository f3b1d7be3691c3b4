/*
 * Static wrappers around the OpenInstall SDK for initialisation, reading install parameters and
 * reporting events.
 */
package com.ixnetor.open.install;

import android.app.Application;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstallUtils {

    public static void init(Application application)
    {
        OpenInstall.init(application);
    }
    public static void getInstallData(OpenInstallCallback callback)
    {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override()
            public void onInstall(AppData appData)
            {

                // The SDK's channel and data are copied into an InstallData and handed to
                // callback, which is not null-checked.
                callback.onResult(new InstallData(appData.getChannel(),appData.data));
            }
        });
    }

    public static void reportEffectPointOpenApp(){
        try {
            // Reports the "open_app" effect point with a value of 1; any exception is printed and
            // not rethrown.
            OpenInstall.reportEffectPoint("open_app",1L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportRegister(){
        Log.d("OpenInstallUtils", "OpenInstallUtils reportRegister()");
        OpenInstall.reportRegister();
    }

    public static String getOpeninstallInviteCode(){
        // Returns a fixed constant, not a value read from the SDK.
        return "YOUR_OPENINSTALL_INVITE_CODE";
    }

}

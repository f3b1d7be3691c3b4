/*
 * Plain stand-in for the OpenInstall install-attribution SDK (com.fm.openinstall, not served by any
 * registry): called members only. There is no attribution service here, so an install has no
 * channel and no parameters; reports are dropped.
 */
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    /** Answers at once with an install that came with no channel and no parameters. */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData());
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }

    public static void reportRegister() {
    }
}

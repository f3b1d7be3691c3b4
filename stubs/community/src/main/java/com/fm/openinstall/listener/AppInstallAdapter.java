/*
 * Plain stand-in for the OpenInstall install-attribution SDK (com.fm.openinstall, not served by any
 * registry): called members only. There is no attribution service here, so an install has no
 * channel and no parameters; reports are dropped.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}

/*
 * Plain stand-in for the OpenInstall install-attribution SDK (com.fm.openinstall, not served by any
 * registry): called members only. There is no attribution service here, so an install has no
 * channel and no parameters; reports are dropped.
 */
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}

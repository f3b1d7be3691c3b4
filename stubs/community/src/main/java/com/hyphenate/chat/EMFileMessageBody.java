// Part of the working replacement of the Hyphenate (Easemob) chat SDK, written from this program's
// callers.
package com.hyphenate.chat;

import java.io.File;

/** A body carrying a file: its local path, and where the received copy is. */
public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String remoteUrl;

    EMFileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}

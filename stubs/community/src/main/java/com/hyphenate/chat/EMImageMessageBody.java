// Plain stand-in for the Hyphenate (Easemob) chat SDK, which needs its native library (Android ABIs
// only) and a chat server; written from this program's callers.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;
    private String thumbnailLocalPath;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    /** Local path of the thumbnail, made when one is downloaded (never here). */
    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }
}

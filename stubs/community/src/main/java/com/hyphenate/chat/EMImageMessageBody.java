// Part of the working replacement of the Hyphenate (Easemob) chat SDK, written from this program's
// callers.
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

    void setThumbnailLocalPath(String path) {
        thumbnailLocalPath = path;
    }

    /** Local path of the received image (the server sends the whole image, so it is its own thumbnail). */
    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }
}

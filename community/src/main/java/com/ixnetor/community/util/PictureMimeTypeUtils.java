package com.ixnetor.community.util;

import android.text.TextUtils;

/**
 * Sorts a media MIME type ("image/jpeg", "video/mp4", ...) into the album's kinds:
 * 1 picture, 2 video, 3 audio; {@link #getDetailType} also tells GIFs apart (4).
 */
public class PictureMimeTypeUtils {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_GIF = 4;

    public static int isPictureType(String pictureType) {
        if (TextUtils.isEmpty(pictureType)) {
            return TYPE_IMAGE;
        }
        if (pictureType.startsWith("video")) {
            return TYPE_VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        return "image/gif".equalsIgnoreCase(pictureType);
    }

    public static int getDetailType(String pictureType) {
        if (isGif(pictureType)) {
            return TYPE_GIF;
        }
        return isPictureType(pictureType);
    }
}

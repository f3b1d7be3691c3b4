package com.ixtevo.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL-decoding of server texts (UTF-8).
 */
public class URLEncodeUtils {

    /** Null stays null; text that is not validly encoded is returned as it is. */
    public static String decodeURL(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtils.e("decodeURL failed: " + e);
            return text;
        }
    }
}

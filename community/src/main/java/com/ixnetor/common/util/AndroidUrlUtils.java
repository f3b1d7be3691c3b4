package com.ixnetor.common.util;

public class AndroidUrlUtils {

    public static String getAssetFileUrl(String fileName) {
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/");
        sb.append(fileName);
        return sb.toString();
    }

    public static String getFileUrl(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append("file://");
        sb.append(url);
        return sb.toString();
    }


}

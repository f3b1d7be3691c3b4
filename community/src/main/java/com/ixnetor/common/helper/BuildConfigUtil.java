/*
 * Reports build flags. isGooglePlay reads a nullable static and treats null as false, while
 * isDebug and getBuildTime return fixed values.
 */
package com.ixnetor.common.helper;

public class BuildConfigUtil {
    // 谷歌版本 区别于正常版本
    public static Boolean isSetGooglePlay;

    public static boolean isGooglePlay() {
        return isSetGooglePlay == null ? false : isSetGooglePlay;
    }

    public static boolean isDebug() {
        return false;
    }

    public static String getBuildTime() {
        return "2019-06-04 15:14";
    }
}

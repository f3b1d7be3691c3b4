package com.meta.android.bobtail.util;

/** Who asks for ads: the signed-in user and the experiment group, sent with each ad request. */
public final class AppInfo {

    private static volatile String uid = "";
    private static volatile String libraGroup = "";

    private AppInfo() {
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        AppInfo.uid = uid;
    }

    public static String getLibraGroup() {
        return libraGroup;
    }

    public static void setLibraGroup(String libraGroup) {
        AppInfo.libraGroup = libraGroup;
    }
}

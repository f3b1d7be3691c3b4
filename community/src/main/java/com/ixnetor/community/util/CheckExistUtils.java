package com.ixnetor.community.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app (WeChat, Twitter, ...) is installed on the device.
 */
public class CheckExistUtils {

    public static final String WECHAT_PAGENMAE = "com.tencent.mm";
    public static final String TWITTER_PAGENMAE = "com.twitter.android";

    /** 是否安装了指定包名的应用 */
    public static boolean isAvilible(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExistTwitter(Context context) {
        return isAvilible(context, TWITTER_PAGENMAE);
    }
}

package com.ixnetor.community.util;

import android.content.Context;

import com.ixnetor.common.util.SystemTool;

/**
 * Whether another app (WeChat, Twitter, ...) is installed on the device.
 */
public class CheckExistUtils {

    public static final String WECHAT_PAGENMAE = SystemTool.WECHAT_PAGENMAE;
    public static final String TWITTER_PAGENMAE = SystemTool.TWITTER_PAGENMAE;

    /** 是否安装了指定包名的应用 */
    public static boolean isAvilible(Context context, String packageName) {
        return context != null && packageName != null && SystemTool.isAppInstalled(context, packageName);
    }

    public static boolean isExistTwitter(Context context) {
        return isAvilible(context, TWITTER_PAGENMAE);
    }
}

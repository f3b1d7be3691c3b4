/*
 * Wraps Firebase Analytics logging for login, sign-up and payment events. Each static method
 * builds a fresh Bundle of parameters and logs it with FirebaseAnalytics.getInstance(context)
 * under one of the library's predefined event names. Nothing is kept between calls, so the methods
 * can be called in any order.
 */
package com.ixnetor.community.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.utils.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnetor.community.lib_level_util.entity.YzPayType;

/**
 * Firebase Analytics 日志上传工具类
 *
 */
public class FALogEvenHelper {

    /**
     * 用户登陆事件
     */
    public static void logLoginEvent(Context context, String loginType, String uid) {
        LogUtils.debug("Firebase Analytics : logLoginEvent -> " + loginType + " - " + uid);
        Bundle bundle = new Bundle();
        // The login method goes under the SIGN_UP_METHOD key, and the uid under the custom key
        // "user_id", matching logSignUpEvent so both events share parameter names.
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, loginType);
        bundle.putString("user_id", uid);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * 用户注册事件
     */
    public static void logSignUpEvent(Context context, String type, String uid) {
        LogUtils.debug("Firebase Analytics : logSignUpEvent -> " + type + " - " + uid);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, type);
        bundle.putString("user_id", uid);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    /**
     * 付费UI打开事件
     */
    public static void logPayUIOpenEvent(Context context) {
        Bundle bundle = new Bundle();
        // The constant is declared further down, but as a compile-time static final it is already
        // "item_category" here.
        bundle.putString(PAY_ITEM_CATEGORY, "pay");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    private static final String PAY_ITEM_CATEGORY = "item_category";

    /**
     * 选中支付类型事件
     */
    public static void logPayTypeEvent(Context context, YzPayType payType) {
        Bundle bundle = new Bundle();
        // payType must be non-null, since toString() is called on it; its string becomes ITEM_ID
        // of a VIEW_ITEM event.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, payType.toString());
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * 支付成功事件
     */
    public static void logPaySuccessEvent(Context context, YzPayType payType) {
        Bundle bundle = new Bundle();
        // TRANSACTION_ID carries the pay type's string, so every purchase with the same type
        // reports the same value.
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, payType.toString());
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
    }

    /**
     * A click on a sign-up option is logged as JOIN_GROUP, with the option's type as GROUP_ID.
     */
    public static void logClickSignUpTypeEvent(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.GROUP_ID, type);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
    }
}

/*
 * Fills a caller's map with the common fields attached to each tracked event: a fresh random id,
 * app identity from MetaApp, device and network details, a local timestamp and a set of device
 * identifiers. The getters fetch the identifiers lazily and keep them in volatile static fields,
 * so later calls reuse them instead of asking DeviceUtil, NetworkUtil or MetaApp again. Null
 * lookups become empty strings, and an empty cached value counts as not yet fetched.
 */
package com.meta.android.jerry.protocol.util;

import android.content.Context;
import android.text.TextUtils;

import com.meta.android.jerry.protocol.base.MetaApp;
import com.meta.android.sdk.common.util.DeviceUtil;
import com.meta.android.sdk.common.util.NetworkUtil;
import com.meta.android.sdk.common.util.StringUtil;

import java.util.Map;
import java.util.UUID;

public class EventCommParamHelper {

    /**
     * Each cache starts empty. Because an empty value means not yet fetched, a lookup that keeps
     * returning null or empty is retried on every call. There is no locking, so two threads may
     * both fetch a value and the last write stays.
     */
    public static volatile String imei = "";
    public static volatile String oaid = "";
    public static volatile String smId = "";
    public static volatile String onlyId = "";
    public static volatile String localIpAddr = "";
    public static volatile String androidId = "";
    public static volatile String macAddress = "";


    /**
     * Any existing keys with these names are overwritten, because put replaces them; the map must
     * be mutable.
     */
    public static void addCommonParams(Context context, Map<String, Object> map) {
        // generate random event id
        map.put("kind_event_id", UUID.randomUUID().toString());
        // user id
        map.put("uid", StringUtil.handleNullToEmptyString(MetaApp.u()));
        // channel id
        map.put("app_channel", StringUtil.handleNullToEmptyString(MetaApp.c()));
        // app package
        map.put("app_package", StringUtil.handleNullToEmptyString(MetaApp.p()));
        // version
        map.put("app_version_code", StringUtil.handleNullToEmptyString(String.valueOf(MetaApp.vc())));

        // Repeats the channel, version code and package under a second set of key names, each read
        // again from MetaApp.
        map.put("channelid", StringUtil.handleNullToEmptyString(MetaApp.c()));
        map.put("appversioncode", StringUtil.handleNullToEmptyString(String.valueOf(MetaApp.vc())));
        map.put("selfpackagename", StringUtil.handleNullToEmptyString(MetaApp.p()));
        // Sent as the string "20000", a fixed value rather than one read at runtime.
        map.put("sdk_version_code", StringUtil.handleNullToEmptyString(String.valueOf(20000)));

        // onlyId
        map.put("onlyid", getOnlyId(context));
        // IMEI
        map.put("imei", getImei(context));
        // Android Id
        map.put("android_id", getAndroidId(context));
        // OAID
        map.put("oaid", getOaid());
        // smId
        map.put("smid", getSmId());
        // device brand
        map.put("device_brand", StringUtil.handleNullToEmptyString(DeviceUtil.getDeviceBrand()));
        // device product
        map.put("device_product", StringUtil.handleNullToEmptyString(DeviceUtil.getDeviceProduct()));
        // device model
        map.put("device_model", StringUtil.handleNullToEmptyString(DeviceUtil.getDeviceModel()));
        // Android
        map.put("device_sys", StringUtil.handleNullToEmptyString("android"));
        // system version
        map.put("device_sys_version", StringUtil.handleNullToEmptyString(DeviceUtil.getDeviceSystemVersion()));

        // network
        map.put("network_state", StringUtil.handleNullToEmptyString(NetworkUtil.getNetworkStateStr(context)));
        // carrier operator
        map.put("tel_operator", StringUtil.handleNullToEmptyString(NetworkUtil.getTelOperator(context)));
        // carrier operator name
        map.put("tel_operator_name", StringUtil.handleNullToEmptyString(NetworkUtil.getTelOperatorName(context)));


        // IP address
        map.put("local_ip_address", getLocalIpAddr());

        // Stored as a Long of epoch milliseconds, unlike the string values elsewhere in the map.
        map.put("local_timestamp", System.currentTimeMillis());

        // mac address
        map.put("local_mac_address", getMacAddress(context));
    }

    public static String getImei(Context context) {
        if (TextUtils.isEmpty(imei)) {
            // For example, if DeviceUtil.getImei returns null, imei becomes "" and the next call
            // tries again.
            imei = StringUtil.handleNullToEmptyString(DeviceUtil.getImei(context));
        }
        return imei;
    }

    public static String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = StringUtil.handleNullToEmptyString(MetaApp.oa());
        }
        return oaid;
    }

    public static String getSmId() {
        if (TextUtils.isEmpty(smId)) {
            smId = StringUtil.handleNullToEmptyString(MetaApp.s());
        }
        return smId;
    }

    public static String getOnlyId(Context context) {
        if (TextUtils.isEmpty(onlyId)) {
            onlyId = StringUtil.handleNullToEmptyString(DeviceUtil.getOnlyId(context));
        }
        return onlyId;
    }

    public static String getLocalIpAddr() {
        if (TextUtils.isEmpty(localIpAddr)) {
            // The true argument is passed through to NetworkUtil.getIpAddress; the first non-empty
            // result is kept and reused by later calls.
            localIpAddr = StringUtil.handleNullToEmptyString(NetworkUtil.getIpAddress(true));
        }
        return localIpAddr;
    }

    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(EventCommParamHelper.androidId)) {
            // The qualified access reaches the same static cache the other getters use; false is
            // passed through to DeviceUtil.getAndroidId.
            EventCommParamHelper.androidId = StringUtil.handleNullToEmptyString(DeviceUtil.getAndroidId(context, false));
        }
        return EventCommParamHelper.androidId;
    }

    public static String getMacAddress(Context context) {
        if (TextUtils.isEmpty(EventCommParamHelper.macAddress)) {
            EventCommParamHelper.macAddress = StringUtil.handleNullToEmptyString(NetworkUtil.getMacAddress(context));
        }
        return EventCommParamHelper.macAddress;
    }

}

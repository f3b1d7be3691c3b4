/*
 * Builds the common request-parameter map from device and app data held by a CommonParamsProvider
 * resolved out of the Koin container. The static getCommonParams simply delegates to the single
 * shared Companion builder. Each call creates a fresh HashMap and looks the provider up again, so
 * the values reflect the provider at call time. Koin must be started before any call, otherwise an
 * IllegalStateException is thrown.
 */
package com.meta.box.httpinit;

import kotlin.jvm.internal.Reflection;

import androidx.annotation.Keep;

import app.core.main.params.CommonParamsProvider;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

@SuppressWarnings("unused")
@Keep
public final class HttpInit {

    /**
     * Single shared builder; it holds no state, and the marker passed to its constructor is
     * ignored.
     */
    public static final CommonParamsBuilder Companion = new CommonParamsBuilder(null);

    public static final class CommonParamsBuilder {
        public CommonParamsBuilder(DefaultConstructorMarker marker) {
        }

        /**
         * Keys are fixed; values mix strings and other objects taken from provider getters and
         * fields, so the map is raw-typed on return.
         */
        public final Map buildCommonParams() {
            Map<String, Object> map = new HashMap<>();
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            // Fails fast when the DI container is not started, since the device info can only be
            // resolved from it.
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            // The null arguments request no qualifier or parameters.
            CommonParamsProvider deviceInfo = (CommonParamsProvider) koin.get(Reflection.getOrCreateKotlinClass(CommonParamsProvider.class), null, null);

            map.put("imei", deviceInfo.getImei());
            // Both super-game keys are always sent as empty strings, whatever the provider holds.
            map.put("superGameId", "");
            map.put("superGamePackage", "");
            map.put("android_id", deviceInfo.getAndroidId());
            map.put("onlyId", deviceInfo.getOnlyId());
            map.put("oaId", deviceInfo.getOaId());
            map.put("installationId", deviceInfo.getInstallationId());
            map.put("appVersionName", deviceInfo.appVersionName);
            map.put("appVersionCode", deviceInfo.appVersionCode);
            map.put("realApkVersionName", deviceInfo.realApkVersionName);
            map.put("realApkVersionCode", deviceInfo.realApkVersionCode);
            map.put("deviceName", deviceInfo.deviceName);
            map.put("buildTime", deviceInfo.buildTime);
            map.put("channelId", deviceInfo.channelId);
            map.put("systemVersion", deviceInfo.systemVersion);
            map.put("systemVersionCode", deviceInfo.systemVersionCode);
            map.put("deviceBrand", deviceInfo.deviceBrand);
            map.put("deviceManufacturer", deviceInfo.deviceManufacturer);
            map.put("deviceModel", deviceInfo.deviceModel);
            map.put("deviceTime", deviceInfo.deviceTime);
            map.put("smid", deviceInfo.getSmid());
            map.put("iosAndroid", deviceInfo.iosAndroid);
            map.put("selfPackageName", deviceInfo.selfPackageName);
            // Constant 1, not read from the provider.
            map.put("nott", 1);
            String tdId = deviceInfo.getTdId();
            // A null tdId leaves the "td_id" key out entirely, whereas a null uuid below is still
            // sent as "". For example, with both null the map has "uuid" mapped to "" and no
            // "td_id" key, so consumers must tolerate that key being absent.
            if (tdId != null) {
                map.put("td_id", tdId);
            }
            String uuid = deviceInfo.getUuid();
            map.put("uuid", uuid != null ? uuid : "");
            map.put("userStatus", deviceInfo.getUserStatus());
            map.put("apkChannelId", (deviceInfo).apkChannelId);
            map.put("network_type", (deviceInfo).getNetworkType());
            // Always 0, independent of the provider.
            map.put("isLockLocation", 0);
            map.put("kernel_version", (deviceInfo).getKernelVersion());
            map.put("linuxKernelVersion", (deviceInfo).linuxKernelVersion);
            // The four A/B group entries are copied straight from the provider getters without
            // null handling.
            map.put("pandora_ab_group", (deviceInfo).getPandoraAbGroup());
            map.put("pandora_switch_ab_group", (deviceInfo).getPandoraSwitchAbGroup());
            map.put("pandora_switch_new_ab_group", (deviceInfo).getPandoraSwitchNewAbGroup());
            map.put("pandora_new_ab_group", (deviceInfo).getPandoraNewAbGroup());
            return map;
        }
    }

    /**
     * Returns the common request parameters; the flag is currently not used.
     */
    public static Map<String, Object> getCommonParams(boolean isFeatureSwitch) {
        // A new map is returned on every call, so one caller's changes never show up in another's
        // result.
        return Companion.buildCommonParams();
    }
}

/*
 * Holds an advertised app's descriptive details, built from a JSON object by the static parse
 * factory. parse fills each string field with optString, so a missing key becomes an empty string
 * rather than null. It then passes the permissions array through parsePermissions, which writes
 * into the new instance's own map, and hands that same map back to setPermissions. The finished
 * bean is logged through its toString. Getters and setters are plain field access with no copying.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public final class AdAppInfoBean {

    private String appName;
    private String appVersion;
    private String developerName;
    private String packageName;
    private String privacyAgreement;
    /**
     * Starts as an empty map so parsePermissions can add to it; parse replaces it with null when
     * the JSON has no permissions array.
     */
    private Map<String, String> permissions = new HashMap<>();

    /**
     * Returns null for a null argument, and otherwise a new instance even when every key is
     * absent.
     */
    public static AdAppInfoBean parse(JSONObject json) {
        AdAppInfoBean adAppInfo = null;
        if (json != null) {
            adAppInfo = new AdAppInfoBean();
            adAppInfo.setAppName(json.optString("appName"));
            adAppInfo.setAppVersion(json.optString("appVersion"));
            adAppInfo.setDeveloperName(json.optString("developerName"));
            adAppInfo.setPackageName(json.optString("packageName"));
            adAppInfo.setPrivacyAgreement(json.optString("privacyAgreement"));
            adAppInfo.setPermissions(adAppInfo.parsePermissions(json.optJSONArray("permissions")));
            Logger.log("adAppInfo", adAppInfo.toString());
        }
        return adAppInfo;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Map<String, String> getPermissions() {
        return permissions;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    /**
     * Adds each entry whose permissionName is non-empty, keyed by that name with permissionDesc as
     * the value (empty when absent). Elements that are not objects are skipped, and a repeated
     * name keeps the last description. For example,
     * [{permissionName:A,permissionDesc:x},{permissionName:A}] leaves A mapped to an empty string.
     */
    public Map<String, String> parsePermissions(JSONArray permissionsArray) {
        if (permissionsArray == null) {
            return null;
        }
        if (permissionsArray.length() > 0) {
            for (int i = 0; i < permissionsArray.length(); i++) {
                JSONObject permissionJson = permissionsArray.optJSONObject(i);
                if (permissionJson != null && !TextUtils.isEmpty(permissionJson.optString("permissionName"))) {
                    permissions.put(permissionJson.optString("permissionName"), permissionJson.optString("permissionDesc"));
                }
            }
        }
        return permissions;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPermissions(Map<String, String> permissions) {
        this.permissions = permissions;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    @Override
    public String toString() {
        return "AdAppInfo{" +
                "appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", developerName='" + developerName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", privacyAgreement='" + privacyAgreement + '\'' +
                ", permissions=" + permissions +
                '}';
    }
}

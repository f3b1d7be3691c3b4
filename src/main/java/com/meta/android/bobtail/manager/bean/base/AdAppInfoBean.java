/*
 * Reads an ad's app details (name, version, package, developer, privacy agreement text) and its
 * permission list from JSON, and writes them back out. fromJson fills this instance in place and
 * returns it. The setters are private, so parsing is the only way to set fields. toPermissionsList
 * turns permissions into Permission objects and toPermissionsJSONArray turns them back into a JSON
 * array, with Permission.parseJson and Permission.toJsonObject handling each entry.
 */
package com.meta.android.bobtail.manager.bean.base;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class AdAppInfoBean implements Serializable, JsonBean {

    private String appName;
    private String appVersion;
    private String packageName;
    private String developerName;
    private String privacyAgreement;
    private List<Permission> permissions;

    private void setAppName(String appName) {
        this.appName = appName;
    }

    private void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    private void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    private void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    private void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Returns null for a null list, which putOpt then skips, so an unset list leaves no
     * "permissions" key in the output.
     */
    private JSONArray toPermissionsJSONArray(List<Permission> permissions) {
        if (permissions == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < permissions.size(); i++) {
            try {
                jsonArray.put(i, permissions.get(i).toJsonObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    private List<Permission> toPermissionsList(JSONArray permissions) {
        // 未配置
        if (permissions == null || permissions.length() <= 0) {
            return null;
        }
        // An existing list is appended to rather than replaced, so entries from each fromJson call
        // accumulate; parsing a two-entry array twice on the same instance leaves four entries.
        if (this.permissions == null) {
            this.permissions = new ArrayList<>();
        }
        for (int i = 0; i < permissions.length(); i++) {
            JSONObject object = permissions.optJSONObject(i);
            // 元素为空或未配置权限名
            if (object == null || TextUtils.isEmpty(object.optString("permissionName"))) {
                continue;
            }
            // The element is read again here, and since it is known to be non-null, parseJson
            // always returns the filled Permission.
            this.permissions.add(new Permission().parseJson(
                    permissions.optJSONObject(i)));
        }
        return this.permissions;
    }

    public AdAppInfoBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // optString gives "" for any missing key, so after fromJson these fields hold empty
        // strings rather than null.
        setAppName(jsonObject.optString("appName"));
        setAppVersion(jsonObject.optString("appVersion"));
        setDeveloperName(jsonObject.optString("developerName"));
        setPackageName(jsonObject.optString("packageName"));
        setPrivacyAgreement(jsonObject.optString("privacyAgreement"));
        setPermissions(toPermissionsList(jsonObject.optJSONArray("permissions")));

        // Logs the parsed result through Logger after every fill.
        Logger.getInstance().log("adAppInfo", toString());
        return this;
    }

    public Object fromJson_2(JSONObject jsonObject) {
        return fromJson(jsonObject);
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

    public List<Permission> getPermissions() {
        return permissions;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    /**
     * putOpt skips null values, so fields that were never set are omitted while parsed-but-empty
     * ones are written as "".
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("appName", getAppName());
            jsonObject.putOpt("appVersion", getAppVersion());
            jsonObject.putOpt("developerName", getDeveloperName());
            jsonObject.putOpt("packageName", getPackageName());
            jsonObject.putOpt("privacyAgreement", getPrivacyAgreement());
            jsonObject.putOpt("permissions", toPermissionsJSONArray(getPermissions()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "AdAppInfoBean{" +
                "appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", packageName='" + packageName + '\'' +
                ", developerName='" + developerName + '\'' +
                ", privacyAgreement='" + privacyAgreement + '\'' +
                ", permissions=" + permissions +
                '}';
    }

    /**
     * One permission entry with a name and a description, parsed from and written to objects keyed
     * "permissionName" and "permissionDesc".
     */
    public static class Permission implements JsonBean {

        private String permissionName;
        private String permissionDesc;

        /**
         * 解析permission节点下元素数据，仅用于解析permission元素json数据
         */
        public Permission parseJson(JSONObject jsonObject) {
            // Returns null for null input, and otherwise fills this instance in place and returns
            // it.
            if (jsonObject != null) {
                setPermissionName(jsonObject.optString("permissionName"));
                setPermissionDesc(jsonObject.optString("permissionDesc"));
                return this;
            }
            return null;
        }

        public String getPermissionDesc() {
            return permissionDesc;
        }

        public void setPermissionDesc(String permissionDesc) {
            this.permissionDesc = permissionDesc;
        }

        public String getPermissionName() {
            return permissionName;
        }

        public void setPermissionName(String permissionName) {
            this.permissionName = permissionName;
        }

        /**
         * 将Permission实例转为json
         */
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                // The same putOpt rule applies here: a null name or description leaves its key
                // out.
                jsonObject.putOpt("permissionName", getPermissionName());
                jsonObject.putOpt("permissionDesc", getPermissionDesc());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}

/*
 * Persists the host list and the chosen index in a private SharedPreferences file named
 * "HostCache", which is opened lazily on first use. The list is stored as a JSON string under
 * "host" and read back with Gson into a List<HostBean>. The index is stored as an int under
 * "index".
 */
package com.ixtevo.dns.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HostCache {

    private SharedPreferences sharedPreferences;
    private static String share_host_key = "host";
    private static String share_index_key = "index";
    private Context context;

    public HostCache(Context context) {
        this.context = context;
    }

    public void saveHost(List<HostBean> hostBeans) {
        String json = JsonUtils.formatToJson(hostBeans);
        SharedPreferences.Editor editor = getSharePreference().edit();
        // apply writes to disk asynchronously, while the in-memory preferences show the new value
        // immediately.
        editor.putString(share_host_key, json).apply();
    }

    public void saveIndex(int index) {
        SharedPreferences.Editor editor = getSharePreference().edit();
        editor.putInt(share_index_key, index).apply();
    }

    public int getIndex() {
        // Returns 0 when no index has been saved, which points at the first host in the list.
        return getSharePreference().getInt(share_index_key, 0);
    }

    private SharedPreferences getSharePreference() {
        if (sharedPreferences == null) {
            String share_file_name = "HostCache";
            sharedPreferences = context.getSharedPreferences(share_file_name, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public List<HostBean> getHostList() {
        List<HostBean> hostBeanList = null;
        String json = getSharePreference().getString(share_host_key, "");
        LogUtils.e("本地存储的host:" + json);
        // When nothing is stored, parsing is skipped, so the method returns null rather than an
        // empty list.
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<HostBean>>() {
            }.getType();
            hostBeanList = gson.fromJson(json, type);
        }
        return hostBeanList;
    }

}

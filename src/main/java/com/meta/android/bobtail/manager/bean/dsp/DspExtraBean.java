/*
 * Parses an ad's "extra" JSON object into a string-keyed map. Each monitor URL list key becomes a
 * List of strings, or null when the array is missing or empty. Three video-end keys become plain
 * strings. fromJson replaces the map as a whole, and getExtra returns it as is. toJsonObject
 * returns null, so this bean produces no JSON output.
 */
package com.meta.android.bobtail.manager.bean.dsp;

import androidx.annotation.Keep;

import com.meta.android.bobtail.manager.bean.base.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资源格式
 */
@Keep
public final class DspExtraBean implements JsonBean, Serializable {
    /**
     * 存放数据
     */
    private Map<String, Object> extra = new HashMap<>();

    /**
     * Returns null, not an empty list, both for a missing array and for []; e.g. ["a","b"] gives a
     * two-element list. Each element is read with optString, so a number 5 becomes "5".
     */
    private List<String> parseStringArray(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                values.add(jsonArray.optString(i));
            }
            return values;
        }
        return null;
    }

    @Override
    public DspExtraBean fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Every listed key is put even when absent from the JSON, so containsKey is true for
            // all of them and get may return null; HashMap accepts those null values.
            HashMap<String, Object> map = new HashMap<>();
            map.put("showMonitorUrlList", parseStringArray(jsonObject.optJSONArray("showMonitorUrlList")));
            map.put("clickMonitorUrlList", parseStringArray(jsonObject.optJSONArray("clickMonitorUrlList")));
            map.put("deeplinkMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkMonitorUrlList")));
            map.put("deeplinkSuccessMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkSuccessMonitorUrlList")));
            map.put("deeplinkFailMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkFailMonitorUrlList")));
            map.put("adDownloadStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adDownloadStartMonitorUrlList")));
            map.put("adDownloadEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adDownloadEndMonitorUrlList")));
            map.put("appInstallStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appInstallStartMonitorUrlList")));
            map.put("appInstallEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appInstallEndMonitorUrlList")));
            map.put("appOpenMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appOpenMonitorUrlList")));
            map.put("videoPlayStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayStartMonitorUrlList")));
            map.put("videoPlay25PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay25PercentMonitorUrlList")));
            map.put("videoPlay50PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay50PercentMonitorUrlList")));
            map.put("videoPlay75PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay75PercentMonitorUrlList")));
            map.put("videoPlayEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayEndMonitorUrlList")));
            map.put("adJumpMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adJumpMonitorUrlList")));
            map.put("adCloseMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adCloseMonitorUrlList")));
            // Read with optString, so a missing key stores "" rather than the null that an absent
            // list key gets.
            map.put("videoEndIconUrl", jsonObject.optString("videoEndIconUrl"));
            map.put("videoEndDesc", jsonObject.optString("videoEndDesc"));
            map.put("videoEndButtonUrl", jsonObject.optString("videoEndButtonUrl"));
            map.put("videoPausePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPausePlayMonitorUrlList")));
            map.put("videoResumePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoResumePlayMonitorUrlList")));
            map.put("videoMutePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoMutePlayMonitorUrlList")));
            map.put("videoExitMutePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoExitMutePlayMonitorUrlList")));
            map.put("videoPlayErrorMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayErrorMonitorUrlList")));
            map.put("videoFullscreenPlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoFullscreenPlayMonitorUrlList")));
            map.put("videoExitFullscreenPlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoExitFullscreenPlayMonitorUrlList")));
            map.put("startCardClickMonitorUrlList", parseStringArray(jsonObject.optJSONArray("startCardClickMonitorUrlList")));
            map.put("upscrollMonitorUrlList", parseStringArray(jsonObject.optJSONArray("upscrollMonitorUrlList")));
            map.put("downscrollMonitorUrlList", parseStringArray(jsonObject.optJSONArray("downscrollMonitorUrlList")));
            map.put("videoReplayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoReplayMonitorUrlList")));
            setExtra(map);
            return this;
        } else {
            return new DspExtraBean();
        }
    }

    /**
     * Returns the live map, not a copy, so callers can read and change the stored entries
     * directly.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Stores the given map by reference with no check; a null map is kept and then returned by
     * getExtra.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    @Override
    public JSONObject toJsonObject() {
        return null;
    }
}

/*
 * Holds one ad-skip setting pair read from a JSON object: whether an end page is shown and a skip
 * time, both read leniently, so absent or mistyped keys fall back to false and 0.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * @description : 广告跳过配置
 */
@Keep
public class AdSdkSkipConfigBean {

    private static final String JSON_KEY_SHOW_END_PAGE = "skipEndPage";
    private static final String JSON_KEY_SKIP_AD_TIME = "skipAdTime";

    private boolean showEndPage;
    private int skipAdTime;

    /**
     * Returns null only for a null object; otherwise an instance is always built, e.g.
     * {"skipAdTime":5} gives skipAdTime 5 and showEndPage false.
     */
    public static AdSdkSkipConfigBean fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        AdSdkSkipConfigBean result = new AdSdkSkipConfigBean();
        result.setShowEndPage(object.optBoolean(JSON_KEY_SHOW_END_PAGE));
        result.setSkipAdTime(object.optInt(JSON_KEY_SKIP_AD_TIME));
        return result;
    }

    public int getSkipAdTime() {
        return skipAdTime;
    }

    public boolean isShowEndPage() {
        return showEndPage;
    }

    public void setShowEndPage(boolean showEndPage) {
        this.showEndPage = showEndPage;
    }

    public void setSkipAdTime(int skipAdTime) {
        this.skipAdTime = skipAdTime;
    }

    @Override
    public String toString() {
        return "AdSdkSkipConfigBean{" +
                "skipAdTime=" + skipAdTime +
                ", showEndPage=" + showEndPage +
                '}';
    }
}

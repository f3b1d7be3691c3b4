/*
 * Parses the top-level ad business configuration string into typed sub-configurations: an end-page
 * setting, a feedback list, a download dialog, clickable zones, three skip settings and a splash
 * setting. fromJson reads each section with the lenient opt accessors and hands it to that
 * section's own parser, so an absent section leaves its field as whatever that parser returns for
 * null. Any exception in any step discards the whole result and returns null. The nested
 * EndPageConfig turns missing text into an empty string and a missing close delay into 2.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description : 广告业务配置
 */
@Keep
public class AdBusinessConfigBean {

    private static final String JSON_KEY_END_PAGE_CONFIG = "endPageConfig";

    private static final String JSON_KEY_FEED_BACK = "feedbackConfig";

    private static final String JSON_KEY_DOWN_LOAD_DIALOG = "downloadDialog";

    private static final String JSON_KEY_CLICKABLE_ZONE = "clickableZone";

    // 全屏视频跳过配置
    private static final String JSON_KEY_FS_SKIP_AD_CONFIG = "fullscreenSkipAdConfig";
    // 激励视频跳过配置
    private static final String JSON_KEY_REWARD_SKIP_AD_CONFIG = "incentiveSkipAdConfig";
    // 开屏广告跳过配置
    private static final String JSON_KEY_SPLASH_SKIP_AD_CONFIG = "tailSkipAdConfig";

    private static final String JSON_KEY_SPLASH_AD_CONFIG = "splashAdConfig";

    private EndPageConfig videoEndPageConfigInfo;

    private List<FeedBackConfigBean> feedBackBeanList;

    private DownLoadDialogConfigsBean downLoadDialogConfigsBean;

    private ClickableZoneBean clickableZoneBean;

    private AdSdkSkipConfigBean fullscreenSkipAdConfig;
    private AdSdkSkipConfigBean rewardSkipAdConfig;
    private AdSdkSkipConfigBean splashSkipAdConfig;

    private SplashAdConfigBean splashAdConfigBean;

    /**
     * Null or empty text returns null before parsing; the JSONObject constructor throws on
     * malformed text, and the catch also maps that to null.
     */
    public static AdBusinessConfigBean fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            AdBusinessConfigBean result = new AdBusinessConfigBean();
            JSONObject obj = new JSONObject(json);
            JSONObject object = obj.optJSONObject(JSON_KEY_END_PAGE_CONFIG);
            // EndPageConfig.fromJson returns null for a missing section, so
            // getVideoEndPageConfigInfo can return null.
            EndPageConfig videoEndPageConfigInfo = EndPageConfig.fromJson(object);
            result.setVideoEndPageConfigInfo(videoEndPageConfigInfo);

            JSONArray feedBackBeanArray = obj.optJSONArray(JSON_KEY_FEED_BACK);
            // optJSONArray gives null when the key is absent or holds a non-array, and that null
            // goes straight to fromJsonArray.
            List<FeedBackConfigBean> feedBackBeanList = FeedBackConfigBean.fromJsonArray(feedBackBeanArray);
            result.setFeedBackBeanList(feedBackBeanList);

            JSONObject downLoadDialogConfigsObject = obj.optJSONObject(JSON_KEY_DOWN_LOAD_DIALOG);
            DownLoadDialogConfigsBean downLoadDialogConfigsBean = DownLoadDialogConfigsBean.fromJson(downLoadDialogConfigsObject);
            result.setDownLoadDialogConfigsBean(downLoadDialogConfigsBean);

            JSONObject clickableZoneObj = obj.optJSONObject(JSON_KEY_CLICKABLE_ZONE);
            ClickableZoneBean clickableZoneBean = ClickableZoneBean.fromJson(clickableZoneObj);
            result.setClickableZoneBean(clickableZoneBean);

            JSONObject fsSkipAdObject = obj.optJSONObject(JSON_KEY_FS_SKIP_AD_CONFIG);
            // The three skip sections share one bean type and parser; a missing section leaves
            // only its own field null.
            AdSdkSkipConfigBean fsSkipAdConfigBean = AdSdkSkipConfigBean.fromJson(fsSkipAdObject);
            result.setFullscreenSkipAdConfig(fsSkipAdConfigBean);

            JSONObject rewardSkipAdObject = obj.optJSONObject(JSON_KEY_REWARD_SKIP_AD_CONFIG);
            AdSdkSkipConfigBean rewardSkipAdConfigBean = AdSdkSkipConfigBean.fromJson(rewardSkipAdObject);
            result.setRewardSkipAdConfig(rewardSkipAdConfigBean);

            JSONObject splashSkipAdObject = obj.optJSONObject(JSON_KEY_SPLASH_SKIP_AD_CONFIG);
            AdSdkSkipConfigBean splashSkipAdConfigBean = AdSdkSkipConfigBean.fromJson(splashSkipAdObject);
            result.setSplashSkipAdConfig(splashSkipAdConfigBean);

            JSONObject splashObj = obj.optJSONObject(JSON_KEY_SPLASH_AD_CONFIG);
            SplashAdConfigBean splashAdConfigBean = SplashAdConfigBean.fromJson(splashObj);
            result.setSplashAdConfigBean(splashAdConfigBean);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public ClickableZoneBean getClickableZoneBean() {
        return clickableZoneBean;
    }

    public DownLoadDialogConfigsBean getDownLoadDialogConfigsBean() {
        return downLoadDialogConfigsBean;
    }

    public List<FeedBackConfigBean> getFeedBackBeanList() {
        // A null list is replaced by a new empty list that is not stored, so adding to the
        // returned list has no effect when no list was parsed.
        return feedBackBeanList == null ? new ArrayList<FeedBackConfigBean>() : feedBackBeanList;
    }

    public AdSdkSkipConfigBean getFullscreenSkipAdConfig() {
        return fullscreenSkipAdConfig;
    }

    public AdSdkSkipConfigBean getRewardSkipAdConfig() {
        return rewardSkipAdConfig;
    }

    public SplashAdConfigBean getSplashAdConfigBean() {
        return splashAdConfigBean;
    }

    public AdSdkSkipConfigBean getSplashSkipAdConfig() {
        return splashSkipAdConfig;
    }

    public EndPageConfig getVideoEndPageConfigInfo() {
        return videoEndPageConfigInfo;
    }

    public void setClickableZoneBean(ClickableZoneBean clickableZoneBean) {
        this.clickableZoneBean = clickableZoneBean;
    }

    public void setDownLoadDialogConfigsBean(DownLoadDialogConfigsBean downLoadDialogConfigsBean) {
        this.downLoadDialogConfigsBean = downLoadDialogConfigsBean;
    }

    public void setFeedBackBeanList(List<FeedBackConfigBean> feedBackBeanList) {
        this.feedBackBeanList = feedBackBeanList;
    }

    public void setFullscreenSkipAdConfig(AdSdkSkipConfigBean fullscreenSkipAdConfig) {
        this.fullscreenSkipAdConfig = fullscreenSkipAdConfig;
    }

    public void setRewardSkipAdConfig(AdSdkSkipConfigBean rewardSkipAdConfig) {
        this.rewardSkipAdConfig = rewardSkipAdConfig;
    }

    public void setSplashAdConfigBean(SplashAdConfigBean splashAdConfigBean) {
        this.splashAdConfigBean = splashAdConfigBean;
    }

    public void setSplashSkipAdConfig(AdSdkSkipConfigBean splashSkipAdConfig) {
        this.splashSkipAdConfig = splashSkipAdConfig;
    }

    public void setVideoEndPageConfigInfo(EndPageConfig videoEndPageConfigInfo) {
        this.videoEndPageConfigInfo = videoEndPageConfigInfo;
    }

    /**
     * Settings for the page shown after a video ends; its content accessors never return null.
     */
    public static class EndPageConfig {
        private String endPageContent;
        private int endPageCloseDelayTime;

        public static EndPageConfig fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            EndPageConfig result = new EndPageConfig();
            // A missing key reaches convert as an empty string, and a null result from convert is
            // stored as empty by the setter.
            result.setEndPageContent(StringUtils.convert(obj.optString("endPageContent")));
            // The close delay defaults to 2 when the key is absent or not numeric; optInt also
            // converts numeric strings, so "5" gives 5.
            result.setEndPageCloseDelayTime(obj.optInt("endPageCloseDelayTime", 2));
            return result;
        }

        public int getEndPageCloseDelayTime() {
            return endPageCloseDelayTime;
        }

        public void setEndPageCloseDelayTime(int endPageCloseDelayTime) {
            this.endPageCloseDelayTime = endPageCloseDelayTime;
        }

        public void setEndPageContent(String endPageContent) {
            this.endPageContent = endPageContent == null ? "" : endPageContent;
        }

        public String getEndPageContent() {
            // Covers an instance built without setEndPageContent, whose field starts as null.
            return endPageContent == null ? "" : endPageContent;
        }
    }
}

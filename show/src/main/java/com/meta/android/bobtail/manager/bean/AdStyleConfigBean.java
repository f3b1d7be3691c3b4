/*
 * Wraps the style settings for the video page and the end page. When the constructor runs, each is
 * parsed from its own nested JSON object into an AdTemplateBean. The getters fall back to template
 * id 1 and a null button list when a section is absent.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import com.meta.android.bobtail.log.Logger;

import java.util.List;

import org.json.JSONObject;

@Keep
public class AdStyleConfigBean {
    /**
     * Instance constants are assigned before the constructor body runs, so parseJsonBean can
     * already read them.
     */
    private final String SHOW_PAGE_CONFIG = "videoPageConfig";
    private final String END_PAGE_CONFIG = "endPageConfig";

    private AdTemplateBean videoPageConfig;
    private AdTemplateBean endPageConfig;

    public AdStyleConfigBean(JSONObject json) {
        Logger.log("AdStyleConfigBean.json: " + json);
        parseJsonBean(json);
    }

    private void parseJsonBean(JSONObject json) {
        if (json != null) {
            JSONObject videoPageConfigJson = json.optJSONObject(SHOW_PAGE_CONFIG);
            JSONObject endPageConfigJson = json.optJSONObject(END_PAGE_CONFIG);
            if (videoPageConfigJson != null) {
                videoPageConfig = new AdTemplateBean(videoPageConfigJson);
            }

            if (endPageConfigJson != null) {
                endPageConfig = new AdTemplateBean(endPageConfigJson);
            }
        }
    }

    /**
     * 获取落地页按钮的文本内容
     */
    public List<String> getEndPageButtonContents() {
        List<String> buttonContents = null;
        if (endPageConfig != null) {
            buttonContents = endPageConfig.getButtonContents();
        }
        return buttonContents;
    }

    /**
     * 落地页样式
     */
    public int getEndPageStyle() {
        // A section that is present but has no templateId key yields 0 from optInt, not this
        // default of 1.
        return endPageConfig != null ? endPageConfig.getTemplateId() : 1;
    }

    /**
     * 获取播放形态下按钮的文案
     */
    public List<String> getShowPageButtonContents() {
        // This is null only when the section is missing; a present section without buttonContents
        // gives a fresh empty list.
        List<String> buttonContents = null;
        if (videoPageConfig != null) {
            buttonContents = videoPageConfig.getButtonContents();
        }
        return buttonContents;
    }

    /**
     * 播放页样式
     */
    public int getShowPageStyle() {
        return videoPageConfig != null ? videoPageConfig.getTemplateId() : 1;
    }

}

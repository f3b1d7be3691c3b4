/*
 * Parses ad style settings: download count text, detailed intro text, and up to three page style
 * configs for the video page, the banner and the end page. fromJson fills this instance in place.
 * Each page config is built by PageStyleConfig.parseJson, which returns a fresh object holding a
 * template id and lists of button texts and colors. toJsonObject writes back only the video and
 * end page configs, and PageStyleConfig.toJsonObject writes only the template id and button texts,
 * so the serialized output carries less than parsing reads.
 */
package com.meta.android.bobtail.manager.bean.base;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AdStyleConfigBean implements Serializable, JsonBean {

    private static final String DETAILED_INFO = "detailedIntro";
    private static final String DOWN_LOAD_NUM = "downloadNum";
    private static final String SHOW_PAGE_CONFIG = "videoPageConfig";
    private static final String BANNER_CONFIG = "bannerConfig";
    private static final String END_PAGE_CONFIG = "endPageConfig";

    /**
     * 视频样式
     */
    private PageStyleConfig videoPageConfig;
    /**
     * Banner样式
     */
    private PageStyleConfig bannerConfig;
    /**
     * 落版页样式
     */
    private PageStyleConfig endPageConfig;

    private String downloadNum;
    private String detailedIntro;

    public AdStyleConfigBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // This instance serves only as the receiver for parseJson; each call returns a new
        // PageStyleConfig, so the three fields never share an object.
        PageStyleConfig pageStyleConfig = new PageStyleConfig();

        // Logs the raw input JSON before any field is read.
        Logger.getInstance().log(AdStyleConfigBean.class.getSimpleName(), jsonObject);

        setDownloadNum(jsonObject.optString(DOWN_LOAD_NUM));
        setDetailedIntro(jsonObject.optString(DETAILED_INFO));
        // Each page config is set only when its key holds an object; otherwise the field keeps its
        // earlier value, which is null on a fresh bean.
        if (jsonObject.optJSONObject(SHOW_PAGE_CONFIG) != null){
            setVideoPageConfig(pageStyleConfig.parseJson(jsonObject.optJSONObject(SHOW_PAGE_CONFIG)));
        }
        if (jsonObject.optJSONObject(END_PAGE_CONFIG) != null){
            setEndPageConfig(pageStyleConfig.parseJson(jsonObject.optJSONObject(END_PAGE_CONFIG)));
        }
        if (jsonObject.optJSONObject(BANNER_CONFIG) != null){
            setBannerConfig(pageStyleConfig.parseJson(jsonObject.optJSONObject(BANNER_CONFIG)));
        }

        return this;
    }

    public Object fromJson_2(JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public PageStyleConfig getBannerConfig() {
        return bannerConfig;
    }

    public String getDetailedIntro() {
        return detailedIntro;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public PageStyleConfig getEndPageConfig() {
        return endPageConfig;
    }

    public PageStyleConfig getVideoPageConfig() {
        return videoPageConfig;
    }

    public void setBannerConfig(PageStyleConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public void setDetailedIntro(String detailedIntro) {
        this.detailedIntro = detailedIntro;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setEndPageConfig(PageStyleConfig endPageConfig) {
        this.endPageConfig = endPageConfig;
    }

    public void setVideoPageConfig(PageStyleConfig videoPageConfig) {
        this.videoPageConfig = videoPageConfig;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Requires both the video and end page configs to be non-null: a null getter result
            // throws NullPointerException, which the JSONException catch does not handle.
            jsonObject.putOpt(SHOW_PAGE_CONFIG, getVideoPageConfig().toJsonObject());
            jsonObject.putOpt(END_PAGE_CONFIG, getEndPageConfig().toJsonObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static class PageStyleConfig implements JsonBean, Serializable {
        /**
         * The -1 applies only to instances not built by parseJson, because parseJson reads the id
         * with optInt, which gives 0 when "templateId" is missing.
         */
        private int templateId = -1;
        /**
         * 按钮底色
         */
        private List<String> buttonColors;
        private List<String> buttonContents;

        /**
         * 转换JSONArray
         */
        private JSONArray toJsonArray(List<String> list) {
            // Expects a non-null list; toJsonObject passes the getter result, which is never null.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                try {
                    jsonArray.put(i, list.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonArray;
        }

        /**
         * Returns a new object and leaves this one untouched, or returns null for null input.
         */
        public PageStyleConfig parseJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                PageStyleConfig config = new PageStyleConfig();
                // 模版ID
                config.setTemplateId(jsonObject.optInt("templateId"));
                // 比例
                config.setRatio(jsonObject.optInt("ratio", 1));
                // Button text and color arrays are copied element by element with optString, which
                // converts non-string items to text; a missing array leaves its list null.
                JSONArray array = jsonObject.optJSONArray("buttonContents");
                if (array != null) {
                    List<String> buttonContents = new ArrayList<>(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        buttonContents.add(array.optString(i));
                    }
                    config.setButtonContents(buttonContents);
                }

                JSONArray jsonArray = jsonObject.optJSONArray("buttonColors");
                if (jsonArray != null) {
                    List<String> buttonColors = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        buttonColors.add(jsonArray.optString(i));
                    }
                    config.setButtonColors(buttonColors);
                }
                return config;
            }
            return null;
        }

        public List<String> getButtonColors() {
            // A null list reads as a new empty list each time, so changes made to the returned
            // list are lost until a list is set.
            return buttonColors == null ? new ArrayList<>() : buttonColors;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public void setButtonColors(List<String> buttonColors) {
            this.buttonColors = buttonColors;
        }

        public List<String> getButtonContents() {
            return buttonContents == null ? new ArrayList<>() : buttonContents;
        }

        /**
         * The ratio parsed with default 1 is discarded, and nothing stores or returns it.
         */
        public void setRatio(int ratio) {
            // 比例不保存
        }

        public void setButtonContents(List<String> buttonContents) {
            this.buttonContents = buttonContents;
        }

        public int getTemplateId() {
            return this.templateId;
        }

        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("templateId", getTemplateId());
                // buttonColors is not written, so getButtonColors on a config reparsed from this
                // output returns an empty list.
                jsonObject.putOpt("buttonContents", toJsonArray(getButtonContents()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}

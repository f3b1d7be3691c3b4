/*
 * Collects the clickable-area configurations for the three layouts from one JSON object, each
 * given as an array of per-template entries. fromJson passes each array, with the view class that
 * fits it, to getClickableViewMap, which parses every entry through ClickableViewInfoConfigBean
 * and indexes it by template style. A layout whose array is absent, empty or unreadable ends up
 * with a null map rather than an empty one, so callers of the getters must check for null.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description :Activity的可点击区域 文件配置
 */
@Keep
public class ClickableZoneBean {
    private static final String JSON_KEY_END_PAGE_CLICKABLE_VIEW = "endingClickableView";
    private static final String JSON_KEY_VIDEO_PLAY_CLICKABLE_VIEW = "videoPlayClickableView";
    private static final String JSON_KEY_BANNER_CLICKABLE_VIEW = "bannerClickableView";
    private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> bannerClickableView;

    private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> endPageClickableView;
    private Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> videoPlayClickableView;

    /**
     * Returns null only for a null object; each of the three maps may still be null on its own.
     */
    public static ClickableZoneBean fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        ClickableZoneBean result = new ClickableZoneBean();
        JSONArray videoPlayClickableViewArray = obj.optJSONArray(JSON_KEY_VIDEO_PLAY_CLICKABLE_VIEW);
        JSONArray endPageClickableViewArray = obj.optJSONArray(JSON_KEY_END_PAGE_CLICKABLE_VIEW);
        JSONArray bannerClickableViewArray = obj.optJSONArray(JSON_KEY_BANNER_CLICKABLE_VIEW);
        Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> videoPlayClickableViewMap = getClickableViewMap(videoPlayClickableViewArray, ClickableViewInfoConfigBean.VideoPlayClickableView.class);
        Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> endPageClickableViewMap = getClickableViewMap(endPageClickableViewArray, ClickableViewInfoConfigBean.EndingClickableView.class);
        Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> videoBannerClickableViewMap = getClickableViewMap(bannerClickableViewArray, ClickableViewInfoConfigBean.BannerClickableView.class);

        result.setVideoPlayClickableView(videoPlayClickableViewMap);
        result.setEndPageClickableView(endPageClickableViewMap);
        result.setBannerClickableView(videoBannerClickableViewMap);
        return result;
    }

    /**
     * Any throw inside the loop, such as an array element that is not an object, discards the
     * whole map and returns null, while an entry that only fails to parse is skipped.
     */
    private static <T extends ClickableViewInfoConfigBean.ClickableView> Map<Integer, ClickableViewInfoConfigBean<T>> getClickableViewMap(JSONArray arrays, Class<T> tClass) {
        try {
            if (arrays != null && arrays.length() > 0) {
                int length = arrays.length();
                Map<Integer, ClickableViewInfoConfigBean<T>> map = new HashMap<>(16);
                for (int i = 0; i < length; i++) {
                    JSONObject object = arrays.getJSONObject(i);
                    ClickableViewInfoConfigBean<T> clickableViewInfoConfigBean = ClickableViewInfoConfigBean.<T>fromJson(object, tClass);
                    // The parser already returns null for entries without a nested view; the extra
                    // view check keeps every stored bean holding flags.
                    if (clickableViewInfoConfigBean != null && clickableViewInfoConfigBean.getClickableView() != null) {
                        // Template style is the key, so duplicates overwrite: [{templateStyle:1,
                        // …A}, {templateStyle:1, …B}] keeps only B, and an entry without
                        // templateStyle is stored under 0.
                        map.put(clickableViewInfoConfigBean.getTemplateStyle(), clickableViewInfoConfigBean);
                    }
                }
                return map;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null here covers both a missing or empty array and a caught failure; callers cannot tell
        // them apart.
        return null;
    }

    public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> getBannerClickableView() {
        return bannerClickableView;
    }

    public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> getEndPageClickableView() {
        return endPageClickableView;
    }

    public Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> getVideoPlayClickableView() {
        return videoPlayClickableView;
    }

    public void setBannerClickableView(Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.BannerClickableView>> bannerClickableView) {
        this.bannerClickableView = bannerClickableView;
    }

    public void setEndPageClickableView(Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.EndingClickableView>> endPageClickableView) {
        this.endPageClickableView = endPageClickableView;
    }

    public void setVideoPlayClickableView(Map<Integer, ClickableViewInfoConfigBean<ClickableViewInfoConfigBean.VideoPlayClickableView>> videoPlayClickableView) {
        this.videoPlayClickableView = videoPlayClickableView;
    }
}

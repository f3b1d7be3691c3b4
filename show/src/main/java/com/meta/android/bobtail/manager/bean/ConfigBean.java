/*
 * Records which named views are clickable on the video-play screen and on the ending screen,
 * reading one boolean per fixed view name from a JSON object. Each parse method writes into the
 * current map and returns that same map. The getters and setters expose or replace the maps
 * directly.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class ConfigBean {

    /**
     * The play list has seven names and the ending list six; only these keys are read from the
     * JSON.
     */
    private final String[] VIDEO_PLAY_CLICKABLE_VIEW_ID = new String[] {"videoTextureView", "bottomLayout", "iconIv", "titleTv", "introTv", "ratingBar", "commentsTv"};
    private final String[] ENDING_CLICKABLE_VIEW_ID = new String[] {"contentLayout", "iconIv", "titleTv", "introTv", "ratingBar", "commentsTv"};

    private Map<String, Boolean> videoPlayClickableViewId = new HashMap<>();
    private Map<String, Boolean> endingClickableViewId = new HashMap<>();

    public Map<String, Boolean> getEndingClickableViewId() {
        return endingClickableViewId;
    }

    public Map<String, Boolean> getVideoPlayClickableViewId() {
        return videoPlayClickableViewId;
    }

    public Map<String, Boolean> parseEndingViewClickableView(JSONObject json) {
        // A null object returns null and leaves the existing map unchanged.
        if (json == null) {
            return null;
        }

        // optBoolean yields false for a missing key, so {iconIv:true} marks iconIv clickable and
        // the other five false. The map must be non-null when this runs.
        for (String s : ENDING_CLICKABLE_VIEW_ID) {
            endingClickableViewId.put(s, json.optBoolean(s));
        }
        return endingClickableViewId;
    }

    public Map<String, Boolean> parseVideoPlayClickableView(JSONObject json) {
        if (json == null) {
            return null;
        }

        for (String s : VIDEO_PLAY_CLICKABLE_VIEW_ID) {
            videoPlayClickableViewId.put(s, json.optBoolean(s));
        }
        return videoPlayClickableViewId;
    }

    public void setEndingClickableViewId(Map<String, Boolean> endingClickableViewId) {
        this.endingClickableViewId = endingClickableViewId;
    }

    public void setVideoPlayClickableViewId(Map<String, Boolean> videoPlayClickableViewId) {
        this.videoPlayClickableViewId = videoPlayClickableViewId;
    }
}
